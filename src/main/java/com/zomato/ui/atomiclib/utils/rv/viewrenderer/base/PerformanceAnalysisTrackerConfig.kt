package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

/**
 * Configuration for performance tracing
 *
 * @property onCreateSystemTraceTag System trace tag for onCreate
 * @property onBindSystemTraceTag System trace tag for onBind
 * @property onCreateMethodTraceTag Method trace tag for onCreate
 * @property onBindMethodTraceTag Method trace tag for onBind
 * @property shouldEnableGlobalPerformanceTracing Whether to enable global performance tracing
 * @property customOnCreateLoggerPrefix Custom logger prefix for onCreate
 * @property customOnBindLoggerPrefix Custom logger prefix for onBind
 * @property shouldEnableOnCreateSystemTracing Whether to enable system trace for onCreate
 * @property shouldEnableOnCreateMethodTracing Whether to enable method trace for onCreate
 * @property shouldEnableOnBindSystemTracing Whether to enable system trace for onBind
 * @property shouldEnableOnBindMethodTracing Whether to enable method trace for onBind
 */
data class PerformanceAnalysisTrackerConfig(
    val shouldEnableGlobalPerformanceTracing: Boolean = false,
    val customOnCreateLoggerPrefix: String = "ZPerfTraceLogger: onCreate time taken : ",
    val customOnBindLoggerPrefix: String = "ZPerfTraceLogger: onBind time taken : ",
    val shouldEnableOnCreateSystemTracing: Boolean = false,
    val shouldEnableOnCreateMethodTracing: Boolean = false,
    val shouldEnableOnBindSystemTracing: Boolean = false,
    val shouldEnableOnBindMethodTracing: Boolean = false,
    val onCreateSystemTraceTag: String? = null,
    val onBindSystemTraceTag: String? = null,
    val onCreateMethodTraceTag: String? = null,
    val onBindMethodTraceTag: String? = null
)
