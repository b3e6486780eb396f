// Stand-in for Firebase Performance, which is not served here: the watcher of foreground and background state. It watches nothing.
package com.google.firebase.perf.application;

public final class AppStateMonitor {
    private static final AppStateMonitor INSTANCE = new AppStateMonitor();

    private AppStateMonitor() {
    }

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }
}
