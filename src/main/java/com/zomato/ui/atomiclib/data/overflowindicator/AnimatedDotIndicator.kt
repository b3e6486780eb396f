/*
 * Draws indicator items as rounded bars, and fills the focused bar from left to right over several
 * frames by posting an invalidate of the host view every 40 ms. drawDot keeps the fill's start,
 * end and current x between calls, and resets them whenever the focused bar's start x changes.
 * update() stops the animation and refresh() turns it back on, while reset() drops any frame still
 * waiting on the handler.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference

class AnimatedDotIndicator(private val view: View?, private val itemId: Long? = null, weakReference: WeakReference<Context>) : DotIndicator(weakReference) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }


    private var animStartX: Float? = null
    private var animEndX: Float? = null
    private var animCurrentX: Float? = null
    private var animBottom: Float? = null

    /**
     * This offsets by the inherited spacing dimension rather than by the scroll position the base
     * class uses, so index 2 with spacing 6 gives 10.
     */
    override fun getIndexForPosition(index: Int): Int {
        return index * 2 + spacing
    }

    override fun isScrollable(): Boolean {
        return true
    }

    private var animating = true

    /**
     * The main-thread handler is built on first use, so calling reset() before any drawing still
     * creates it.
     */
    private val handlerLazyValue = lazy { Handler(Looper.getMainLooper()) }
    private val handler by handlerLazyValue

    override fun reset() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun update() {
        animating = false
    }

    override fun drawDot(canvas: Canvas?, x: Float, y: Float, index: Int, state: Int?, size: Int, scrolling: Boolean) {
        val padding = view?.context?.resources?.getDimension(R.dimen.sushi_spacing_nano) ?: DEFAULT_VALUE.toFloat()
        val previousStartX = x - index
        // The animation needs a positive itemId because it divides the step below, and while
        // animating the focused bar's base layer is drawn with inactivePaint.
        val isAnimated = animating && !scrolling && itemId != null && itemId > DEFAULT_VALUE
        canvas?.drawRoundRect(previousStartX, y, previousStartX + position, y + spacing, padding, padding,
                if (isAnimated || state != 4) inactivePaint else activePaint)

        if (!isAnimated) return

        // only the focused item is animated
        if (state != 4) return

        // reset all state variables to new values if startX is different for new item.
        if (animStartX != previousStartX) {
            // A new start x means a different bar is focused, so the fill starts again from that
            // bar's left edge.
            animStartX = previousStartX
            animEndX = position + previousStartX
            animCurrentX = previousStartX
            animBottom = y + spacing
        }

        // if animStartX becomes null then ignore rest of the code
        if (animStartX == null) return

        if (animCurrentX != null && animEndX != null && animCurrentX!! <= animEndX!!) {
            // draw an animated rectangle from the item start to [animCurrentX]
            canvas?.drawRoundRect(previousStartX, y,
                    animCurrentX!!, y + spacing,
                    padding, padding, activePaint)

            // increase [animCurrentX] for next animation
            val animFactor = if (animStartX != null && animEndX != null) {
                ((animEndX!! - animStartX!!) / itemId!!) * 40L * 1.5f
            } else null
            // Each 40 ms frame adds width / itemId * 40 * 1.5, so a 100 px bar with itemId 3000
            // grows 2 px per frame and fills in about 50 frames.
            if (animFactor != null && animCurrentX != null) {
                animCurrentX = animCurrentX!! + animFactor
            }

            // Next animation Trigger
            handler.postDelayed({
                // The redraw calls drawDot again, which moves the fill forward, and this repeats
                // until animCurrentX passes animEndX or reset() clears the queue.
                view?.invalidate()
            }, 40L)
            return
        }

        // animation is over, fill the complete box
        if (animCurrentX != null && animStartX != null && animEndX != null && animBottom != null) {
            // Once the fill passes its end, every later draw paints the whole bar active until the
            // start x changes.
            canvas?.drawRoundRect(animStartX!!, y,
                    animEndX!!, animBottom!!,
                    padding, padding, activePaint)
        }
    }

    override fun getStateSizeMap(): Map<Int, Int> {
        return mapOf(
                4 to ViewUtils2.dpToPixel(50f),
                3 to ViewUtils2.dpToPixel(40f),
                2 to ViewUtils2.dpToPixel(6.75f),
                1 to ViewUtils2.dpToPixel(3f)
        )
    }

    override fun refresh() {
        animating = true
    }
}
