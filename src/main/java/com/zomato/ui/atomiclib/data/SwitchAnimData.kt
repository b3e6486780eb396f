package com.zomato.ui.atomiclib.data

import java.io.Serializable

/**
 * The class defines both in and out animation components and the duration between them.
 *
 * @property inAnimationComponent The animation component for the incoming state.
 * @property outAnimationComponent The animation component for the outgoing state.
 * @property durationInBetween The duration between the out and in animations.
 */
data class SwitchAnimData(val inAnimationComponent: AnimationComponent, val outAnimationComponent: AnimationComponent, val durationInBetween: Long):
    LongValueHolder(durationInBetween),  Serializable {
    /**
     * Returns the constructor value, which is the same number passed to LongValueHolder, so both
     * views of the duration agree.
     */
    override val value: Long
        get() = durationInBetween
}
