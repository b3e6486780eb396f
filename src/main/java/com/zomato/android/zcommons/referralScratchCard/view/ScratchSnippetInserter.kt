/*
 * Builds the scratch card view for the activity from a pair of snippet data and action, and
 * handles two snippet types. For either type it hands the overlay container's image, white title,
 * background colour and shimmer flag, together with the action, to the activity's
 * bindOverlayContent. It then clears that container and binds the data to a new view that fills
 * the scratch card container. Next it attaches a touch listener, adds the view, posts a runnable
 * to the container and records an impression. Null snippet data, or any other type, adds no view.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.services.partner.R
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.application.services.partner.screens.locationaudio.LocationAudioTouchListener
import com.application.services.uikit.customviews.ViewTouchDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.ImageTextV2Type74View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData

class ScratchSnippetInserter(private val activity: DetailedScratchCardActivity) : Function1<Pair<ScratchSnippetData?, ActionItemData?>, Unit> {
    override fun invoke(pair: Pair<ScratchSnippetData?, ActionItemData?>) {
        val data = pair.first
        val actionData = pair.second
        // The snippet is stored on the activity for any non-null snippet data, even a type that no
        // branch below handles.
        data?.snippetData?.let { activity.snippetItem = it }
        when (data?.snippetData) {
            is V2ImageTextSnippetDataType40 -> {
                val snippetView = ZV2ImageTextSnippetType40(activity, interaction = DetailedScratchCardClickListener(activity))
                val snippetData = data?.snippetData as? V2ImageTextSnippetDataType40
                // Order matters: the overlay fields are read and passed to the activity before
                // clearOverlayContainer runs on the same data, and the snippet view is bound only
                // after that.
                activity.bindOverlayContent(
                    snippetData?.overlayContainer?.imageData,
                    ZTextData.create(21, snippetData?.overlayContainer?.bottomContainer?.titleData, color = R.color.sushi_white),
                    snippetData?.overlayContainer?.bottomContainer?.bgColor,
                    snippetData?.overlayContainer?.showShimmer,
                    actionData
                )
                snippetData?.clearOverlayContainer()
                snippetView.setData(snippetData)
                snippetData?.overlayContainer
                // Elevation comes from the femto spacing dimension, and the view fills the
                // container in both directions.
                snippetView.cardElevation = activity.resources.getDimension(R.dimen.sushi_spacing_femto)
                snippetView.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Touches on this view go to a ViewTouchDispatcher built with 2, while the type 74
                // branch uses a LocationAudioTouchListener.
                snippetView.setOnTouchListener(ViewTouchDispatcher(activity, 2))
                activity.binding.scratchCardContainer.addView(snippetView)
                activity.binding.scratchCardContainer.apply {
                    // Posting queues the runnable on the container, so it runs after this call
                    // returns and after the newly added view has been queued for layout.
                    post(ScratchCardLayoutRunnable(activity, 0))
                }
                // An impression is recorded only when the atomic lib providers are set and return
                // a tracker.
                AtomicLibUtils.providers?.let {
                    it.getTracker()
                    it.getTracker()?.trackImpression(snippetData, null)
                }
            }
            is V2ImageTextSnippetDataType74 -> {
                // Unlike the type 40 view, this view is built without a click interaction
                // listener.
                val snippetView = ImageTextV2Type74View(activity)
                val snippetData = data?.snippetData as? V2ImageTextSnippetDataType74
                activity.bindOverlayContent(
                    snippetData?.overlayContainer?.imageData,
                    ZTextData.create(21, snippetData?.overlayContainer?.bottomContainer?.titleData, color = R.color.sushi_white),
                    snippetData?.overlayContainer?.bottomContainer?.bgColor,
                    snippetData?.overlayContainer?.showShimmer,
                    actionData
                )
                snippetData?.clearOverlayContainer()
                snippetView.setData(snippetData)
                snippetData?.overlayContainer
                snippetView.cardElevation = activity.resources.getDimension(R.dimen.sushi_spacing_femto)
                snippetView.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Touches go to a LocationAudioTouchListener built with 9, in place of the
                // dispatcher used for type 40.
                snippetView.setOnTouchListener(LocationAudioTouchListener(activity, 9))

                activity.binding.scratchCardContainer.addView(snippetView)
                activity.binding.scratchCardContainer.apply {
                    // This branch posts the animation runnable, where the type 40 branch posts the
                    // layout runnable.
                    post(ScratchCardAnimRunnable(activity, 0))
                }
                // The impression is tracked the same way as in the type 40 branch, and only when
                // providers and a tracker exist.
                AtomicLibUtils.providers?.let {
                    it.getTracker()
                    it.getTracker()?.trackImpression(snippetData, null)
                }
            }
        }
    }
}
