/*
 * Game event names as fixed strings; all but ON_DOUBLE_BACK carry the zm_ prefix.
 */
package zm.nativelib.event;

public interface ZmGameEvent {
    public static String ON_LOGIN = "zm_onlogin";
    public static String ONCE_TIME = "zm_game_time_once";
    public static String ON_Launch = "zm_onlaunch";
    public static String ON_SHOW = "zm_onshow";
    public static String ON_DOUBLE_BACK = "on_double_back";
    public static String ON_Register = "zm_onregister";
}
