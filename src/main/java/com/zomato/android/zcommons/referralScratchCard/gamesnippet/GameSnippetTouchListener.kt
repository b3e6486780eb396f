package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Set on the game board's scroll view once the game scrolls it to an asset: the board is moved by
 * the game only, so the user's touches on it are consumed.
 */
class GameSnippetTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
