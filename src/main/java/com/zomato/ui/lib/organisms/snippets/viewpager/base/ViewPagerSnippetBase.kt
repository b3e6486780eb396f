package com.zomato.ui.lib.organisms.snippets.viewpager.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager

/**
 * Base of the view pager snippets: a pager in [containerView] whose adapter each type builds from
 * the bound items.
 */
abstract class ViewPagerSnippetBase @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr) {

    val containerView: ViewPager = ViewPager(ctx)

    init {
        containerView.id = View.generateViewId()
        addView(containerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        onViewInflated(containerView)
    }

    abstract fun createAdapter(data: List<*>): BaseViewPagerAdapter<*>

    /** Called with the pager once the view is inflated; by default hands it to [setupView]. */
    open fun onViewInflated(view: View) = setupView(view)

    /** Per-type setup of the inflated pager; nothing by default. */
    open fun setupView(view: View) {}

    /** Rebuilds the pager's adapter for the given items. */
    fun setItems(items: List<*>?) {
        containerView.adapter = createAdapter(items.orEmpty())
    }
}
