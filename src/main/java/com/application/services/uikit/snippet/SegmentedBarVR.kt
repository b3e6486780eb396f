/*
 * Renders SegmentedBarData in a SegmentedBarView that is built in code instead of inflated.
 * createViewHolder sizes the view and wraps it in a ViewBindingViewHolder. It also registers a
 * debounced click that hands this renderer and the holder to SegmentedBarClickListener. bind draws
 * the item through bindSegmentedBar when the holder's itemView is a SegmentedBarView, and
 * otherwise leaves the view as it is.
 */
package com.application.services.uikit.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.customviews.SegmentedBarView
import com.application.services.uikit.utils.bindSegmentedBar
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class SegmentedBarVR(val clickListener: ItemActionListener?) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(SegmentedBarData::class.java) {

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val n = item as SegmentedBarData
        val d = holder as ViewBindingViewHolder<*>
        (d.itemView as? SegmentedBarView)?.let {
            it.bindSegmentedBar(n)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val shellView = SegmentedBarView(parent.context)
        // The view is created without a parent, so it needs explicit params: full width, with
        // height wrapping its content.
        shellView.layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val viewHolder = ViewBindingViewHolder<SegmentedBarData>(shellView)
        // The click is attached once at creation rather than on every bind.
        shellView.setDebouncedClick(SegmentedBarClickListener(this, viewHolder))
        return viewHolder
    }
}
