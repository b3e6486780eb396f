package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Fades items in and out, and moves and changes them, each over [duration] ms.
 */
class FadeItemAnimator(duration: Long) : DefaultItemAnimator() {
    init {
        addDuration = duration
        removeDuration = duration
        moveDuration = duration
        changeDuration = duration
    }
}
