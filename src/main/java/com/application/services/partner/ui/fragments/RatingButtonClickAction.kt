/*
 * Click handler for one rating button in a meeting-rating sheet. When the option is not yet
 * selected, it selects and styles that option. It deselects and restyles every other selected
 * rating button in the container and clears their tags. It then stores the option in the view
 * model, refreshes completion and rebuilds the tag row from the selected meeting's question. Every
 * click hides the keyboard and clears focus from the input field.
 */
package com.application.services.partner.ui.fragments

import android.content.res.ColorStateList
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.application.services.partner.R
import com.application.services.partner.data.RateMeetingRating
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener

class RatingButtonClickAction(
    private val fragment: RateMeetingFragment,
    private val option: RateMeetingRating,
    private val container: LinearLayout
) : (View, View) -> Unit {

    override fun invoke(view: View, clickedView: View) {
        // A click on an option that is already selected changes no state and only reaches the
        // keyboard step at the end.
        if(!option.selected){
            option.selected = true
            RateMeetingFragment.applyRatingStyle(clickedView, option)

            // Deselect every other rating button and clear its tags
            container.children.filterIsInstance<ZButton>()
                .forEach { btn ->
                    if (btn != clickedView) {
                        // Each button's tag holds its RateMeetingRating, and buttons without one
                        // fail the null-safe check and are skipped.
                        val rating = btn.tag as? RateMeetingRating
                        if (rating?.selected == true) {
                            rating.selected = false
                            RateMeetingFragment.applyRatingStyle(btn, rating)
                            rating.question?.tags?.forEach { it?.selected = false }
                        }
                    }
                }

            val viewModel = fragment.viewModel
            if (option.selected) {
                viewModel.selectedMeeting = option
            }
            viewModel.refreshCompletion()

            // Nothing is rebuilt when the binding or its tag flow is null, and in that case the
            // title is not updated either.
            fragment.binding?.let { binding ->
                val tagFlow = binding.tagFlow ?: return@let
                val tags =
                    fragment.viewModel.selectedMeeting?.question?.tags

                binding.titleText.text =
                    fragment.viewModel.selectedMeeting?.question?.title

                tagFlow.removeAllViews()

                // Each tag is reset to unselected before it is styled, so every rebuilt button
                // starts with the tertiary button colour and tertiary text colour.
                tags?.forEach { tag ->
                    tag?.selected = false

                    val tagBtn = ZButton(fragment.requireContext())

                    val color =
                        if (tag?.selected == true) tag.tagColor else null

                    val finalColor =
                        (color ?: AppContextHolder.mContext.resources.getColor(R.color.colorTertiary, AppContextHolder.mContext.theme))

                    tagBtn.configure(1, 1, finalColor)

                    if (tag?.selected == true) {
                        tagBtn.backgroundTintList =
                            ColorStateList.valueOf(
                                AppContextHolder.mContext.resources.getColor(R.color.nps_tag_bg_color, AppContextHolder.mContext.theme)
                            )
                    } else {
                        tagBtn.setTextColor(
                            AppContextHolder.mContext.resources.getColor(R.color.textColorTertiary, AppContextHolder.mContext.theme)
                        )
                    }


                    tagBtn.text = tag?.title
                    // Taps on a rebuilt tag go to RateMeetingTagClickHandler, which gets the tag,
                    // the fragment and this button.
                    tagBtn.setOnDebouncedClickListener(RateMeetingTagClickHandler(tag, fragment, tagBtn))

                    tagFlow.addView(tagBtn)
                }
            }
        }

        fragment.activity?.let {
            AppUtils2.hideKeyboard(it, null)
            fragment.binding?.inputField?.clearFocus()
        }

    }
}
