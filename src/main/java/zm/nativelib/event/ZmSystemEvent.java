/*
 * System event names for login, show and hide, as fixed strings.
 */
package zm.nativelib.event;

public interface ZmSystemEvent {
    public static String NATIVE_SYSTEM_ONLOGIN	= "native_system_onlogin";
    public static String NATIVE_SYSTEM_ONSHOW	= "native_system_onshow";
    public static String NATIVE_SYSTEM_ONHIDE	= "native_system_onhide";
    
}
