/*
 * A single Runnable that performs a posted action chosen by an integer kind code: run() casts
 * payload to the type that kind expects and calls the matching step. The caller must pair each
 * kind with a payload of that type, or the cast throws ClassCastException when the runnable runs.
 * Kinds 0 through 13 are handled explicitly, and any other value, negatives included, falls
 * through to refitting a PaymentOptionsBottomSheet's height.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.drawable.RippleDrawable
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionType12Helper
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardView
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownController
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetViewType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.ImageTextV3Type35Helper
import com.zomato.ui.lib.organisms.snippets.inforail.type13.InfoRailType13View
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.RescardsV2Type13Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ResCardCarouselView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2ResCardCarouselView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoType2ViewModel
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.SpringScaleListener
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsBottomSheet

class DispatchRunnable(val payload: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // An empty state array drops pressed and focused states, returning the ripple to its
            // resting look.
            0 -> (payload as RippleDrawable).setState(IntArray(0))
            1 -> BaseGalleryView.runPostedGalleryAction(payload as BaseGalleryView)
            2 -> AccordionType12Helper.runPostedAccordionAction(payload as AccordionType12Helper)
            3 -> {
                val scratchCardView = payload as MastHeadScratchCardView
                val animationHelper = AnimationHelper(MastHeadScratchCardView.ScratchCardClickListener(scratchCardView))
                val snippetView = scratchCardView.imageTextSnippet
                // A fresh SpringSystem and spring are created on every run, so repeated runs do
                // not share spring state.
                val spring = SpringSystem.create().createSpring()
                // Place the spring at rest on 0 before configuring it
                spring.setCurrentValue(0.0)
                spring.setEndValue(0.0)
                // Origami tension 0.2 and friction 2.3 determine how the spring moves toward its
                // end value.
                spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(0.2, 2.3))
                spring.addListener(SpringScaleListener(snippetView, animationHelper))
                // Raising the end value from 0 to 1 only after the listener is attached starts the
                // motion, so the listener receives it from the beginning.
                spring.setEndValue(1.0)
            }
            4 -> {
                val controller = payload as DropdownController
                val editText = controller.textInputLayout.editText
                // The dropdown opens only when the field already holds at least one character; a
                // missing edit text, null text or empty text leaves it closed.
                if (editText != null) {
                    val text: CharSequence? = editText.text
                    if (text != null && text.length != 0) {
                        controller.dropdown.showDropDown()
                    }
                }
            }
            5 -> {
                val holder = payload as ImageTextSnippetViewType24.ViewHolder
                // The click is forwarded only when both snippetData and interaction are non-null.
                holder.snippetData?.let { holder.interaction?.onSnippetClicked(it) }
            }
            6 -> ImageTextV3Type35Helper.runPostedType35Action(payload as ImageTextV3Type35Helper)
            7 -> InfoRailType13View.runPostedInfoRailAction(payload as InfoRailType13View)
            8 -> {
                val ratingView = payload as RatingSnippetType1View
                val titleView = ratingView.titleView
                // A missing title view skips the update; null snippetData passes null title data
                // to setTextData.
                if (titleView != null) {
                    val data = ratingView.snippetData
                    titleView.setTextData(data?.zTitleData)
                }
            }
            9 -> {
                val snippet = payload as RescardsV2Type13Snippet
                // setupAnimator runs first so that animator is assigned before start; if it stays
                // null, nothing starts.
                snippet.setupAnimator()
                snippet.animator?.start()
            }
            // Kinds 10 and 11 only mark their respective carousel view types as pressed.
            10 -> (payload as ResCardCarouselView).isPressed = true
            11 -> (payload as V2ResCardCarouselView).isPressed = true
            12 -> (payload as BaseVideoVM).handlePendingPlayback()
            13 -> {
                val viewModel = payload as VideoType2ViewModel
                // Deactivation runs only for an active model: it clears the active flag, calls
                // onDeactivated, then resets playback progress to 0 when a playback helper exists.
                if (viewModel.isActive()) {
                    viewModel.setActive(false)
                    viewModel.onDeactivated()
                    viewModel.getPlaybackHelper()?.setProgress(0f)
                }
            }
            else -> PaymentOptionsBottomSheet.refitDialogHeight(payload as PaymentOptionsBottomSheet)
        }
    }
}
