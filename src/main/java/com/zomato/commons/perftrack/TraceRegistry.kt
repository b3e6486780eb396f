package com.zomato.commons.perftrack

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.util.concurrent.ConcurrentHashMap

/**
 * Map contain key as trace name and trace value as taken value
 */
object TraceRegistry {

    /**
     * This map is a plain HashMap and is not synchronized, unlike the running-traces map below.
     */
    val traces = HashMap<String, Trace>()

    /**
     * Thread-safe map, pre-sized for 50 entries.
     */
    private val runningTraces = ConcurrentHashMap<String, Trace>(50)

    // Initializes Firebase Performance
    private val firebasePerformance: FirebasePerformance = FirebasePerformance.getInstance()
}
