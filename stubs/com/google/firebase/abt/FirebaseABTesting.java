// Stand-in for Firebase A/B Testing, which is not served here: keeps the active experiments in memory.
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseABTesting {
    private final List<Object> activeExperiments = new ArrayList<>();

    /** Checks that experiments can be recorded; here they always can. */
    public void d() throws AbtException {
    }

    /** Replaces the active experiments with the given ones. */
    public synchronized void a(List<?> experiments) throws AbtException {
        activeExperiments.clear();
        activeExperiments.addAll(experiments);
    }
}
