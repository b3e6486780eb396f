package com.zomato.ui.atomiclib.data

/**
 * The status bar styles, known to callers under this name too.
 */
typealias StatusBarConfig = StatusBarConfig2
