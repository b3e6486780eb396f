package com.application.services.uikit.customviews

/**
 * The states a ProgressButton can show.
 */
enum class ButtonStateType {
    INITIAL,
    VISIBLE,
    SOLID,
    NON_EAGER,
    BLINK,
    TIMER,
    PROCESSING,
    SUCCESS,
    WARNING,
    ERROR,
    DISABLED
}
