package com.library.zomato.jumbo2.tables

/**
 * Performance class of the device, sent in the app info of every event.
 */
enum class DevicePerformance {
    DEVICE_PERFORMANCE_UNSPECIFIED
}
