/*
 * Reacts to each story UI state for one story page, switching it between shown and hidden
 * handling. While the page is the current story it acknowledges the campaign when flagged, sets up
 * or reuses the video player, publishes a status bar colour and, for page type 7, reveals the
 * content. Otherwise it tears down: clears hasAnimatedIn, cancels animators gathered by
 * AnimatorCollector, releases the player and shows closeImage for video pages with a thumbnail.
 */
package com.application.services.partner.ui.fragments.stories

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import com.application.services.partner.R
import com.application.services.partner.data.model.stories.StoryPageType
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class StoryStateCollector2(private val fragment: SingleStoryFragment) : FlowCollector<StoryUiState> {

    override suspend fun emit(value: StoryUiState) {

        if (SingleStoryFragment.isCurrentStoryShown(fragment)) {

            val campaignViewModel = fragment.campaignViewModel
            val campaign = fragment.campaignViewModel.getCampaign(value.currentCampaign)
            // Launched in the view model's scope, so emit does not wait for it; it fires again on
            // every emission while isAcknowledge stays true.
            if (campaign != null && campaign.isAcknowledge) {
                campaignViewModel.viewModelScope.launch { campaignViewModel.acknowledgeCampaign(campaign) }
            }

            if (fragment.pageData?.videoUrl != null) {
                val refreshPageData = RefreshPageDataAction(fragment)
                // The player is built lazily and the video loaded only on creation; later
                // emissions reuse it.
                if (fragment.player == null) {
                    fragment.player = ExoPlayer.Builder(fragment.requireContext()).build()
                    refreshPageData()
                }
                // Each emission for a shown page restarts the video from the beginning.
                fragment.player?.seekTo(0L)
                fragment.player?.d()
            } else {
                fragment.player?.a()
            }

            val statusBarViewModel = fragment.campaignViewModel
            val statusBarColorText = fragment.pageData?.statusBarColor
            // Black is the fallback handed to parseColorOr for the page's statusBarColor text.
            val defaultColor = AppContextHolder.mContext.resources.getColor(R.color.sushi_black, AppContextHolder.mContext.theme)
            statusBarViewModel.statusBarColor.setValue(ColorUtils.parseColorOr(defaultColor, statusBarColorText))

            fragment.binding?.animationView?.g()
            if (fragment.story?.pageType == StoryPageType.STORY_PAGE_TYPE_7) {
                SingleStoryFragment.revealStoryContent(fragment.overlayBinding, fragment)
            }

        } else {
            // Cleared so the page counts as not yet animated in when it is shown again.
            fragment.hasAnimatedIn = false
            fragment.runningAnimators.forEach {
                it?.cancel()
                it?.removeAllListeners()
            }
            // Nulled after release so the shown path builds a fresh player next time.
            fragment.player?.release()
            fragment.player = null
            if (fragment.pageData?.videoUrl != null && fragment.pageData?.videoThumbnailUrl != null) {
                fragment.binding?.closeImage?.visibility = View.VISIBLE
            }
        }
    }
}
