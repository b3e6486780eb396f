/*
 * Routes a click on a snippet view to that snippet's interaction callback, choosing the branch by
 * the integer actionType fixed at construction. Each branch casts the DataBindable target to one
 * concrete view class and reads that view's bound data and nullable listener. Most branches only
 * forward that data, so a missing listener makes the click do nothing. A few also change bound
 * data (interaction, loader and expansion flags), send tap or click tracking, or run a flip
 * animation. Whoever creates the listener must pair actionType with the matching view class,
 * because a mismatch throws at the cast.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.HideViewListener
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetType26View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetType3View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ImageTextV2Type9Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetViewType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetType14View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.ImageTextSnippetType23View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetType30View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextSnippetType37View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetType44View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetType46View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetType47View

/**
 * Because actionType never changes, one listener instance always takes the same branch.
 */
class HeaderClickListener(val target: DataBindable<*>, val actionType: Int) :
    View.OnClickListener {
    /**
     * The clicked view v is read only in case 18, for its enabled state; every other branch acts
     * on target alone.
     */
    override fun onClick(v: View) {
        // Each `target as X` statement smart-casts target for the rest of its branch; if the view
        // is not of that class, a ClassCastException is thrown before any callback runs.
        when (actionType) {
            22 -> {
                target as V2ImageTextSnippetType30View
                target.interaction?.onV2ImageTextSnippetType30Clicked(target.data)
            }
            0 -> {
                target as SnippetHeaderType2View
                target.interaction?.onHeaderType2RightButtonClicked(target.currentData)
            }
            1 -> {
                // Only the target type is checked; this header has no click action
                target as SnippetHeaderType4View
            }
            2 -> {
                target as ImageCollectionSnippetType1View
                // Walks a nullable chain down to container1Data's image click action; any missing
                // link passes null to the listener rather than skipping the call.
                target.listener?.onZImageCollectionSnippetType1ContainerClicked(
                    target
                        .currentData
                        ?.rightContainer
                        ?.topContainer
                        ?.container1Data
                        ?.imageData
                        ?.clickAction)
            }
            3 -> {
                target as ImageTextSnippetView
                target.interaction?.onImageTextType1Click(target.data)
            }
            4 -> {
                target as com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetView.ViewHolder
                target.interaction?.onSnippetClicked(target.snippetData)
            }
            5 -> {
                target as com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetView
                target.interaction?.onImageTextType18Click(target.snippetData)
            }
            6 -> {
                target as com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetType22View
                target.interaction?.onImageTextType22Click(target.snippetData)
            }
            7 -> {
                target as ImageTextSnippetType26View
                val cardData = target.snippetData
                // Marks the card as interacted before notifying, so the listener sees
                // hasInteracted already true; a null snippetData skips the flag but the callback
                // still runs with null.
                cardData?.hasInteracted = true
                target.interaction?.onOverlayAnimationClick(cardData)
                val context: Context = target.context
                val visibleView = target.flipInView
                val inVisibleView = target.flipOutView
                // Flips the current view out and the hidden one in; on failure the views are swapped without animation
                try {
                    visibleView.visibility = View.VISIBLE
                    // Scaling by density gives, for example, 16000 at density 2.0 and 24000 at
                    // 3.0; both views get the same value so the two halves of the flip match.
                    val cameraDistance = 8000 * context.resources.displayMetrics.density
                    visibleView.cameraDistance = cameraDistance
                    inVisibleView.cameraDistance = cameraDistance
                    val flipOut = AnimatorInflater.loadAnimator(context, R.animator.flip_out) as AnimatorSet
                    // flip_out animates inVisibleView and flip_in animates visibleView, which was
                    // made visible just above; both sets are started together.
                    flipOut.setTarget(inVisibleView)
                    val flipIn = AnimatorInflater.loadAnimator(context, R.animator.flip_in) as AnimatorSet
                    flipIn.setTarget(visibleView)
                    flipOut.start()
                    flipIn.start()
                    // The end listener is handed inVisibleView and is registered only after both
                    // sets have started.
                    flipIn.addListener(HideViewListener(inVisibleView))
                } catch (e: Exception) {
                    // The fallback sets the same end state without animating: inVisibleView gone
                    // and visibleView shown; the exception is logged instead of propagating out of
                    // onClick.
                    inVisibleView.visibility = View.GONE
                    visibleView.visibility = View.VISIBLE
                    AtomicLibUtils.logException(e)
                }
            }
            8 -> {
                target as com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetView
                target.interaction?.onImageTextType31Click(target.data)
            }
            9 -> {
                target as com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextType33Snippet
                // The tap on the right button data is tracked before the callback and is sent even
                // when the interaction listener is null.
                SharedAppState.uiInitProvider?.getTracker()?.trackTap(target.currentData?.rightButtonData)
                target.interaction?.onImageTextType33ButtonClick(
                    target
                        .currentData
                        ?.rightButtonData
                        ?.clickAction)
            }
            10 -> {
                target as com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextType37Snippet
                val data = target.snippetData
                // Unlike most branches, null data suppresses the callback entirely.
                if (data != null) {
                    target.interaction?.onSnippet37BottomButtonClicked(data)
                }
            }
            11 -> {
                target as com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextType39View
                target.interaction?.onType39ItemClicked(target.boundData)
            }
            12 -> {
                target as com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetView
                // `?: return` leaves onClick when data is null, so the listener is never called
                // with missing data.
                target.interaction?.onType40ItemClicked(target.data ?: return)
            }
            13 -> {
                target as com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextType43
                // A button with a click action takes priority and gets its own callback and click
                // tracking; otherwise the snippet-level click action and data are reported and
                // tracked.
                if (target.data?.button?.clickAction != null) {
                    target.interaction?.onImageTextType43ButtonClick(
                        target.data?.button,
                        target.data
                    )
                    AtomicLibUtils.providers?.getTracker()?.trackClick(target.data?.button)
                } else {
                    target.interaction?.onImageTextType43Click(
                        target.data?.clickAction,
                        target.data
                    )
                    AtomicLibUtils.providers?.getTracker()?.trackClick(target.data)
                }
            }
            14 -> {
                target as com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetView
                target.interaction?.onImageTextType7Click(target.data)
            }
            24 -> {
                target as V2ImageTextSnippetView
                if (target.snippetData != null) {
                    target.interaction?.onImageTextSnippetDataType33Clicked(target.snippetData!!)
                }
            }
            20 -> {
                target as V2ImageTextSnippetType14View
                target.interaction?.onImageTextType14V2RightActionClick(target.snippetData)
            }
            15 -> {
                target as com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ImageTextV2Type22View
                // Same early return as case 12, here when currentData is null.
                target.listener?.onZV2ImageTextSnippetType22Clicked(target.currentData ?: return)
            }
            16 -> {
                target as com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetType83View
                target.interactionListener?.onV2TextSnippetType83Interaction(target.data)
            }
            17 -> {
                target as V2ImageTextSnippetType3View
                target.interaction?.onImageTextType3V2Click(target.data)
            }
            18 -> {
                target as ImageTextV2Type9Snippet
                val cardData = target.snippetData
                // takeUnless yields null when showLoader is already true, so repeated clicks while
                // the loader is showing do nothing.
                val snippetData = cardData?.takeUnless { cardData.showLoader }
                if (snippetData != null) {
                    // Setting showLoader before dispatching makes the check above reject later
                    // clicks until the flag is cleared elsewhere.
                    snippetData.showLoader = true
                    // Stores 1 when the clicked view is enabled and 0 when it is disabled.
                    snippetData.bottomButton?.isActionDisabled = if (v.isEnabled) 1 else 0
                    // resetButton is called after showLoader and isActionDisabled are updated; the
                    // callback then receives target.snippetData, the same object that was just
                    // modified.
                    target.resetButton()
                    target.interaction?.onImageTextType9V2Click(target.snippetData)
                }
            }
            19 -> {
                target as V2ImageTextSnippetViewType13
                target.interaction?.onV2Type13ItemClicked(target.data)
            }
            21 -> {
                target as ImageTextSnippetType23View
                // Only snippets whose image allows expansion toggle in place; all others are
                // tracked as a tap and reported to the listener.
                val needsExpansion =
                    target.currentData?.imageData?.shouldExpand == true
                if (needsExpansion) {
                    // A null isExpanded counts as collapsed, so the first click expands: for
                    // example, isExpanded false gives toExpand true and calls expand(false).
                    val toExpand = !(target.currentData?.imageData?.isExpanded ?: false)

                    // The new state is written back to the data before expand or collapse is
                    // called, so the data and the view agree afterwards.
                    target.currentData?.imageData?.let { it.isExpanded = toExpand }

                    if (toExpand) {
                        target.expand(false)
                    } else {
                        target.collapse(false)
                    }
                } else {
                    SharedAppState.uiInitProvider?.getTracker()?.trackTap(target.currentData)
                    target.interaction?.onV2ImageTextSnippetType23Clicked(
                        target.currentData,
                        false
                    )
                }
            }
            25 -> {
                target as ImageTextSnippetType37View
                target.interaction?.onV2ImageTextSnippetType37SnippetClicked(target.data?.clickAction)
            }
            27 -> {
                target as V2ImageTextSnippetType44View
                // shakeCount becomes the data's index, or RecyclerView.NO_POSITION (-1) when data
                // or index is null, and it is set before the click is reported.
                target.shakeCount = target.currentData?.index ?: RecyclerView.NO_POSITION
                target.interaction?.v2ImageTextSnippetType44SnippetClick(target.currentData)
            }
            28 -> {
                target as V2ImageTextSnippetType46View
                target.interaction?.onV2ImageTextSnippetType46Clicked(target.currentData)
            }
            26 -> {
                target as ZV2ImageTextSnippetType40
                // This is the only callback that receives the view itself along with its data.
                target.interaction?.onZV2ImageTextSnippetType40Clicked(target, target.currentData)
            }
            23 -> {
                target as ImageTextSnippetType32View
                // The callback is skipped when data is null; the !! below relies on this check.
                if (target.data != null) {
                    target.interaction?.onImageTextSnippetDataType32Clicked(target.data!!)
                }
            }
            else -> {
                // Every actionType not matched above lands here, so any unlisted number must still
                // come with a type 47 view or the cast throws.
                target as V2ImageTextSnippetType47View

                // callOnClick runs whatever click listener the bottom button has, so the result
                // depends on that listener; if none is set, nothing happens.
                target.bottomButton.callOnClick()
            }
        }
    }
}
