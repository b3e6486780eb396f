package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

/**
 * The hide-controls step that [VideoViewModel] posts 2.5 s after playback runs: the controls
 * overlay fades out, the reverse of showControls' fade in. [which] 0 is the only step posted.
 */
class ControlsRunnable(private val viewModel: VideoViewModel, private val which: Int) : Runnable {
    override fun run() {
        when (which) {
            else -> viewModel.getOverlayAnimator()?.animateTo(0f)
        }
    }
}
