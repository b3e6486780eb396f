package com.zomato.chatsdk.chatuikit.snippets

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * The audio player's seek bar touch guard for one player state (PlaybackIconObserver sets a new
 * one on each state): while the audio is still to be downloaded (-2), loading (99) or has no
 * state, touches are consumed so the bar cannot be dragged; otherwise the bar handles them.
 */
internal class CollectWithLifecycle(private val playerState: Int?) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean =
        playerState == null || playerState == STATE_TO_BE_DOWNLOADED || playerState == STATE_LOADING

    private companion object {
        const val STATE_TO_BE_DOWNLOADED = -2
        const val STATE_LOADING = 99
    }
}
