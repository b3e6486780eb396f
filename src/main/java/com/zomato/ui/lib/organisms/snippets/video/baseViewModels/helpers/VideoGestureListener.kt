package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.view.GestureDetector
import android.view.MotionEvent
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoViewModel

/**
 * Gestures on a video: a tap brings up its controls.
 */
class VideoGestureListener(private val viewModel: VideoViewModel) : GestureDetector.SimpleOnGestureListener() {
    // The gesture has to be taken from its first event for the tap to be reported.
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        viewModel.onShowControlsRequested()
        return true
    }
}
