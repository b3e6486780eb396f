package com.application.services.uikit.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch feedback for a tappable view: while it is pressed the view is dimmed (TYPE_ALPHA) or
 * shrunk slightly (TYPE_SCALE), and it springs back when the touch ends or is cancelled. The
 * touch is not consumed, so the view's own click handling still runs.
 */
class AlphaTouchListener(private val type: TouchFeedbackType) : View.OnTouchListener {

    enum class TouchFeedbackType {
        TYPE_ALPHA,
        TYPE_SCALE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> applyPressed(view, true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> applyPressed(view, false)
        }
        return false
    }

    private fun applyPressed(view: View, pressed: Boolean) {
        when (type) {
            TouchFeedbackType.TYPE_ALPHA ->
                view.animate().alpha(if (pressed) PRESSED_ALPHA else 1f).setDuration(ANIMATION_MS).start()
            TouchFeedbackType.TYPE_SCALE -> {
                val scale = if (pressed) PRESSED_SCALE else 1f
                view.animate().scaleX(scale).scaleY(scale).setDuration(ANIMATION_MS).start()
            }
        }
    }

    private companion object {
        const val PRESSED_ALPHA = 0.6f
        const val PRESSED_SCALE = 0.96f
        const val ANIMATION_MS = 100L
    }
}
