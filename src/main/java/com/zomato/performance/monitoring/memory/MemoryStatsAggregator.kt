/*
 * Holds the state for periodic memory sampling: the job that runs the ticker and an index-keyed
 * SparseArray of MemorySnapshot entries paired with wall-clock milliseconds. startListening
 * resets, which cancels any previous job and clears the samples, then schedules a recording
 * MemoryStatsCollector on each tick of TickerLauncher.launchPeriodic.
 */
package com.zomato.performance.monitoring.memory

import android.util.SparseArray
import com.zomato.performance.utils.TickerLauncher
import kotlinx.coroutines.Job

class MemoryStatsAggregator {

    var job: Job? = null
    val memoryUtils: MemoryUtils = MemoryUtils()

    var sampleIndex: Int = 0

    val samples: SparseArray<Pair<MemorySnapshot, Long>> = SparseArray()

    fun reset() {
        job?.cancel()
        sampleIndex = 0
        samples.clear()
    }

    companion object {
        @JvmStatic
        fun startListening(
            memoryStatsAggregator: MemoryStatsAggregator, sampleInterval: Long
        ) {
            memoryStatsAggregator.reset()
            val memoryCollector =
                MemoryStatsCollector(memoryStatsAggregator, shouldRecord = true)
            memoryStatsAggregator.job = TickerLauncher.launchPeriodic(sampleInterval, true) {
                memoryCollector.collect()
            }
        }
    }
}
