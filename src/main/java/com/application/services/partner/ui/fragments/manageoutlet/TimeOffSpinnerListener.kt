/*
 * Receives the reason spinner's selection as a plain function of its text and position; the text
 * is ignored.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import com.application.services.partner.R
import com.application.services.partner.databinding.BottomSheetFormBinding
import com.application.services.uikit.utils.AppContextHolder
import com.zomato.sushilib.atoms.buttons.SushiButton

/**
 * Stores the selected position and recolors the action button.
 */
class TimeOffSpinnerListener(
    private val binding: BottomSheetFormBinding,
    private val fragment: ScheduleTimeOffFragment
) : (CharSequence, Int) -> Unit {
    override fun invoke(text: CharSequence, position: Int) {
        // The color is resolved against the application context's theme.
        val color = AppContextHolder.mContext.resources.getColor(
            R.color.sushi_blue_500,
            AppContextHolder.mContext.theme
        )
        val emailField = binding.emailField as SushiButton
        emailField.setButtonColor(color)

        // The position is stored as given, with no range check.
        fragment.selectedReasonIndex = position
    }
}
