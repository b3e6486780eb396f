/*
 * Value holder for optional memory and CPU samples, each kept in an int-keyed SparseArray and
 * paired with a Long.
 */
package com.zomato.android.zcommons.baseClasses.baseScreen

import android.util.SparseArray
import com.zomato.performance.monitoring.cpu.CpuInfo
import com.zomato.performance.monitoring.memory.MemorySnapshot

data class PagePerfData constructor(
    val memStats: SparseArray<Pair<MemorySnapshot, Long>>? = null,
    val cpuStats: SparseArray<Pair<CpuInfo, Long>>? = null
)
