package com.application.services.uikit.utils

/**
 * A piece of view state that can be applied again, for example when a read-more span is tapped.
 */
interface StateRenderer {
    fun apply()
}
