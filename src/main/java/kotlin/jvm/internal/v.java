package kotlin.jvm.internal;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Process-wide state and small LiveData helpers the app's kits share.
 */
public final class v {

    /**
     * The network kit preferences, created on first use by whichever caller needs them first and
     * then shared (the callers cast it to NetworkPreferencesInterface).
     */
    public static Object a;

    /** The timer that scrolls the feature ticker; cancelled and replaced when the ticker restarts. */
    public static Timer c;

    private v() {
    }

    /** Sets value on liveData; must run on the main thread. */
    public static <T> void K(MutableLiveData<T> liveData, T value) {
        liveData.setValue(value);
    }

    /**
     * Observes liveData for the lifetime of owner and hands every value to callback, with
     * defaultValue in place of null.
     */
    public static <T> void s0(LiveData<T> liveData, LifecycleOwner owner, T defaultValue,
                              Function1<? super T, Unit> callback) {
        liveData.observe(owner, value -> callback.invoke(value != null ? value : defaultValue));
    }
}
