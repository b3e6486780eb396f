/*
 * Watches an Activity's lifecycle and, on destroy, reaches into InputMethodManager by reflection.
 * The three Field objects and the state flag b are static, so the lookup is shared by every
 * instance and done once. Holding the lock of the object read from mH, it reads the served view
 * and, only if that view is detached, sets the next served view to null.
 */
package androidx.activity;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Field;

// On destroy, clears the input method manager's pending view when it is detached, so the activity is not kept alive.
public final class n implements LifecycleEventObserver {
    public static Field e;
    // 0: fields not looked up yet, 1: fields ready, 2: lookup failed
    public static int b;
    public static Field c;
    public static Field d;
    public Activity a;


    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every event other than ON_DESTROY returns at once.
        if(event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        if (b == 0) {
            try {
                // b is set to 2 before the lookups, so if any getDeclaredField throws, b stays 2
                // and every later call skips reflection.
                b = 2;
                d = InputMethodManager.class.getDeclaredField("mServedView");
                d.setAccessible(true);
                e = InputMethodManager.class.getDeclaredField("mNextServedView");
                e.setAccessible(true);
                c = InputMethodManager.class.getDeclaredField("mH");
                c.setAccessible(true);
                b = 1;
            }
            catch(NoSuchFieldException ignored) {
            }
        }

        if(b == 1) {
            // a must be set before ON_DESTROY arrives. The service is fetched by its
            // "input_method" name.
            InputMethodManager systemService = (InputMethodManager) this.a.getSystemService("input_method");
            Object get;
            try {
                get = c.get(systemService);
                if(get == null) {
                    return;
                }
            }
            catch(IllegalAccessException ignored) {
                return;
            }

            // Both the read of the served view and the write of the next served view happen while
            // holding this object's monitor.
            synchronized(get) {
                View view = null;
                try {
                    view = (View) d.get(systemService);
                }
                catch(IllegalAccessException ignored) {
                    return;
                }
                catch(ClassCastException ignored2) {
                    return;
                }

                if(view == null) {
                    return;
                }

                // An attached served view is left as is, and only a detached one leads to
                // clearing.
                if(view.isAttachedToWindow()) {
                    return;
                }

                try {
                    e.set(systemService, null);
                }
                catch(IllegalAccessException ignored4) {
                    return;
                }
            }
            // Runs after the lock is released, and its result is ignored.
            systemService.isActive();
        }
    }
}
