package com.zomato.android.zcommons.baseClasses

/** Lifecycle step of a screen, reported with screen tracking and passed along a started flow. */
enum class FailureCallback {
    ATTACHED,
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED,
    DETACHED,
    TRIGGERED
}
