/*
 * Takes one CPU sample per call. It reads this process's /proc stat line, converts its tick counts
 * to CPU seconds and its start time to process age, and stores the result in the aggregator as
 * latestInfo, moving the old value to previousInfo. Usage is the change in CPU seconds over the
 * change in process age, as a percentage per core. The first successful call only primes
 * previousInfo, so results start from the second call, and valid results are recorded with the
 * current wall-clock time.
 */
package com.zomato.performance.monitoring.cpu

import android.os.Process
import android.os.SystemClock
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import kotlin.math.max

internal class CpuStatsCollector(
    private val statsAggregator: CpuStatsAggregator,
    private val shouldRecord: Boolean
) {

    fun collect() {
        val clockSpeedInHz = statsAggregator.cpuUtils.clockSpeedInHz
        val totalNumberOfCores = statsAggregator.cpuUtils.totalNumberOfCores
        val availableNumberOfCores = Runtime.getRuntime().availableProcessors()

        // A read failure prints the stack trace and yields null, which makes the whole sample null
        // and leaves previousInfo and latestInfo untouched.
        val line: String? = try {
            File("/proc/" + Process.myPid() + "/stat").let { file ->
                BufferedReader(FileReader(file)).use { it.readLine() }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        // Fields 14-17 of /proc/<pid>/stat hold CPU times in clock ticks, field 22 the start time
        val cpuRuntimeInfo: CpuRuntimeInfo? = line?.split(" ")?.let {
            when {
                // Index 21 is read below, so fewer than 22 fields means there is no usable data.
                it.size < 22 -> null
                else -> it.let {
                    val timeSpentInUserModeOnCpu = it[13].toLong()

                    val timeSpentInKernelModeOnCpu = it[14].toLong()

                    val waitingToBeRunInUserModeOnCpu = it[15].toLong()

                    val waitingToBeRunInKernelModeOnCpu = it[16].toLong()

                    // Integer division truncates, so for example 350 ticks at 100 Hz gives 3
                    // seconds, not 3.5.
                    val cpuTimeInSec =
                        (timeSpentInUserModeOnCpu +
                                timeSpentInKernelModeOnCpu +
                                waitingToBeRunInUserModeOnCpu +
                                waitingToBeRunInKernelModeOnCpu) /
                                clockSpeedInHz

                    val startTime = it[21].toLong()
                    CpuRuntimeInfo(cpuTimeInSec, startTime)
                }
            }
        }
        val cpuInfo: CpuInfo? = cpuRuntimeInfo?.let {
            // Process age in whole seconds is seconds since boot minus the start time converted
            // from ticks; for example, 5000 s of uptime with a start of 400000 ticks at 100 Hz
            // gives 1000 s.
            val processTimeInSec: Long =
                SystemClock.elapsedRealtime() / 1000 - it.startTime / clockSpeedInHz
            // The order matters: the old latest reading becomes previous before the new reading
            // replaces latest.
            statsAggregator.previousInfo = statsAggregator.latestInfo
            val currentInfo: CpuIntermediateInfo = CpuIntermediateInfo(
                processTimeInSec = processTimeInSec,
                cpuTimeInSec = it.cpuTimeInSec
            )
            statsAggregator.latestInfo = currentInfo
            // Previous is null on the first successful read, so the second let is skipped and no
            // sample is produced.
            statsAggregator.previousInfo
        }?.let { previous: CpuIntermediateInfo ->
            val currentInfo = statsAggregator.latestInfo ?: return@let null
            val cpuTimeDelta = currentInfo.cpuTimeInSec - previous.cpuTimeInSec

            val processTimeDelta: Long = currentInfo.processTimeInSec - previous.processTimeInSec

            when {
                // Both times are whole seconds, so calls less than a second apart can give a zero
                // delta; such samples are dropped, which also avoids dividing by zero.
                processTimeDelta <= 0L -> null
                else -> {

                    // For example, 2 CPU seconds over 4 elapsed seconds on 8 cores gives 2/4*100/8
                    // = 6.25 percent; the core count is clamped to at least 1.
                    val usage: Float =
                        (cpuTimeDelta.toFloat() / processTimeDelta) * 100 / max(
                            totalNumberOfCores,1L
                        )

                    when {
                        // An infinite or NaN result is discarded rather than recorded.
                        usage.isInfinite() || usage.isNaN() -> null
                        else -> CpuInfo(
                            totalNumberOfCores = totalNumberOfCores,
                            clockSpeedInHz = clockSpeedInHz,
                            availableNumberOfCores = availableNumberOfCores,
                            relAvgUsagePercent = usage
                        )
                    }
                }
            }
        }
        // sampleIndex advances only when a sample is stored, so keys stay contiguous from 0.
        if (shouldRecord && cpuInfo != null) {
            statsAggregator.samples.put(
                statsAggregator.sampleIndex,
                cpuInfo to System.currentTimeMillis()
            )
            statsAggregator.sampleIndex++
        }
    }
}
