/*
 * Lets chat bubbles be swiped horizontally and draws an animated icon beside the moving bubble.
 * getMovementFlags decides per item which directions are allowed, and onChildDraw runs on each
 * frame to move the bubble, pick the icon and animate it. iconProgress and lastFrameTime carry the
 * animation across frames, so the icon grows and fades smoothly instead of jumping.
 * swipeSuppressed is a one-shot flag: setting it cancels the direction lookup that follows.
 * Dragging is never allowed, and a finished swipe does nothing in onSwiped.
 */
package com.zomato.chatsdk.chatuikit.chatwindow

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.ChatSide
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

import kotlin.math.min

/**
 * ItemTouchHelper callback that enables horizontal swipes on chat bubbles
 * and draws an animated swipe icon behind the swiped bubble.
 */
class SwipeActionCallback(val chatWindow: ChatWindow) : ItemTouchHelper.Callback() {

    /**
     * Animation progress from 0 to 1, kept between frames; lastFrameTime is the previous frame's
     * timestamp, used to measure how much time passed.
     */
    var iconProgress = 0f
    var lastFrameTime = 0L

    val iconSizeDp = 12

    /**
     * Distance in dp, converted to pixels on each use; past it the bubble stops following the
     * finger.
     */
    val swipeThreshold = 60f

    var swipeSuppressed = false

    /**
     * When the flag is set, this call returns 0 (no direction) and clears it, so only one lookup
     * is blocked.
     */
    override fun convertToAbsoluteDirection(dirA: Int, dirB: Int): Int {
        if (swipeSuppressed) {
            swipeSuppressed = false
            return 0
        }
        return super.convertToAbsoluteDirection(dirA, dirB)
    }

    /**
     * Left needs pagination enabled and a sender-side bubble; right needs interaction enabled.
     * Both exclude failed and sending messages. Other item types get no flags.
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val adapter = chatWindow.universalAdapter
        val item = adapter?.getItem(viewHolder.adapterPosition)
        var swipeFlags = 0
        // Left swipe: sender messages that are neither failed nor still sending
        if (item is ChatBubbleData2 && chatWindow.interaction?.isPaginationEnabled == true &&
            item.ownerData?.ownerType == ChatSide.SENDER &&
            item.interactionHelper != DeliveryStatus2.FAILED &&
            item.interactionHelper != DeliveryStatus2.SENDING
        ) {
            swipeFlags = swipeFlags or ItemTouchHelper.LEFT
        }
        // Right swipe: any message that is neither failed nor still sending
        if (item is ChatBubbleData2 && chatWindow.interaction?.isInteractionEnabled == true &&
            item.interactionHelper != DeliveryStatus2.FAILED &&
            item.interactionHelper != DeliveryStatus2.SENDING
        ) {
            swipeFlags = swipeFlags or ItemTouchHelper.RIGHT
        }
        return makeMovementFlags(0, swipeFlags)
    }

    var swipeIcon: Drawable? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val chatWindow = this.chatWindow
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // A new SwipeTouchListener replaces the recycler's touch listener on every frame drawn
            // in the swipe state.
            recyclerView.setOnTouchListener(SwipeTouchListener(this, viewHolder, chatWindow))
        }
        // super moves the bubble by dX only below the threshold, so past 60dp the bubble stays
        // where it last was. The icon is also chosen only below the threshold, by direction: zero
        // or rightward gives the right icon.
        if (Math.abs(viewHolder.itemView.translationX) < ViewUtils2.dpToPx(swipeThreshold)) {
            val adapter = chatWindow.universalAdapter
            val item = adapter?.getItem(viewHolder.adapterPosition)
            if (item is ChatBubbleData2) {
                swipeIcon = if (viewHolder.itemView.translationX >= 0f) {
                    AtomicLibUtils.getDrawable(R.drawable.chat_ui_right_swipe_icon)
                } else {
                    AtomicLibUtils.getDrawable(R.drawable.chat_ui_left_swipe_icon)
                }
            }
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
        swipeIcon?.let { icon ->
            val isSwipingRight = viewHolder.itemView.translationX > 0f
            val translationX = viewHolder.itemView.translationX
            val currentTime = System.currentTimeMillis()
            // Capping the frame time at 17ms stops a long pause from jumping the animation. With
            // 180ms per full cycle, 17ms frames reach 1 in about 11 frames.
            val deltaTime = min(17L, currentTime - lastFrameTime)
            lastFrameTime = currentTime
            // The icon starts growing at 40% of the threshold, that is 24dp.
            val isReachedThreshold = Math.abs(translationX) >= ViewUtils2.dpToPx(swipeThreshold * 0.4f)
            if (isReachedThreshold) {
                if (iconProgress < 1f) {
                    iconProgress += deltaTime.toFloat() / 180f
                    // invalidate asks for another frame so the animation keeps running until it
                    // hits its limit.
                    if (iconProgress > 1f) iconProgress = 1f else viewHolder.itemView.invalidate()
                }
            } else if ((isSwipingRight && translationX <= 0f) || (!isSwipingRight && translationX >= 0f)) {
                iconProgress = 0f
            } else {
                if (iconProgress > 0f) {
                    iconProgress -= deltaTime.toFloat() / 180f
                    // Values under 0.1 snap to 0, so the icon vanishes rather than fading forever.
                    if (iconProgress < 0.1f) iconProgress = 0f else viewHolder.itemView.invalidate()
                }
            }
            val scale: Float
            val alpha: Float
            if (isReachedThreshold) {
                val baseProgress = iconProgress
                // The icon overshoots, then settles. Progress 0.4 gives scale 0.6 and alpha 127;
                // 0.8 gives 1.2; 0.9 gives 1.1; 1.0 gives 1.0.
                if (baseProgress <= 0.8f) {
                    scale = baseProgress / 0.8f * 1.2f
                } else {
                    val phase2Progress = (baseProgress - 0.8f) / 0.2f
                    scale = 1.2f - phase2Progress * 0.2f
                }
                alpha = 255f.coerceAtMost(baseProgress / 0.8f * 255f)
            } else {
                scale = iconProgress
                alpha = 255f.coerceAtMost(255 * iconProgress)
            }
            icon.alpha = alpha.toInt()
            // The icon's centre sits at half the bubble's offset, capped at half the threshold
            // (30dp).
            val clampedTranslationX = if (Math.abs(translationX) > ViewUtils2.dpToPx(swipeThreshold)) {
                ViewUtils2.dpToPx(swipeThreshold) / 2
            } else {
                (Math.abs(translationX) / 2).toInt()
            }
            val verticalCenter = (viewHolder.itemView.top +
                    viewHolder.itemView.measuredHeight / 2).toFloat()
            // The bounds reach iconSizeDp times scale on each side of the centre, so at scale 1
            // the icon is 24dp square.
            val left = (clampedTranslationX - ViewUtils2.dpIntToPx(iconSizeDp) * scale).toInt()
            val top = (verticalCenter - ViewUtils2.dpIntToPx(iconSizeDp) * scale).toInt()
            val right = (clampedTranslationX + ViewUtils2.dpIntToPx(iconSizeDp) * scale).toInt()
            val bottom = (verticalCenter + ViewUtils2.dpIntToPx(iconSizeDp) * scale).toInt()
            icon.setBounds(left, top, right, bottom)
            icon.draw(c)
            // Restores full alpha after drawing so the drawable is not left translucent for later
            // use.
            icon.alpha = 255
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}
