/*
 * Builds the scratch card snippet view from a pair of snippet data and button action and adds it
 * to the activity's snippet container. The snippet data is first stored on the activity, and then
 * its concrete type picks the view: type 40 or type 74. Both paths send the overlay image, white
 * title, background colour, shimmer flag and button action to the activity through updateOverlay.
 * They then bind the view, add it to the container with a touch dispatcher and report an
 * impression. Any other snippet type, or a null snippet, adds no view.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.widget.FrameLayout
import com.application.services.partner.R
import com.application.services.partner.utils.TouchDispatcher
import com.application.services.uikit.customviews.ViewTouchDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.ImageTextV2Type74View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData

class SnippetDataHandlerV2(private val activity: DetailedScratchCardActivityV2) :
    (Pair<ScratchSnippetData?, ActionItemData?>) -> Unit {
    override fun invoke(p1: Pair<ScratchSnippetData?, ActionItemData?>) {
        val scratchSnippetData = p1.first
        val buttonActionData = p1.second
        // snippetData is only replaced when a snippet is present, so a null keeps the previous
        // content on the activity.
        scratchSnippetData?.let {
            val data = it.snippetData
            data?.let {
                activity.snippetData = it
            }
        }
        val snippetData = scratchSnippetData?.snippetData
        if (snippetData is V2ImageTextSnippetDataType40) {
            // Clicks on this snippet go to DetailedScratchCardV2ClickListener, which is bound to
            // the same activity.
            val snippetview =
                ZV2ImageTextSnippetType40(activity, interaction = DetailedScratchCardV2ClickListener(activity))
            val data = scratchSnippetData?.snippetData as? V2ImageTextSnippetDataType40
            val imageData = data?.overlayContainer?.imageData
            // On this path the overlay container stays on the data after updateOverlay, unlike the
            // type 74 path, which clears it.
            activity.updateOverlay(
                imageData,
                StyledTextData.create(
                    21,
                    data?.overlayContainer?.bottomContainer?.titleData,
                    color = R.color.sushi_white
                ),
                data?.overlayContainer?.bottomContainer?.bgColor,
                data?.overlayContainer?.showShimmer,
                buttonActionData,
            )
            data?.topContainer?.let {
            }
            snippetview.setData(data)
            data?.overlayContainer?.let {
            }
            snippetview.setCardElevation(R.dimen.sushi_spacing_femto)
            // MATCH_PARENT in both directions makes the snippet fill the container frame.
            snippetview.layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            snippetview.setOnTouchListener(ViewTouchDispatcher(activity, 3))
            // addView appends without removing earlier children, so each call with type 40 data
            // adds one more view.
            activity.binding.snippetContainer.addView(snippetview)
            // The impression is tracked only after the view is in the container, with null as the
            // second argument.
            AtomicLibUtils.providers?.getUiTracker()?.trackImpression(data, null)
        } else if (snippetData is V2ImageTextSnippetDataType74) {
            val snippetview =
                ImageTextV2Type74View(activity)
            val data = scratchSnippetData?.snippetData as? V2ImageTextSnippetDataType74
            val imageData = data?.overlayContainer?.imageData
            // updateOverlay must read the overlay before it is cleared below; swapping the two
            // steps would pass null overlay fields.
            activity.updateOverlay(
                imageData,
                StyledTextData.create(
                    21,
                    data?.overlayContainer?.bottomContainer?.titleData,
                    color = R.color.sushi_white
                ),
                data?.overlayContainer?.bottomContainer?.bgColor,
                data?.overlayContainer?.showShimmer,
                buttonActionData,
            )
            // The overlay is cleared only after updateOverlay has read it, so the activity draws it
            // and the snippet view does not draw it a second time.
            data?.clearOverlayContainer()
            snippetview.setData(data)
            data?.overlayContainer?.let {
            }
            snippetview.setCardElevation(R.dimen.sushi_spacing_femto)
            snippetview.layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            // This path uses TouchDispatcher where the type 40 path uses ViewTouchDispatcher; both
            // are given the activity and 3.
            snippetview.setOnTouchListener(TouchDispatcher(activity, 3))
            activity.binding.snippetContainer.addView(snippetview)
            AtomicLibUtils.providers?.getUiTracker()?.trackImpression(data, null)
        }
    }

}
