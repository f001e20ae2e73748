/*
 * Numeric ad error codes 0 to 3, declared as constants inside an annotation type. Code refers to
 * them as ZmAdConstants.AdErrorCode fields.
 */
package zm.nativelib.ad;

public class ZmAdConstants {
    public @interface AdErrorCode {
        // Internal error.
        public static final int ERROR_CODE_INTERNAL_ERROR = 0;
        // Invalid request.
        public static final int ERROR_CODE_INVALID_REQUEST = 1;
        // Network Error.
        public static final int ERROR_CODE_NETWORK_ERROR = 2;
        // No fill.
        public static final int ERROR_CODE_NO_FILL = 3;
    }
}
