package com.zomato.sushilib.organisms.stacks.page

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.zomato.sushilib.organisms.stacks.ExpandedItem

open class SushiPullCollapsibleActivity : AppCompatActivity() {
    val pullHelper = PullCollapseController(this)
    /**
     * An armed suppressFinish, disabled pull-collapse or missing origin rect finishes at once;
     * otherwise finishing becomes a collapse animation toward expandFromRect.
     */
    final override fun finish() {
        if (pullHelper.suppressFinish) {
            // Consumed here, so only this one finish skips the animation.
            pullHelper.suppressFinish = false
            super.finish()
            return
        } else if (!pullHelper.pullCollapseEnabled) {
            super.finish()
            return
        }
        val rect = pullHelper.expandFromRect
        if (rect == null) {
            super.finish()
            return
        }
        with(pullHelper.activityPageLayout) {
            val expandedItem = ExpandedItem(rect, null)
            // While collapsed or collapsing, the call does nothing, so repeated finish() calls
            // don't restart the animation.
            if (currentState != CollapsibleLayout.CollapsibleState.COLLAPSED && currentState != CollapsibleLayout.CollapsibleState.COLLAPSING) {
                val expandedItemRect = expandedItem.expandedItemLocationRect
                val targetWidth = expandedItemRect.width()
                val targetHeight = expandedItemRect.height()
                // A zero-width origin falls back to the current width, so only the height
                // animates.
                startSizeAnimation(false, if (targetWidth == 0) width else targetWidth, targetHeight, expandedItem)
                internalStateCallbacks.show()
                // listeners are notified from the last added to the first
                for (i in stateListeners.size - 1 downTo 0) {
                    stateListeners[i].onCollapseAnimationStarted(animationDurationMillis)
                }
                currentState = CollapsibleLayout.CollapsibleState.COLLAPSING
            }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(pullHelper) {
            // Off unless the launching intent sets EXTRA_PULL_COLLAPSE_ALLOW, overriding the
            // controller's default of true.
            pullCollapseEnabled = activity.intent.getBooleanExtra(EXTRA_PULL_COLLAPSE_ALLOW, false)
            val enabled = pullCollapseEnabled
            // Only a fresh creation animates the expansion; a restored activity expands at once.
            firstLaunch = savedInstanceState == null
            if (animateTransitions && enabled) {
                with(activity) {
                    overridePendingTransition(0, 0)
                }
            }
            with(activity) {
                val attrs = obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
                // Becomes the pull distance that triggers collapse; 0 when the theme defines none.
                val actionHeight = attrs.getDimensionPixelSize(0, 0)
                attrs.recycle()
                pullHelper.actionBarHeight = actionHeight
            }
        }
    }

    final override fun onStart() {
        super.onStart()
        // Every setContentView variant calls expandOnEntry, which sets expandPending.
        if (!pullHelper.expandPending) {
            throw AssertionError("This activity wasn't expanded when it was created " +
                    "You have to call setContentView either through conventional way or through " +
                    "passing null ")
        }
    }

    override fun setContentView(view: View?) {
        with(pullHelper) {
            // A null view is never set, but expandOnEntry still runs so onStart passes.
            view?.let { super.setContentView(pullHelper.wrapInLayout(view)) }
            expandOnEntry()
        }
    }

    final override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        with(pullHelper) {
            super.setContentView(view?.let { wrapInLayout(it) }, params)
            expandOnEntry()
        }
    }

    final override fun setContentView(layoutResId: Int) {
        with(pullHelper) {
            val view = if (!pullCollapseEnabled) null else {
                with(activity) {
                    val inflater = layoutInflater
                    val root = findViewById<ViewGroup>(android.R.id.content)
                    val view = inflater.inflate(layoutResId, root, false)
                    wrapInLayout(view)
                }
            }
            view?.let { super.setContentView(view) } ?: super.setContentView(layoutResId)
            expandOnEntry()
        }
    }

    companion object {
        const val EXTRA_PULL_COLLAPSE_ALLOW = "enable_pull_collapse"
    }
}
