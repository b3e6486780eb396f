package com.zomato.performance.monitoring.memory

/**
 * Memory helpers of a MemoryStatsAggregator.
 */
class MemoryUtils
