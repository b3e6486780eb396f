/*
 * Runs one of thirteen deferred UI actions on a target object, chosen by an integer code, and any
 * other code shows the keyboard on a ZTextInputField. Each instance holds a target and a code. run
 * casts the target to the type that code expects, so a mismatched pair throws ClassCastException.
 * Several branches read measuredWidth, so their numbers are only meaningful once the views have
 * been measured. Branches share no state; each reads and writes only its own target.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDeviceWidth
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2.updateMargins
import com.zomato.ui.lib.organisms.snippets.inputtext.InputTextSnippetView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2ResCardCarouselView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardCarouselType3View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.DelayedAction
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoViewModel
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1View
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerItem
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2
import com.zomato.ui.lib.utils.DropdownAutoCompleteTextView
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BGLayoutViewHolder
import com.zomato.ui.lib.utils.setGradientBackground
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.runShowKeyboardView

/**
 * Pairs an untyped target with a branch code; both are fixed at construction and read only by run.
 */
class ActionRunnable(val target: Any, val actionType: Int) : Runnable {

    // Runs one of several deferred actions on the target, chosen by actionType
    override fun run() {
        when (actionType) {
            0 -> {
                (target as V3ImageTextSnippetType6View).apply view@{
                    titleShine.visibility = View.VISIBLE
                    titleShine.setGradientBackground(
                        shimmerColors,
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT)
                    // Slides the shine from 0 to the container width minus the size_25 offset,
                    // e.g. a 300px container with a 25px offset gives an end of 275px.
                    animator =
                        ObjectAnimator.ofFloat(titleShine, View.TRANSLATION_X, 0f, (shineContainer.measuredWidth.toFloat() - context.resources.getDimensionPixelOffset(
                            R.dimen.size_25)))
                    animator?.apply {
                        duration = 1500L
                        // Two repeats mean three passes in total, about 4.5 seconds.
                        repeatCount = 2
                        // A null interpolator makes the animator run at a linear rate.
                        interpolator = null
                        // The listener receives the snippet view itself, not the animator.
                        addListener(TitleShineListener(this@view))
                        start()
                    }
                }
            }
            1 -> {
                (target as InputTextSnippetView).apply {
                    try {
                        val imm =
                            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        // Toggles the soft keyboard for this view's window, showing it if hidden
                        // and hiding it if shown. A failure is printed and swallowed so the posted
                        // action cannot crash.
                        imm?.toggleSoftInputFromWindow(
                            applicationWindowToken,
                            1,
                            (0))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            2 -> {
                (target as V2ResCardCarouselView).apply {
                    val horizontalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    val bottomLeftTagWidth = curvedTv2?.measuredWidth ?: 0
                    val bottomRightTagWidth = bottomRightTag.measuredWidth
                    val currentIndicatorWidth = (media.dotsIndicator as? AnimatedDotDashPagerIndicator)?.measuredWidth  ?: 0
                    // Centres the dot indicator in the width left after padding and tags, then
                    // shifts it right past the right tag when one exists. Example: device 1080,
                    // padding 16, left tag 100, right tag 80, indicator 60 gives (1080 − (32 + 100
                    // + 96)) / 2 − 30 + 96 = 492. Without a right tag it gives (1080 − 132) / 2 −
                    // 30 = 444. Integer division truncates.
                    val finalPadding = (((getDeviceWidth() - (horizontalPadding * 2 + (bottomLeftTagWidth + (carouselData?.imageBottomRightTag?.let{horizontalPadding + bottomRightTagWidth} ?: 0))))) / 2) - currentIndicatorWidth / 2 +
                            (carouselData?.imageBottomRightTag?.let{horizontalPadding + bottomRightTagWidth} ?: 0);
                    updateMargins(media.dotsIndicator as? AnimatedDotDashPagerIndicator,
                        start = finalPadding
                    );
                }
            }
            3 -> {
                (target as ResCardCarouselType3View).apply {
                    val horizontalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    val bottomLeftTagWidth = curvedTv2?.measuredWidth ?: 0
                    val bottomRightTagWidth = bottomRightTag.measuredWidth
                    val currentIndicatorWidth = (media.dotsIndicator as? AnimatedDotDashPagerIndicator)?.measuredWidth  ?: 0
                    // Same centring formula as branch 2, applied to the type 3 carousel.
                    val finalPadding = (((getDeviceWidth() - (horizontalPadding * 2 + (bottomLeftTagWidth + (carouselData?.imageBottomRightTag?.let{horizontalPadding + bottomRightTagWidth} ?: 0))))) / 2) - currentIndicatorWidth / 2 +
                            (carouselData?.imageBottomRightTag?.let{horizontalPadding + bottomRightTagWidth} ?: 0);
                    updateMargins(media.dotsIndicator as? AnimatedDotDashPagerIndicator,
                        start = finalPadding
                    );
                }
            }
            4 -> {
                (target as V2RestaurantCardType8View).isPressed = true;
            }
            5 -> (target as ZLottieAnimationView).playAnimation()
            6 -> (target as VideoViewModel).refreshControls()
            7 -> {
                (target as ViewPagerSnippetType1View).apply {
                    val pager = viewPager
                    if (pager != null) {
                        val nextItem =
                            if (pager.currentItem == (adapter.items.size - 1)) 0 else pager.currentItem + 1
                        // On wrap the jump is made without animation, and the indicator is reset
                        // and flagged for refresh so it does not animate backwards across every
                        // dot.
                        if (nextItem == 0) {
                            indicator?.reset()
                            needsIndicatorRefresh = true
                            pager.setCurrentItem(nextItem, false)
                        } else {
                            pager.setCurrentItem(nextItem)
                        }
                    }
                }
            }
            8 -> {
                (target as ViewPagerSnippetType2ViewHolder).apply {
                    // Shrinks the root view to 96% over 75 ms, then hands the holder to a
                    // DelayedAction with code 1.
                    rootView?.animate()?.scaleX(0.96f)?.scaleY(0.96f)?.setDuration(
                        75L
                    )?.withEndAction(DelayedAction(this, 1))?.start();
                }
            }
            9 -> {
                (target as ZViewPagerV2).apply {
                    val scrollEnabled = data?.enableAutoScroll ?: false
                    // Visibility comes from the data-level flag first, otherwise from the item at
                    // the normalised position. If that item is missing or is not a ViewPagerItem,
                    // visibility is false.
                    val isPageVisible = if (data?.isPageVisible == true) true
                        else (data?.items?.let {
                            getOrNull(currentNormalisedPosition, it)
                        } as? ViewPagerItem)?.isPageVisible ?: false

                    if (scrollEnabled && isPageVisible) {
                        // The stored position is advanced before scrolling, so each run moves
                        // exactly one page forward and the new position is what the scroll
                        // targets.
                        data?.let { it.currentPosition++ }
                        AccelerateInterpolator()
                        customViewPager2Methods.scrollToPosition(
                            data?.currentPosition ?: 0,
                            data?.enableSmoothScroll ?: false,
                            450L
                        )
                        // Re-arms the timer with the data's duration, so auto scroll keeps looping
                        // until a run takes the stop branch.
                        scheduleAutoScroll(
                            data?.autoScrollDuration?.toLong()
                        )
                    } else {
                        // Auto scroll ends when it is disabled, when data is null or when the page
                        // is not visible.
                        stopAutoScroll()
                    }

                }
            }
            10 -> {
                // Delegates to the class's static helper, passing the field itself.
                DropdownAutoCompleteTextView.restoreDropDown(target as DropdownAutoCompleteTextView)
            }
            11 -> {
                (target as BGLayoutViewHolder).apply {
                    // Only a single child is resized, to fill the space beside the header, e.g.
                    // 1080 − 300 header − 32 padding = 748px.
                    if (snippetData.items.size == 1) {
                        val headerWidth = headerView.measuredWidth
                        val horizontalPadding = container.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) * 2
                        val child = container.getChildAt(0);
                        val params = child?.layoutParams;
                        params?.width = getDeviceWidth() - headerWidth - horizontalPadding;
                        // requestLayout is needed because changing the layout params alone does
                        // not trigger a new layout pass.
                        container.getChildAt(0)?.requestLayout();
                    }
                }
            }
            12 -> {
                // The activity's own helper decides whether it is still alive before finishing it.
                NativeOTPActivity.finishIfAlive(target as NativeOTPActivity)
            }
        else -> (target as ZTextInputField).runShowKeyboardView()
        }
    }
}
