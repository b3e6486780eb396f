/*
 * Feeds a ViewPager one V2AeroBarItemViewWrapper per entry in items, reusing a tagged child where
 * one exists. Fill items and set interaction before the pager asks for pages. After a data change
 * the pager needs notifyDataSetChanged.
 */
package com.zomato.android.zcommons.aerobar

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zomato.commons.helpers.ListUtils
import java.lang.ref.WeakReference

class AeroBarPagerAdapterV2 : PagerAdapter() {

    var interaction: WeakReference<AeroBarView>? = null
    val items = ArrayList<AeroBarItem>()

    /**
     * POSITION_NONE marks every page stale on each data change, so the pager destroys and
     * re-creates all of them.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = ListUtils.getItemOrNull(position, items)
        // Looks for a child tagged with this position, using the boxed Int as the tag, before
        // building a new wrapper. The weak interaction reference is passed only when a wrapper is
        // created.
        val view = (container.findViewWithTag<View>(position) as? V2AeroBarItemViewWrapper) ?: let {
            V2AeroBarItemViewWrapper(container.context).apply {
                setInteraction(interaction)
            }
        }
        view.tag = position
        item?.let {
            view.bindData(it)
        }
        // Adding a view that already has a parent throws IllegalStateException, so a reused child
        // is not added again.
        if (view.parent !== container) container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
