/*
 * Toggles a rate-meeting tag on click and caps the number of selected tags at the view model's
 * maxSelections. An accepted toggle recolours the button and the background, then asks the view
 * model to refresh completion. Every click, accepted or not, hides the keyboard and clears focus
 * from the feedback field.
 */
package com.application.services.partner.ui.fragments

import android.content.res.ColorStateList
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.RateMeetingTag
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class RateMeetingTagClickHandler(
    private val tag: RateMeetingTag?,
    private val fragment: RateMeetingFragment,
    private val button: ZButton
) : (View, View) -> Unit {

  override fun invoke(view: View, clickedView: View) {
    val b = fragment
    val tag = tag
    // Set when no further tag may be selected; the tag then keeps its state
    var limitReached = false

    // Only selecting is limited, because deselecting skips the count. With maxSelections 3 and
    // three tags already selected, tapping a fourth shows the toast and changes nothing.
    if (tag?.selected != true) {
      val currentSelectedItems =
          fragment.viewModel.selectedMeeting?.question?.tags?.count { it != null && it.selected } ?: 0
      if (currentSelectedItems >= b.viewModel.maxSelections) {
        val context = b.requireContext()
        val msg = AppContextHolder.mContext.resources.getString(R.string.max_tag_select, b.viewModel.maxSelections)
        context.showShortToast(msg)
        limitReached = true
      }
    }
    if (!limitReached) {
      tag?.selected = !(tag?.selected ?: false)
      // A selected tag without a tagColor falls back to colorTertiary, the same colour an
      // unselected tag gets.
      var textColor = if (tag?.selected == true) tag.tagColor else null
      if (textColor == null) {
        textColor = AppContextHolder.mContext.resources.getColor(R.color.colorTertiary, AppContextHolder.mContext.theme)
      }
      button.configure(
          buttonColor = textColor
      )
      if (tag?.selected == true) {
        view.backgroundTintList =
            ColorStateList.valueOf(AppContextHolder.mContext.resources.getColor(R.color.nps_tag_bg_color, AppContextHolder.mContext.theme))
      } else {
        button.setTextColor(AppContextHolder.mContext.resources.getColor(R.color.textColorTertiary, AppContextHolder.mContext.theme))
      }
      fragment.viewModel.refreshCompletion()
    }
    // This step is skipped when the fragment has no activity.
    fragment.activity?.let {
      AppUtils2.hideKeyboard(it, null)
      fragment.binding?.etFeedback?.clearFocus()
    }
  }
}
