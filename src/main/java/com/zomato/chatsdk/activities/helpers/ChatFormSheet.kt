/*
 * Lets the user resize a chat form panel by dragging a handle, keeping its height between 30% and
 * 60% of the screen, then animates it to one of those two heights on release. During a drag, touch
 * events write heights straight into the layout params. Releasing, or showing the sheet again,
 * runs a ValueAnimator whose frames go through updateListener. targetHeight carries over between
 * gestures and decides the next snap until setSheetHidden clears it. Init blocks run in
 * declaration order, so dragListener already exists when the second block attaches it.
 */
package com.zomato.chatsdk.activities.helpers

import android.animation.ValueAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.helpers.applyStyle
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.roundToInt

class ChatFormSheet(
    context: WeakReference<Context>,
    val chatFormLayout: LinearLayout,
    private val listener: VideoPlaybackControl?
) {

    private val sheetTitle: ZTextView = chatFormLayout.findViewById(R.id.sheet_title)
    var lastHeight: Int? = null
    val dragBottomLayout: LinearLayout = chatFormLayout.findViewById(R.id.dragBottomLayout)
    var isExpanded = false
    /**
     * With a 2000px screen this gives 600 collapsed and 1200 expanded, fixed when the object is
     * built.
     */
    val collapsedHeight = (ViewUtils2.screenHeight() * 0.3).toInt()
    val expandedHeight = (ViewUtils2.screenHeight() * 0.6).toInt()
    var targetHeight: Int? = null
    var startHeight: Int? = null

    init {

        val dragView: View = dragBottomLayout.findViewById(R.id.drag_view)
        // Styling is skipped when the weak context reference has already been cleared.
        context.get()?.let {

            ViewUtils2.applyBackground(
                chatFormLayout, ContextCompat.getColor(it, R.color.sushi_color_white),
                floatArrayOf(40f, 40f, 40f, 40f, 0f, 0f, 0f, 0f),
                ContextCompat.getColor(it,R.color.sushi_grey_300),
                strokeWidth = ChatUiKitAccessor.getPixelSize(R.dimen.border_stroke_width)
            )
            dragView.applyStyle(ContextCompat.getColor(it,R.color.sushi_grey_300))
        }
    }

    /**
     * The animators here are built with ofInt, so each frame is an Int; reassigning layoutParams
     * makes the view lay out again at that height.
     */
    val updateListener = ValueAnimator.AnimatorUpdateListener { animator ->
        val intermediateHeight = animator.animatedValue as Int
        val layoutParams = chatFormLayout.layoutParams
        layoutParams.height = intermediateHeight
        chatFormLayout.layoutParams = layoutParams
    }
    private val dragListener: View.OnTouchListener = View.OnTouchListener { _, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The height at touch-down goes into both fields; only lastHeight follows the
                // finger afterwards.
                startHeight = chatFormLayout.layoutParams.height
                lastHeight = startHeight
            }
            MotionEvent.ACTION_MOVE -> {
                val currentHeight = chatFormLayout.layoutParams.height
                // The drag handle moves with the sheet's top edge, so its local y is the change in height
                val newHeight = currentHeight - event.y.roundToInt()
                // Moves that would leave the range are dropped, not clamped: at 620 with collapsed
                // 600, a 40px downward move gives 580, so the height stays 620.
                if (newHeight >= collapsedHeight && newHeight <= expandedHeight) {
                    val layoutParams = chatFormLayout.layoutParams
                    layoutParams.height = newHeight
                    chatFormLayout.layoutParams = layoutParams
                    lastHeight = newHeight
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                lastHeight = null
                // Once a target exists it simply alternates, whatever height the drag ended at;
                // with no target it snaps to the nearer bound, so 1000 between 600 and 1200 goes
                // to 1200.
                targetHeight = when (targetHeight) {
                    collapsedHeight -> expandedHeight
                    expandedHeight -> collapsedHeight
                    else -> {
                        val currentHeight = chatFormLayout.layoutParams.height
                        if (abs(expandedHeight - currentHeight) < abs(collapsedHeight - currentHeight)) expandedHeight else collapsedHeight
                    }
                }
                val animator = ValueAnimator.ofInt(chatFormLayout.measuredHeight, targetHeight ?: dragBottomLayout.measuredHeight)
                animator.duration = 500
                animator.addUpdateListener(updateListener)
                animator.start()
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this listener.
        true
    }

    init {
        dragBottomLayout.findViewById<View>(R.id.drag_view).setOnTouchListener(dragListener)
    }

    fun setSheetHidden(hidden: Boolean) {
        // Does nothing unless the sheet is currently visible.
        if (chatFormLayout.visibility == View.VISIBLE) {
            val layoutParams = chatFormLayout.layoutParams
            if (hidden) {
                layoutParams.height = 0
                chatFormLayout.layoutParams = layoutParams
                chatFormLayout.visibility = View.GONE
                listener?.stopPlayback()
                // With targetHeight cleared, the next release snaps to the nearer height instead
                // of toggling.
                lastHeight = null
                targetHeight = null
                startHeight = null
                isExpanded = false
            } else {
                // Only animates while lastHeight is set, which holds from touch-down until
                // release.
                if(lastHeight != null) {
                    val animator = ValueAnimator.ofInt(
                        chatFormLayout.measuredHeight,
                        targetHeight ?: dragBottomLayout.measuredHeight
                    )
                    animator.duration = 500
                    animator.addUpdateListener(updateListener)
                    animator.start()
                }
        }
        }
    }
}
