/*
 * Draws each emitted RateMeetingState onto the fragment's views: texts, visibility of the input
 * and rating areas, no-content and loading state, an error toast, rating buttons, a dialog and the
 * confirm button. Each emission is applied from the whole state, and the collector keeps no state
 * of its own. Rating clicks go to RatingButtonClickAction, retries to RateMeetingRetryHandler and
 * dialog completion to RatingSubmittedCallback, each holding the fragment. Binding is read once
 * per emission and every view access through it is null-safe, but requireContext still needs the
 * fragment attached.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.ui.viewmodels.RateMeetingState
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.setTextOrHide as bindText
import kotlinx.coroutines.flow.FlowCollector

class RateMeetingStateObserver(private val fragment: RateMeetingFragment) : FlowCollector<RateMeetingState> {

    override suspend fun emit(value: RateMeetingState) {
        val state = value
        val data = state.rateMeetingData
        with(fragment) {
            val b = binding
            // All home-screen texts come from data?.homeScreenData, so a missing rateMeetingData
            // passes null to each text binding.
            b?.pageTitleView?.bindText(data?.homeScreenData?.pageTitle)
            b?.title1View?.bindText(data?.homeScreenData?.title1)
            b?.subtitle1View?.bindText(data?.homeScreenData?.subtitle1)
            b?.title2View?.bindText(data?.homeScreenData?.title2)
            // The free-input field is visible only when a hint exists, and the hint is assigned
            // either way, including null.
            b?.freeInputView?.visibility =
                if (data?.homeScreenData?.freeInputHint != null) View.VISIBLE else View.GONE
            b?.freeInputView?.hint = data?.homeScreenData?.freeInputHint
            b?.textNegativeView?.bindText(data?.homeScreenData?.textNegative)
            b?.textPositiveView?.bindText(data?.homeScreenData?.textPositive)
            // Both rating views follow ratingData, while the buttons below are built from the
            // separate state.ratingList.
            b?.ratingContainer?.visibility =
                if (data?.ratingData?.isNotEmpty() == true) View.VISIBLE else View.GONE
            b?.ratingFlowLayout?.visibility =
                if (data?.ratingData?.isNotEmpty() == true) View.VISIBLE else View.GONE

            b?.noContentView?.setStateData(state.ncv, RateMeetingRetryHandler(this))
            b?.progressBar?.visibility = if (state.isLoading) View.VISIBLE else View.GONE

            context?.let {
                // Runs on every emission with the possibly null message, but only while the
                // fragment has a context.
                showToast(R.color.sushi_merchant_grey_800, it, state.errorMessage?.getValue())
            }

            // A null or empty ratingList leaves any earlier buttons in place, and a non-empty one
            // clears the container first so buttons are not added twice.
            state.ratingList?.takeIf { it.isNotEmpty() }?.let { ratingList ->
                b?.ratingContainer?.removeAllViews()
                b?.ratingContainer?.let { container ->
                    ratingList.forEachIndexed { index, option ->
                        val button = ZButton(requireContext()).apply {
                            setButtonType(2)
                            RateMeetingFragment.applyRatingStyle(this, option)
                            setPaddingRelative(0, 0, 0, 0)
                            tag = option
                            text = option.rating.toString()
                            setDebouncedClick(RatingButtonClickAction(this@with, option, container))
                        }
                        // Zero width with a weight splits the row by weight, and positions from
                        // index 10 on get 1.1, e.g. index 9 gets 1.0 and index 10 gets 1.1.
                        val layoutParams = LinearLayout.LayoutParams(
                            0, LinearLayout.LayoutParams.MATCH_PARENT,
                            if (index / 10 >= 1) 1.1f else 1f
                        )
                        container.addView(button, layoutParams)

                        // Dividers go only between buttons, so n options produce n - 1 dividers,
                        // e.g. 5 buttons and 4 dividers.
                        if (index != ratingList.lastIndex) {
                            val divider = View(requireContext()).apply {
                                // The divider's width and color are read from the application
                                // context in AppContextHolder, not from the fragment's context.
                                val dividerWidth = AppContextHolder.mContext.resources
                                    .getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                                this.layoutParams = LinearLayout.LayoutParams(
                                    dividerWidth,
                                    LinearLayout.LayoutParams.MATCH_PARENT
                                )
                                setBackgroundColor(
                                    AppContextHolder.mContext.resources.getColor(
                                        R.color.textColorTertiary,
                                        AppContextHolder.mContext.theme
                                    )
                                )
                            }
                            container.addView(divider)
                        }
                    }
                }
            }
            // The dialog is shown on every emission that carries dialogData, with 10000L and the
            // activity as deep-link handler only when it implements DeepLinkHandler, else null.
            state.dialogData?.let { dialog ->
                dialog.showDialog(
                    requireContext(),
                    activity as? DeepLinkHandler,
                    10000L,
                    RatingSubmittedCallback(this)
                )
            }
            // A null value leaves the confirm button's enabled state as it was.
            state.primaryButtonEnabled?.let { enable ->
                b?.confirmButton?.isEnabled = enable
            }
        }
    }
}
