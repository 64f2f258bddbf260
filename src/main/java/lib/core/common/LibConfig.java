package lib.core.common;

/**
 * Settings of the cn.melsavio library code.
 */
public class LibConfig {

    /**
     * Turns on the library's debug output (HMBaseFragment visibility logs, HackyDrawerLayout traces).
     */
    public static boolean debug = false;
}
