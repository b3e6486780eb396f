/*
 * Base activity that lets a BackPressHandler consume back presses. For activities that implement
 * CommonsActivityHost, it keeps a listener token in the shared CommonsLifecycleRegistry list from
 * onCreate until onDestroy.
 */
package com.zomato.android.zcommons.baseinterface;

import android.os.Bundle;

import com.zomato.android.zcommons.baseClasses.BackPressHandler;
import com.zomato.ui.atomiclib.init.AtomicLibUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public class BaseCommonsActivity extends BaseActivity {
    public ActivityLifecycleListener listener;

    @Override
    @Deprecated
    public void onBackPressed() {
        // A handler that returns true consumes the press, and the default back behaviour is
        // skipped.
        if ((this instanceof BackPressHandler) && ((BackPressHandler) this).handleBackPress()) {
            return;
        }
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
            AtomicLibUtils.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only host activities register a token; for all others listener stays null and onDestroy
        // skips the removal.
        if (this instanceof CommonsActivityHost) {
            listener = new ActivityLifecycleListener();
            CopyOnWriteArrayList<Object> listeners = CommonsLifecycleRegistry.Companion.getInstance().listeners;
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The token is removed and nulled before super.onDestroy, so a second call finds nothing
        // left to remove.
        if (listener != null) {
            CommonsLifecycleRegistry.Companion.getInstance().listeners.remove(listener);
            listener = null;
        }
        super.onDestroy();
    }
}
