package com.zomato.performance.monitoring.cpu

import android.system.Os
import android.system.OsConstants
import java.io.File

/**
 * Static facts about the device CPU, read once: the kernel clock ticks per second (the unit of
 * /proc/<pid>/stat times) and the number of cores.
 */
class CpuUtils {

    val clockSpeedInHz: Long = try {
        Os.sysconf(OsConstants._SC_CLK_TCK).takeIf { it > 0 } ?: DEFAULT_CLOCK_TICKS
    } catch (e: Exception) {
        DEFAULT_CLOCK_TICKS
    }

    val totalNumberOfCores: Long = try {
        File("/sys/devices/system/cpu/").listFiles { file -> file.name.matches(Regex("cpu[0-9]+")) }
            ?.size?.toLong()?.takeIf { it > 0 } ?: Runtime.getRuntime().availableProcessors().toLong()
    } catch (e: Exception) {
        Runtime.getRuntime().availableProcessors().toLong()
    }

    private companion object {
        const val DEFAULT_CLOCK_TICKS = 100L
    }
}
