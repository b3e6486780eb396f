package com.zomato.ui.lib.organisms.snippets.viewpager.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter of the view pager snippets: one page view per item, made by [createView] and bound
 * with that item.
 */
abstract class BaseViewPagerAdapter<T>(private val items: List<T>?) : PagerAdapter() {

    abstract fun createView(context: Context): BaseViewPagerItemView<T>

    override fun getCount(): Int = items?.size ?: 0

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = createView(container.context)
        view.setData(items?.getOrNull(position))
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
