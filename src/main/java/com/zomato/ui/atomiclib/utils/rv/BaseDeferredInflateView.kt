package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicLibUtils

/**
 * Base view whose layout is inflated on demand through [inflate2].
 */
abstract class BaseDeferredInflateView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0) {

    /**
     * inflateDefault inflates with no extra work after the layout is added.
     */
    companion object {
        const val DEFAULT_FLAGS = 0
        fun inflateDefault(it: BaseDeferredInflateView) { it.inflate2 {} }
    }

    var inflated = false
    /**
     * Actions queued before inflation run once, in order, right after the view is added, then the
     * list is emptied.
     */
    val pendingActions = ArrayList<BaseDeferredInflateView.() -> Unit>()

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun onInflatedViewAdded(it: View?) {}

    /**
     * Called with the inflated view once it is added; subclasses find and bind their child views
     * here.
     */
    open fun onViewInflated(view: View) {}

    init {
        // Fills the parent's width and wraps its height, so it may take no space until content is
        // added.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Inflates the layout from [getLayoutId] and adds it to this view, then runs [onInflate].
     */
    open fun inflate2(onInflate: () -> Unit) {
        AtomicLibUtils.providers?.onStop()
        // The view is inflated without attaching, so that addInflatedView can add it once the
        // placeholder is gone.
        LayoutInflater.from(context).inflate(getLayoutId(), this, false).apply {
            addInflatedView(this, onInflate)
        }
    }

    /**
     * Only this method can make [inflated] as true.
     * Replaces the ghost view with the inflated view and runs the pending actions.
     */
    fun addInflatedView(view: View?, onInflate: () -> Unit) {
        // The placeholder view is removed first so only the real content stays in the frame.
        findViewById<View>(R.id.ghost_view)?.let { ghostView -> removeView(ghostView)}
        addView(view)
        // Set before the callbacks run, so code inside them sees the view as inflated.
        inflated = true
        onInflatedViewAdded(view)
        view?.let { onViewInflated(it) }
        onInflate()

        pendingActions.forEach { it(this) }
        pendingActions.clear()
    }

    open fun getShimmerView(): View? = null
}
