package kotlin.jvm.internal;

import android.content.Context;

import com.zomato.android.zcommons.init.CommonsFacade;
import com.zomato.android.zcommons.nocontentview.DefaultNoContentImages;
import com.zomato.android.zcommons.nocontentview.NoContentImageProvider;

/**
 * Process-wide state that the app sets once and its kits read: the server clock offset, the
 * commons kit facade and the application context.
 */
public final class AppGlobals {

    /**
     * Server clock minus device clock, in milliseconds, as last estimated from a response; added
     * to System.currentTimeMillis() to get the server's time.
     */
    public static long serverClockOffsetMs;

    /** The app's commons kit facade, set when the application starts. */
    public static CommonsFacade commons;

    /** The application context, set when the application starts. */
    public static Context appContext;

    /** The host's images for empty and error states; null until the host sets one. */
    public static NoContentImageProvider noContentImageProvider;

    private AppGlobals() {
    }

    /** The images for empty and error states: the host's, or the app's defaults. */
    public static NoContentImageProvider noContentImages() {
        return noContentImageProvider != null ? noContentImageProvider : DefaultNoContentImages.INSTANCE;
    }

    /** The string resource resId, read through the application context. */
    public static String getString(int resId) {
        return appContext.getString(resId);
    }
}
