/*
 * Handles the player-container side of the video control callbacks for a ZPlayerViewContainer: the
 * progress, error, retry and overlay views and the thumbnail. Visibility comes from the
 * container's viewModelInteraction and falls back to GONE or hidden when that is null. Only
 * updateControlVisibility, updateThumbnailVisibility and updateThumbnail have bodies. After
 * updating its views, updateControlVisibility passes control on to the view model's uiController
 * for refreshState and bindPlaybackState.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener
import com.zomato.ui.lib.utils.ViewModelBindings

class PlayerContainerListener(private val container: ZPlayerViewContainer): VideoControlsListener {
    override fun bindPlayPause() {
    }

    override fun bindControls() {
    }

    override fun bindLoadingVisibility() {
    }

    override fun bindMuteVisibility() {
    }

    override fun updateControlVisibility() {
        with(container) {
            // All four views share progressVisibility, so the error, retry and overlay views show
            // and hide together with the progress bar.
            progressBar?.visibility = viewModelInteraction?.progressVisibility ?: View.GONE
            errorDescription?.visibility = viewModelInteraction?.progressVisibility ?: View.GONE
            retryButton?.visibility = viewModelInteraction?.progressVisibility ?: View.GONE
            overlayView?.visibility = viewModelInteraction?.progressVisibility ?: View.GONE
            // The view model's own controller refreshes after the container's views are set;
            // nothing happens when either is null.
            viewModelInteraction?.uiController?.refreshState()
            viewModelInteraction?.uiController?.bindPlaybackState()
        }
    }

    override fun bindMuteIcon() {
    }

    override fun bindBackButton() {
    }

    override fun refreshState() {
    }

    override fun bindScrubState() {
    }

    override fun bindSeekbar() {
    }

    override fun bindLiveState() {
    }

    override fun updateThumbnailVisibility() {
        with(container) {
            // Shown only when progress is GONE and the thumbnail is VISIBLE; a null view model
            // makes both checks false and hides it.
            thumbnailView?.isVisible = viewModelInteraction?.progressVisibility == View.GONE &&
                    viewModelInteraction?.thumbnailVisibility == View.VISIBLE
        }
    }

    override fun bindPlaybackState() {
    }

    override fun bindFullscreenVisibility() {
    }

    override fun updateThumbnail() {
        with(container) {
            val thumbnail = thumbnailView ?: return
            val vm = viewModelInteraction
            // The thumbnail takes the view model's own visibility only while the progress views are hidden
            thumbnail.visibility = if (vm != null && vm.progressVisibility == View.GONE) vm.thumbnailVisibility else View.GONE
            // Orientation picks the two scale types: landscape passes FIT_XY then FIT_CENTER, and
            // portrait passes CENTER_CROP then FIT_XY. A missing item or thumbnail url falls back
            // to an empty string, while a null view model passes null.
            ViewModelBindings.bindImage(
                thumbnail,
                viewModelInteraction?.let { it.currentItem?.thumbnail?.url ?: "" },
                viewModelInteraction?.getCurrentThumbnailBitmap(),
                viewModelInteraction?.let { if (it.isLandScape()) ImageView.ScaleType.FIT_XY else ImageView.ScaleType.CENTER_CROP },
                viewModelInteraction?.let { if (it.isLandScape()) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.FIT_XY },
            )
        }
    }

    override fun bindMuteBackground() {
    }

    override fun bindTitle() {
    }

    override fun bindErrorState() {
    }

}
