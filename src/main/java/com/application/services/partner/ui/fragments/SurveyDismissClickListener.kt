/*
 * Handles the survey dismiss tap. It sends an mx_survey_dismissal event with the res id from
 * AppPreferences, the survey id (null when no survey response is loaded) and the survey_screen
 * source, then dismisses the bottom sheet.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences
import kotlin.jvm.internal.Lambda

class SurveyDismissClickListener(
    val fragment: SurveyBottomSheetFragment
) : Lambda<Unit>(2), Function2<View, View, Unit> {

    public override fun invoke(view: View, clickedView: View) {
        val fragment = fragment

        with(fragment) {
            AnalyticsEvent(
                "mx_survey_dismissal",
                arrayOf(
                    AppPreferences.getResId(),
                    surveyResponse?.surveyId,
                    "survey_screen"
                )
            ).send()

            dismiss()
        }
    }
}
