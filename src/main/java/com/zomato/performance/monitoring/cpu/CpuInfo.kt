/*
 * Serializable snapshot of core counts, clock speed and relative average CPU usage.
 */
package com.zomato.performance.monitoring.cpu

import java.io.Serializable

data class CpuInfo(
    val totalNumberOfCores: Long,
    val clockSpeedInHz: Long,
    val availableNumberOfCores: Int,
    val relAvgUsagePercent: Float
) : Serializable
