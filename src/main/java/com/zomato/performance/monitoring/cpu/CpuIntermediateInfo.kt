/*
 * Pairs the process's elapsed time with its accumulated CPU time, both in seconds.
 */
package com.zomato.performance.monitoring.cpu

data class CpuIntermediateInfo(
    val processTimeInSec: Long,
    val cpuTimeInSec: Long,
)
