/*
 * Toggles one NPS tag when it is clicked. Once the number of selected tags in the view model's
 * question reaches ratingScaleMax, selecting another is refused with a toast. Otherwise the tag
 * flips, its button is restyled and the view model recomputes whether submit is allowed. On either
 * path the continue button's text is then refreshed from the view model's header text and the
 * keyboard is hidden.
 */
package com.application.services.partner.ui.fragments

import android.content.res.ColorStateList
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.ui.viewmodels.Tag2
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class TagClickAction(
    private val tagItem: Tag2,
    private val fragment: NPSFragment,
    private val button: ZButton
): (View, View) -> Unit {

    override fun invoke(view: View, v: View) {
        val vm = fragment.viewModel
        // A missing response, question or tag list counts as zero selected tags.
        val selectedCount = vm.response?.question?.tags?.count { it.selected } ?: 0

        // An unselected tag may only be selected while the limit is not reached
        if (!tagItem.selected && selectedCount >= vm.ratingScaleMax) {
            fragment.requireContext().showShortToast(
                AppContextHolder.mContext.resources.getString(R.string.max_tag_select, vm.ratingScaleMax)
            )
        } else {
            // Deselecting is always allowed. With ratingScaleMax 3 and three tags selected,
            // tapping a selected tag clears it, while tapping a fourth shows the toast.
            tagItem.selected = !tagItem.selected

            val color =
                if (tagItem.selected) tagItem.tagColor else null

            val finalColor =
                (color ?: AppContextHolder.mContext.resources.getColor(R.color.colorTertiary, AppContextHolder.mContext.theme))
            button.configure(buttonColor = finalColor)

            if (tagItem.selected) {
                view.backgroundTintList =
                    ColorStateList.valueOf(
                        AppContextHolder.mContext.resources.getColor(R.color.nps_tag_bg_color, AppContextHolder.mContext.theme)
                    )
            } else {
                button.setTextColor(
                    AppContextHolder.mContext.resources.getColor(R.color.textColorTertiary, AppContextHolder.mContext.theme)
                )
            }

            fragment.viewModel.updateCanSubmit()
        }

        fragment.binding?.btnContinue?.text = vm.getHeaderText()
        fragment.activity?.let {
            AppUtils2.hideKeyboard(it, null)
            fragment.binding?.etFeedback?.clearFocus()
        }

    }
}
