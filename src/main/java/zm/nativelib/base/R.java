package zm.nativelib.base;

public final class R {
}
