/*
 * Handles the confirm tap on the out-of-stock bottom sheet. It checks the chosen custom date,
 * builds an OutOfStockRequest from the view model's selection helper and timing option, and passes
 * it to updateStockStatus. The progress loader is shown before the request is built, and this code
 * hides it again only when no request could be built.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.menu.home.network.model.OutOfStockRequest
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.showToastResId

internal class MarkOOSClickListener2(private val fragment: MarkOOSBottomSheetFragment) :
  (View, View) -> Unit {
  override fun invoke(v1: View, v2: View) {
    with(fragment) {
      // An invalid custom date stops everything here: the flags are emitted as false, a past-time
      // error toast is shown, and the loader is never shown.
      if (!viewModel.isValidDate(viewModel.customDate)) {
        viewModel.emitFlags(false)
        v1.context?.let { showToastResId(R.string.past_time_error_msg, it) }
      } else {
        binding?.progressLoader?.visibility = View.VISIBLE
        val request = with(viewModel) {
          val helper = selectionHelper
          val hasSelectedVariants = !helper.getSelectedVariants().isNullOrEmpty()
          val isAllSelected = helper.isAllSelected()
          val sourceTags = buildSourceTags(helper.getSelectedItems(), hasSelectedVariants, isAllSelected)
          // The request is null when no timing option or slug is selected. The indefinite and
          // nextBusinessDay slugs send an empty timing value, while any other slug sends
          // customDate formatted by createDateTimeFormat.
          selectedTimingOption?.slug?.let { timingSlug ->
            val customTimingValue = when (selectedTimingOption?.slug) {
              "indefinite",
              "nextBusinessDay" -> ""
              else -> AppUtils2.createDateTimeFormat().format(customDate)
            }
            // The result is "variant_toggle" only when the item has variants and not everything is
            // selected. For example, hasVariants true and isAllSelected false gives
            // variant_toggle, while isAllSelected true gives item_toggle.
            val isTimingViaCategory = if (hasVariants() && !isAllSelected)
              "variant_toggle" else "item_toggle"
            OutOfStockRequest(
              sourceTags, timingSlug, customTimingValue, false,
              isTimingViaCategory,
              selectedTimeLabel, storeCode
            )
          }
        }
        request?.let { requestNotNull ->
          updateStockStatus(requestNotNull, false)
        } ?: run {
          binding?.progressLoader?.visibility = View.GONE
          v1.context?.showShortToast(
            AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
          )
        }
      }
    }
  }
}
