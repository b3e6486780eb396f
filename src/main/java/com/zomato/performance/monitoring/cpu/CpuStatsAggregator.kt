/*
 * Holds the state for periodic CPU sampling: the two latest intermediate readings that deltas are
 * computed from, the job that drives sampling, and an index-keyed SparseArray of CpuInfo samples
 * paired with wall-clock milliseconds. startListening resets this state, then schedules a
 * recording CpuStatsCollector to run on each tick of TickerLauncher.launchPeriodic.
 */
package com.zomato.performance.monitoring.cpu

import android.util.SparseArray
import com.zomato.performance.utils.TickerLauncher
import kotlinx.coroutines.Job

class CpuStatsAggregator {

    var previousInfo: CpuIntermediateInfo? = null
    var latestInfo: CpuIntermediateInfo? = null

    var job: Job? = null
    val cpuUtils: CpuUtils = CpuUtils()

    var sampleIndex: Int = 0

    val samples: SparseArray<Pair<CpuInfo, Long>> = SparseArray()

    fun reset() {
        job?.cancel()
        previousInfo = null
        latestInfo = null
        sampleIndex = 0
        samples.clear()
    }

    companion object {
        @JvmStatic
        fun startListening(
            cpuStatsAggregator: CpuStatsAggregator, sampleInterval: Long
        ) {
            // Resetting first cancels any previous sampling job and clears stale readings, so the
            // new run's deltas and indices start fresh.
            cpuStatsAggregator.reset()
            val cpuCollector = CpuStatsCollector(cpuStatsAggregator, shouldRecord = true)
            cpuStatsAggregator.job = TickerLauncher.launchPeriodic(sampleInterval, true) {
                cpuCollector.collect()
            }
        }
    }
}
