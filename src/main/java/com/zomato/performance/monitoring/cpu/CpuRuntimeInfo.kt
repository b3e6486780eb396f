/*
 * Parsed process stat values: total CPU seconds and raw start time.
 */
package com.zomato.performance.monitoring.cpu

import java.io.Serializable

data class CpuRuntimeInfo(
    val cpuTimeInSec: Long,
    val startTime: Long
) : Serializable
