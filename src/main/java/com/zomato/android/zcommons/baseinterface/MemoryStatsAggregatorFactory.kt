/*
 * Creates a new MemoryStatsAggregator on each call, so BaseActivity's lazy delegate builds one per
 * activity.
 */
package com.zomato.android.zcommons.baseinterface

import com.zomato.performance.monitoring.memory.MemoryStatsAggregator

internal object MemoryStatsAggregatorFactory: () -> MemoryStatsAggregator {
    override fun invoke(): MemoryStatsAggregator  = MemoryStatsAggregator()

}
