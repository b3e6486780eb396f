package com.library.zomato.jumbo2.tables

/**
 * Progress of a premium checkout animation.
 */
enum class AnimationStateStatus {
    ANIMATION_STATE_UNSPECIFIED,
    ANIMATION_STATE_STARTED,
    ANIMATION_STATE_ENDED,
    ANIMATION_STATE_FAILED
}
