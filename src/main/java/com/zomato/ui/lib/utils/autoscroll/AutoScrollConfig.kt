package com.zomato.ui.lib.utils.autoscroll

/**
 * Auto-scroll settings of a carousel: whether it advances by itself, and every how many seconds.
 */
interface AutoScrollConfig {
    val isAutoScrollEnabled: Boolean?
    val autoScrollIntervalSeconds: Int?
}
