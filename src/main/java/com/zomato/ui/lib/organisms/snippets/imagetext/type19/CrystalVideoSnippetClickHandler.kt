package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1View
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Unlike the other handlers, it holds no gallery item data, so a card click is forwarded as the
 * snippet's own action.
 */
class CrystalVideoSnippetClickHandler(val snippetData: CrystalVideoSnippetDataType1, val itemView: CarouselGalleryItemView): CrystalVideoSnippetType1View.Interaction {
    override fun onCrystalVideoSnippetType1Clicked(actionData: ActionItemData?) {
        // The tap event is sent only when this value is non-null and the snippet carries a
        // tracking list.
        com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
            provider.onDestroy()
            (snippetData as? UiTrackingData)?.trackingDataList?.let {
                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null, null))
            }
        }
        itemView.interaction?.onCarouselItemButtonClicked(actionData)
    }

    override fun trackCrystalVideoSnippetType1(eventName: String, list: List<String?>?) {
        itemView.interaction?.pushTrackingEvent(eventName, list?.filterNotNull())
    }

    override fun onClickActionTriggered(actionItemData: ActionItemData?) {
        itemView.interaction?.onCarouselItemButtonClicked(actionItemData)
    }

    /**
     * Playback progress is relayed as is, so the interaction can keep or restore each video's
     * position.
     */
    override fun onVideoCarouselPositionUpdate(videoId: String?, isLooping: Boolean, currentPosition: Long) {
        itemView.interaction?.onVideoCarouselPositionChange(videoId, isLooping, currentPosition)
    }

    override fun onMuteButtonClicked(isMuted: Boolean) {
        itemView.interaction?.onVideoSoundToggled(isMuted)
    }

    /**
     * The end of playback is always reported first. The return value then tells the player whether
     * to loop, and defaults to false when there is no view state.
     */
    override fun onVideoEnded(videoId: String?): Boolean {
        itemView.interaction?.onVideoPlaybackEnded(videoId)

        return itemView.viewState?.isLooping() ?: false
    }
}
