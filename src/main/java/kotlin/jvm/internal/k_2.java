package kotlin.jvm.internal;

import android.content.Context;

import com.zomato.android.zcommons.init.CommonsFacade;

/**
 * Process-wide state that the app sets once and its kits read: the server clock offset, the
 * commons kit facade and the application context.
 */
public final class k_2 {

    /**
     * Server clock minus device clock, in milliseconds, as last estimated from a response; added
     * to System.currentTimeMillis() to get the server's time.
     */
    public static long a;

    /** The app's commons kit facade, set when the application starts. */
    public static CommonsFacade b;

    /** The application context, set when the application starts. */
    public static Context c;

    private k_2() {
    }

    /** The string resource resId, read through the application context. */
    public static String e(int resId) {
        return c.getString(resId);
    }
}
