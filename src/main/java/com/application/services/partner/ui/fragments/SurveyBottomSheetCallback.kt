/*
 * Callback that ignores its Int argument and reloads the survey in the given fragment.
 */
package com.application.services.partner.ui.fragments

import kotlin.jvm.internal.Lambda

class SurveyBottomSheetCallback(private val fragment: SurveyBottomSheetFragment) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        fragment.loadSurvey()
    }
}
