/*
 * Holds one immutable performance record for a page or event, with app, device, network, frame,
 * CPU and memory details. The constructor is private, so callers fill a Builder and call build(),
 * which copies the builder's current values into a new instance. Every field may stay null.
 * FrameInfo, CpuInfo and MemoryInfo are nested value groups, each attached as a single field.
 */
package com.library.zomato.jumbo2.tables

class AppPerfMetric private constructor(
    @JvmField val eventName: String?,
    @JvmField val pageName: String?,
    @JvmField val appType: String?,
    @JvmField val appVersion: String?,
    @JvmField val osVersion: String?,
    @JvmField val deviceName: String?,
    @JvmField val countryId: Int?,
    @JvmField val entityId: String?,
    @JvmField val entityType: String?,
    @JvmField val businessType: String?,
    @JvmField val networkType: String?,
    @JvmField val networkOperator: String?,
    @JvmField val durationTaken: Long?,
    @JvmField val frameInfo: FrameInfo?,
    @JvmField val isDebug: Boolean?,
    @JvmField val cpuInfo: CpuInfo?,
    @JvmField val memoryInfo: MemoryInfo?
) {
    /**
     * Most properties are var, so they can be set one by one before build(). cpuInfo and
     * memoryInfo are val, so they can only be given at construction or through the data class
     * copy().
     */
    data class Builder(
        var eventName: String? = null,
        var pageName: String? = null,
        var appType: String? = null,
        var appVersion: String? = null,
        var osVersion: String? = null,
        var deviceName: String? = null,
        var countryId: Int? = null,
        var entityId: String? = null,
        var entityType: String? = null,
        var businessType: String? = null,
        var networkType: String? = null,
        var networkOperator: String? = null,
        var durationTaken: Long? = null,
        var frameInfo: FrameInfo? = null,
        var isDebug: Boolean? = null,
        val cpuInfo: CpuInfo? = null,
        val memoryInfo: MemoryInfo? = null,
    ) {

        /**
         * Reads the builder's fields at call time, so changes made to the builder afterwards do
         * not reach an instance that was already built.
         */
        fun build() = AppPerfMetric(
            eventName = eventName,
            pageName = pageName,
            appType = appType,
            appVersion = appVersion,
            osVersion = osVersion,
            deviceName = deviceName,
            countryId = countryId,
            entityId = entityId,
            entityType = entityType,
            businessType = businessType,
            networkType = networkType,
            networkOperator = networkOperator,
            durationTaken = durationTaken,
            frameInfo = frameInfo,
            isDebug = isDebug,
            cpuInfo = cpuInfo,
            memoryInfo = memoryInfo
        )
    }

    data class FrameInfo(
        @JvmField val slowFrames: Int = 0,
        @JvmField val frameCounts: Int = 0
    )

    data class CpuInfo(
        val totalNumberOfCores: Int,
        val clockSpeedInHz: Long,
        val availableNumberOfCores: Int,
        val relAvgUsagePercent: Float,
    )

    data class MemoryInfo(
        val totalMemoryInMB: Long,
        val freeMemoryInMB: Long,
        val nativeAllocatedHeapInMB: Long,
        val nativeHeapSizeInMB: Long,
        val nativeHeapFreeInMB: Long,
        val pssInMB: Long,
    )

    companion object {

    }
}
