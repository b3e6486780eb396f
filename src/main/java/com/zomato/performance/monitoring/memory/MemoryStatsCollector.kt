/*
 * Takes one memory snapshot per call from the Java runtime, the native heap counters in Debug,
 * Debug.getMemoryInfo and this process's /proc statm file, converting each value to whole units by
 * integer division. The snapshot is always built, and when shouldRecord is set it is stored in the
 * aggregator's samples under the next index with the current wall-clock time.
 */
package com.zomato.performance.monitoring.memory

import android.os.Debug
import android.os.Process
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

internal class MemoryStatsCollector(
    private val statsAggregator: MemoryStatsAggregator,
    private val shouldRecord: Boolean
) {

    fun collect() {
        // 1024 * 1024 is 1,048,576 bytes; the Long operand makes each division below a Long
        // division that truncates, so 3.9 MB becomes 3.
        val MB = 1024 * 1024.toLong()

        val runtime: Runtime = Runtime.getRuntime()

        val maxHeapSizeInMB: Long = runtime.maxMemory() / MB
        val javaHeapSizeInMB: Long = runtime.totalMemory() / MB
        val javaHeapFreeSizeInMB: Long = runtime.freeMemory() / MB

        val nativeHeapAllocatedSizeInMB: Long = Debug.getNativeHeapAllocatedSize() / MB
        val nativeHeapSizeInMB: Long = Debug.getNativeHeapSize() / MB
        val nativeHeapFreeSizeInMB: Long = Debug.getNativeHeapFreeSize() / MB

        val memoryInfo: Debug.MemoryInfo = Debug.MemoryInfo()
        Debug.getMemoryInfo(memoryInfo)

        // Debug.MemoryInfo totals are in kilobytes, so dividing by 1024 gives whole megabytes.
        val privateMemSizeInKb: Long = (memoryInfo.totalPrivateClean +
                memoryInfo.totalPrivateDirty).toLong() / 1024

        val pssSizeInKb: Long = memoryInfo.totalPss.toLong() / 1024

        val rssSizeInMB: Long = File("/proc/" + Process.myPid() + "/statm")
            .let { file ->
                val line: String? = try {
                    BufferedReader(FileReader(file)).use { it.readLine() }
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
                when {
                    // An unreadable file or a line with fewer than two fields makes rssSizeInMB
                    // fall back to 0.
                    line == null -> null
                    else -> {
                        line.split(" ").let { splits ->
                            when {
                                splits.size < 2 -> null
                                else -> {
                                    // Second field of statm is the resident set size in 4 KB pages
                                    val pages: Int = splits[1].toInt()
                                    // This converts 4 KB pages to megabytes: 51200 pages is 204800
                                    // KB, which gives 200 MB.
                                    pages.times(4L) / 1024
                                }
                            }
                        }
                    }
                } ?: 0L
            }

        val memorySnapshot = MemorySnapshot(
            javaHeapSizeInMB,
            javaHeapFreeSizeInMB,
            maxHeapSizeInMB,
            nativeHeapAllocatedSizeInMB,
            nativeHeapSizeInMB,
            nativeHeapFreeSizeInMB,
            pssSizeInKb,
            privateMemSizeInKb,
            rssSizeInMB
        )

        if (shouldRecord) {
            statsAggregator.samples.put(
                statsAggregator.sampleIndex, memorySnapshot to System.currentTimeMillis()
            )
            statsAggregator.sampleIndex++
        }
    }
}
