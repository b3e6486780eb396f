package com.zomato.sushilib.organisms.stacks.page

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.sushilib.organisms.stacks.ExpandedItem
import com.zomato.sushilib.utils.view.ViewRectUtils
import java.util.concurrent.atomic.AtomicBoolean

class PullCollapseController(
    val activity: SushiPullCollapsibleActivity
) {
    lateinit var activityPageLayout: StackedPageLayout
    val animateTransitions = true
    var expandPending = false
    var expandFromRect: Rect? = null
    var actionBarHeight: Int = 0
    var pullCollapseEnabled = true
    var firstLaunch = false
    var suppressFinish: Boolean = false

    /** Set before a finish that should skip the collapse animation: the same switch as suppressFinish. */
    var animationsDisabled: Boolean
        get() = suppressFinish
        set(value) {
            suppressFinish = value
        }

    val transparentBackground: ColorDrawable = ColorDrawable(Color.TRANSPARENT)
    /**
     * Fades from transparent to 75% black; (0.75 * 255).toInt() gives alpha 191.
     */
    val backgroundTransition: TransitionDrawable = TransitionDrawable(
        arrayOf(
            transparentBackground,
            ColorDrawable(Color.argb((0.75 * 255).toInt(), 0, 0, 0))
        )
    )

    val transitionGuard = AtomicBoolean(false)

    fun expandOnEntry() {
        // Nothing animates, but expandPending is still set so onStart does not throw.
        if (!pullCollapseEnabled) {
            expandPending = true
            return
        }
        // True only when the intent carries an "expand_from_rect" Rect; expandFrom returns Unit,
        // so a non-null result means it ran.
        val expandRectAvailable = with(activity) {
            val intent = intent
            val rect = intent.getParcelableExtra<Rect>("expand_from_rect")
            rect?.let {
                expandFrom(it)
            }
        } != null

        if (!expandRectAvailable) {
            // no origin rect was passed, so expand from the bottom edge of the window
            expandPending = true
            ViewRectUtils.runWhenLaidOut(activityPageLayout, ExpandFromBottomAction(this))
        }
    }

    fun expandFrom(rect: Rect) {
        expandPending = true
        expandFromRect = rect
        // activityPageLayout is lateinit and must already be set by wrapInLayout; the block waits
        // for layout so sizes are measured.
        ViewRectUtils.runWhenLaidOut(activityPageLayout) {
            with(activityPageLayout) {
                if (firstLaunch) {
                    // Height is zeroed, then the page takes the origin rect's size and top offset
                    // and the size animation grows it from there.
                    resize(width, 0)

                    val expandedItem = ExpandedItem(rect, null)
                    if (isLaidOut || visibility == View.GONE) {
                        if (currentState != CollapsibleLayout.CollapsibleState.EXPANDED && currentState != CollapsibleLayout.CollapsibleState.EXPANDING) {
                            val expandedItemRect = expandedItem.expandedItemLocationRect
                            resize(
                                expandedItemRect.width(),
                                expandedItemRect.height()
                            )
                            translationY = expandedItemRect.top.toFloat()
                            applyTransition(animationDurationMillis)
                            startSizeAnimation(true, width, height, expandedItem)
                        }
                    } else {
                        // Not laid out and not GONE means no size to animate from.
                        throw IllegalAccessError("Width / Height not available to expand")
                    }
                } else {
                    // A restored activity shows the full page immediately.
                    expandWithoutAnimation()
                }
            }
        }
    }

    fun wrapInLayout(view: View): View {
        // The view is returned unwrapped and activityPageLayout stays unset.
        if (!pullCollapseEnabled) {
            return view
        }
        with(activity) {
            val layout = StackedPageLayout(this)
            layout.elevation = OrderingStateAndCurlRecorder.dpToPixels(view.context, 0f)
            layout.background = null

            // A transparent window lets the previous screen show around the expanding page.
            window.setBackgroundDrawable(transparentBackground)
            window.setTransitionBackgroundFadeDuration(200)

            if (pullCollapseEnabled) {
                // Pulling farther than the action bar height collapses the page.
                layout.setPullToCollapseThresholdDistance(actionBarHeight)
                layout.callbacks = PageCallbacks(this@PullCollapseController, layout, this)
            } else {
                layout.isPullToCollapseEnabled = false
                layout.expandWithoutAnimation()
            }

            layout.addView(view)
            activityPageLayout = layout
            return layout
        }
    }
}
