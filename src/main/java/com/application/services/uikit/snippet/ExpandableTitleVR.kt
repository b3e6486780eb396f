/*
 * Binds ExpandableTitleData to a card holding a title, an expand icon and a nested vertical
 * RecyclerView. createViewHolder inflates the layout once per holder, gives the nested list its
 * own ListAdapter built from vrList, and wires a debounced title click to
 * ExpandableTitleClickLambda. bind and bindWithPayloads both funnel into bindExpandableTitle,
 * which applies size and background config, sets the title text, and then chooses the icon's
 * visibility and rotation and the list's visibility from isExpandable and isExpanded. Children are
 * submitted to the nested adapter only when the list is shown.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.databinding.ExpandableTitleBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.valueIfTrue

class ExpandableTitleVR(val vrList : List<ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>>,
                        val itemListener: ItemActionListener? = null) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(ExpandableTitleData::class.java) {

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val n = item as ExpandableTitleData
        val d = holder as ViewBindingViewHolder<ExpandableTitleData>

        bindExpandableTitle(n, d)
    }

    private fun bindExpandableTitle(n: ExpandableTitleData, d: ViewBindingViewHolder<ExpandableTitleData>) {
        d.bind(n)
        // d.bind(n) has already run, so the holder still takes the item even when the binding is
        // not an ExpandableTitleBinding and nothing else is drawn.
        val b = d.binding as? ExpandableTitleBinding ?: return

        applySizeConfig(b.root, n.layoutConfigData)

        b.cardView.apply {
            n.bgConfigData.cornerRadius?.let {
                // cornerRadius is a dimension resource id resolved through the app context; when
                // it is null the card's current radius is left unchanged.
                radius = AppContextHolder.mContext.resources.getDimension(it)
            }
            this.setCardBackgroundColor(n.bgConfigData.bckColor)
        }

        b.tvTitle.bindTextView(n.title)

        val isExpandable = n.isExpandable
        val icon = b.expandableTitleIcon
        val rvList = b.rvList
        val fb = n.getChildren()
        // A null isExpandable counts as not expandable and takes the else branch.
        if (isExpandable == true) {
            icon.visibility = View.VISIBLE
            // A null isExpanded counts as collapsed, so the list is hidden and no children are
            // submitted.
            if (n.isExpanded == true) {
                rvList.visibility = View.VISIBLE
                (rvList.adapter as? ListAdapter)?.submitList(fb)
            } else {
                rvList.visibility = View.GONE
            }
            // the icon is turned upside down while the list is expanded
            icon.rotation = n.isExpanded?.valueIfTrue(180f) ?: 0f
        } else {
            // The icon is hidden here and made visible again in the expandable branch.
            icon.visibility = View.GONE
            // A non-expandable title always shows its children, because there is nothing to
            // collapse.
            rvList.visibility = View.VISIBLE
            (rvList?.adapter as? ListAdapter)?.submitList(fb)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val b = ExpandableTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val rv = b.rvList
        rv.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.VERTICAL, false)
        rv.setHasFixedSize(true)
        // Each holder gets its own adapter, but every adapter shares the same vrList binders.
        rv.adapter = ListAdapter(vrList)
        val d = ViewBindingViewHolder<ExpandableTitleData>(b)

        // The click handler is registered once per holder and receives the holder and this
        // renderer, not a bound item.
        b.tvTitle.setDebouncedClick(ExpandableTitleClickLambda(d, this))
        return d
    }

    override fun bindWithPayloads(item: ListItem, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val n = item as ExpandableTitleData
        val d = holder as ViewBindingViewHolder<ExpandableTitleData>

        super.bindWithPayloads(n, d, payloads)

        // Every payload that is an ExpandableTitleData triggers a full rebind from item n, not
        // from the payload. Two such payloads therefore rebind twice, and other payload types are
        // left to super.
        payloads.forEach { payload ->
            (payload as? ExpandableTitleData)?.run { this.let { bindExpandableTitle(n, d) } }
        }
    }
}
