/*
 * Runs one deferred action on a stored target, choosing the action by an integer id in run(). Each
 * id casts the target to one specific view, view model, handler or client type and calls into it.
 * An id paired with a target of another type fails with a ClassCastException when run. Most
 * branches make a single call or set isPressed; a few do inline work such as showing the keyboard,
 * recovering video playback, rounding an indicator background, advancing an auto-scroll or
 * notifying InitHolder's callback. Any id without its own branch, including negative ones, focuses
 * an OTP activity's input field.
 */
package com.zomato.ui.lib.organisms.galleryView

import android.content.Context
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import com.application.services.partner.R
import com.zomato.mqtt.init.InitHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.LoopingAdapter
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1View
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownController
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetType19View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetType44View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.V3ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1View
import com.zomato.ui.lib.organisms.snippets.onboarding.OtpInputSnippet
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.ResCardCarouselView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.ResCardCarouselType14View as ResCardType14CarouselView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type16.ResCardType16View
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3View as SnackbarType3View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoType2ViewModel
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator
import com.zomato.ui.lib.snippets.LinearProgressBar
import com.zomato.ui.lib.utils.autoscroll.AutoScrollHandler
import org.eclipse.paho.client.mqttv3.internal.ClientComms
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity

/**
 * target is stored as Any and only gets a concrete type in the branch that matches actionId, so
 * both values must be chosen together at construction. Neither changes afterwards, so running the
 * same instance again repeats the same action.
 */
class ActionRunnable(private val target: Any, private val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> (target as BaseGalleryView).refreshLayout()


            1 -> (target as CrystalVideoSnippetType1View).runVideoItemClick()


            // The manager comes from a safe cast at the end of a null-safe chain, so a missing
            // edit text, context or service skips the keyboard request. Unlike ids 10 and 11, no
            // focus is requested first.
            2 -> (target as DropdownController).apply {
                val manager = textInputLayout?.editText?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.showSoftInput(textInputLayout?.editText, InputMethodManager.SHOW_IMPLICIT)
            }

            3 -> (target as ZTagLayout5).runTagAction()

            4 -> (target as CarouselGalleryView).postSetupAutoScroll()

            5 -> (target as V2ImageTextSnippetType19View).alignBottomImage()

            6 -> (target as V2ImageTextSnippetType44View).handleClick()

            // Ids 7, 9, 12 and 13 only set the pressed state to true; nothing in this runnable
            // sets it back to false.
            7 -> (target as V2ImageTextSnippetType67View).isPressed = true
            8 -> (target as V3ImageTextSnippetView).refreshImageData()

            9 -> (target as ImageTimerSnippetType1View).isPressed = true

            // Focus is requested on the OTP field before the keyboard is asked for; id 11 does the
            // same for a different snippet type.
            10 -> (target as OtpInputSnippet).otpEditText?.let { it.requestFocus() ; (it.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
            }

            11 -> (target as OtpFieldSnippetType1View).otpEditText?.let { it.requestFocus() ; (it.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
            }
            12 -> (target as ResCardCarouselView).isPressed = true
            13 -> (target as ResCardType14CarouselView).isPressed = true

            14 -> (target as ResCardType16View).showSubtitleTooltip()


            15 -> (target as SnackbarType3View).runDismiss()

            16 -> (target as BaseVideoVM).apply {
                val playerViewParameters = ZExoPlayerViewHelper.Builder().apply {
                    container = toroPlayer
                    // currentItem's url is passed to Uri.parse; a missing item or url skips the
                    // playback recovery.
                    uri = Uri.parse(currentItem?.url ?: return)
                    currentItem?.detailConfig
                }.build()
                // recoverPlayback is called only when build() yields non-null parameters.
                playerViewParameters?.let { recoverPlayback(it) }
            }
            17 -> (target as VideoType2ViewModel).resumePlayback()

            18 -> (target as ViewPager2OverflowIndicator).apply {
                // The corner radius is half the view height when that half is positive, otherwise
                // the large corner dimension. Integer division means a height of 24 gives 12f,
                // while a height of 0 or 1 gives 0 and falls back to the dimension.
                ViewUtils2.setRoundedRectBackground(
                    if (this.height / 2 > 0) (this.height / 2).toFloat() else resources.getDimension(
                        R.dimen.sushi_corner_radius_large),
                    bgColor,
                    this)
            }

            19 -> (target as LinearProgressBar).runProgressAnimation()

            20 -> (target as AutoScrollHandler)?.apply {
            // itemIndex is incremented before it is used, so starting from 0 the first scroll
            // targets position 1. With a looping adapter, 499 becomes 500, is reset to 0 and the
            // list jumps there; with any other adapter the count keeps going and the list
            // smooth-scrolls to 500.
            itemIndex++

                    // A looping adapter jumps back to the start after 500 items
                    if (recyclerView.adapter is LoopingAdapter &&
                            itemIndex == 500)
                    {
                        // The reset uses scrollToPosition, which moves without animation, while
                        // ordinary steps animate with smoothScrollToPosition.
                        itemIndex = 0
                        recyclerView.scrollToPosition(0)
            } else {
                recyclerView.smoothScrollToPosition(itemIndex)
            }
            }

            // 21 (R8-merged): a gRPC-internal callback (io.grpc.internal e2/j_2, obfuscated classes
            // that exist neither in the sources nor on the class path); no source posts it. Kept
            // as a no-op so kind 21 does not reach the else branch.
            21 -> Unit

            // Both onResult(null) calls are skipped when InitHolder.callback is null. The first is
            // sent before checkForActivity runs, so a null result leads to two notifications in
            // total.
            22 -> (target as ClientComms).apply {
                System.currentTimeMillis()
                InitHolder.callback?.onResult(null)
                // checkForActivity hands both MQTT and general failures to the client's error
                // handler and returns null then, which falls through to notify the callback.
                val result = checkForActivity(null)
                // The callback is only notified again when no result was obtained.
                if (result != null) return
                InitHolder.callback?.onResult(null)
            }

            else -> (target as NativeOTPActivity).focusInputField()
        }
    }
}
