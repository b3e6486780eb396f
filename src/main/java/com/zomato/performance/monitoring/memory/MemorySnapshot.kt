package com.zomato.performance.monitoring.memory

import java.io.Serializable

/**
 * One memory sample of the app process. Heap sizes are in megabytes; pss and private memory, as
 * their names say, in kilobytes.
 */
data class MemorySnapshot(
    val javaHeapSizeInMB: Long,
    val javaHeapFreeSizeInMB: Long,
    val maxHeapSizeInMB: Long,
    val nativeHeapAllocatedSizeInMB: Long,
    val nativeHeapSizeInMB: Long,
    val nativeHeapFreeSizeInMB: Long,
    val pssSizeInKb: Long,
    val privateMemSizeInKb: Long,
    val rssSizeInMB: Long
) : Serializable
