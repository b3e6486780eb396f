/*
 * Retry callback that ignores its Int argument and starts observing the fragment's videos again.
 */
package com.application.services.partner.ui.fragments

import kotlin.jvm.internal.Lambda

class LearningCentreRetryListener(val fragment: LearningCentreFragment) :
    Function1<Int, Unit>, Lambda<Unit>(1) {
    override fun invoke(value: Int) {
        fragment.observeVideos()
    }
}
