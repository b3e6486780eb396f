package com.zomato.android.zcommons.baseinterface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide registry of the lifecycle listeners of the commons activities (one instance,
 * reached through {@code Companion.getInstance()}). Activities add their listener when created and
 * remove it when destroyed.
 */
public final class CommonsLifecycleRegistry {
    private static final CommonsLifecycleRegistry INSTANCE = new CommonsLifecycleRegistry();

    public static final Companion Companion = new Companion();

    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    private CommonsLifecycleRegistry() {
    }

    public static final class Companion {
        private Companion() {
        }

        public CommonsLifecycleRegistry getInstance() {
            return INSTANCE;
        }
    }
}
