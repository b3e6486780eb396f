/*
 * Creates a new CpuStatsAggregator on each call, so BaseActivity's lazy delegate gets one per
 * activity.
 */
package com.zomato.android.zcommons.baseinterface

import com.zomato.performance.monitoring.cpu.CpuStatsAggregator

internal object CpuStatsAggregatorFactory: () -> CpuStatsAggregator {
    override fun invoke(): CpuStatsAggregator  = CpuStatsAggregator()

}
