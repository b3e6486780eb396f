/*
 * Renders a card with a title, subtitle, optional insight text and an expand icon, holding a
 * nested RecyclerView whose child rows appear only while the item is expanded. createViewHolder
 * gives the nested list an adapter whose child renderers share one ExpandableListInputInteractor,
 * and hooks the icon to ExpandToggleClickListener. bind fills the header, picks a linear or grid
 * layout from columnCount, then submits the child rows. bindWithPayloads refreshes only the child
 * rows or only the insight text. The grid spacing decoration is kept in the row's itemView tag, so
 * it is added once and can be removed later.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.promos.databinding.ExpandableListWithHeaderInputBinding
import com.application.services.partner.promos.viewmodels.PromoListCallbacks
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.UniversalListAdapter
import com.application.services.uikit.utils.recyclerview.helper.GridSpacingItemDecoration as GridItemDecorator
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide

class ExpandableListWithHeaderInputVR(val interactionListener: PromoListCallbacks? = null) :
    ItemViewBinder<ExpandableListWithHeaderInputRVData, ViewBindingViewHolder<*>>(
        ExpandableListWithHeaderInputRVData::class.java
    ) {
    private companion object {
        /**
         * Submits data.inputs to the nested adapter when expanded and null when collapsed. It
         * returns silently if the holder's binding is of another type, and the adapter cast relies
         * on createViewHolder having set a UniversalListAdapter.
         */
        fun ViewBindingViewHolder<*>.submitChildList(data: ExpandableListWithHeaderInputRVData) {
            with(binding as? ExpandableListWithHeaderInputBinding ?: return) {
                val adapter = rvGenericList.adapter as UniversalListAdapter
                adapter.submitList(if (data.isExpanded) data.inputs else null)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.promo_expandable_value_selector,
                parent,
                false)
        val binding = ExpandableListWithHeaderInputBinding.bind(view)
        val viewHolder = ViewBindingViewHolder<ExpandableListWithHeaderInputRVData>(binding)
        // One interactor per holder, built from this binding, renderer and holder, is passed to
        // every child renderer that takes one.
        val interactor = ExpandableListInputInteractor(binding, this, viewHolder)
        binding.rvGenericList.adapter = UniversalListAdapter(listOf<ItemViewBinder<*, *>>(
            TwoTextRadioWithListVR(interactor),
            SelectableButtonVR(interactor),
            CheckableItemVR(interactor),
            SpaceVR(),
            SimpleTextViewVR(),
            RadioChoiceVR(interactor),
            RadioInputDatesVR(interactor)
        ))
        // The toggle listener gets the same binding, renderer and holder as the interactor, and
        // taps on it are debounced.
        binding.tvExpandableIcon.setDebouncedClick(ExpandToggleClickListener(binding,
            this,
            viewHolder))
        return viewHolder
    }

    override fun bind(item: ExpandableListWithHeaderInputRVData, holder: ViewBindingViewHolder<*>) {
        with(holder.binding as? ExpandableListWithHeaderInputBinding ?: return) {
            // Marks the holder as not recyclable, so RecyclerView does not hand this view to
            // another position while that flag stays false.
            holder.setIsRecyclable(false)
            tvTitle.text = item.title
            tvSubtitle.text = item.subTitle
            tvExpandableIcon.rotation = if (item.isExpanded) 180F else 0F
            // Looks up the insight by insightKey; a null map or a missing key falls back to an
            // empty string.
            tvInsight.setTextOrHide(item.insightsMap?.get(item.insightKey) ?: "")
            rvGenericList.run {
                // A columnCount of 1, 0 or less gives a vertical linear list and drops any stored
                // grid decoration; a columnCount of 3 gives a grid with 3 spans.
                if (item.columnCount <= 1) {
                    layoutManager = LinearLayoutManager(context)
                    // The tag holds the decoration added by an earlier grid bind, and clearing it
                    // lets a later grid bind add a new one.
                    holder.itemView.tag?.let { it1 ->
                        removeItemDecoration(it1 as GridItemDecorator)
                        holder.itemView.tag = null
                    }
                } else {
                    layoutManager = GridLayoutManager(context, item.columnCount)
                    // The decoration is added only while the tag is empty, so repeated grid binds
                    // do not stack extra spacing.
                    if (holder.itemView.tag == null) {
                        val space =
                            AppContextHolder.mContext.resources.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_spacing_base)
                        val decoration = GridItemDecorator(space)
                        holder.itemView.tag = decoration
                        addItemDecoration(decoration)
                    }
                }
            }
            // Runs last, after the layout manager is chosen, to fill or clear the child rows
            // according to isExpanded.
            holder.submitChildList(item)
        }
    }

    override fun bindWithPayloads(item: ExpandableListWithHeaderInputRVData, holder: ViewBindingViewHolder<*>, payloads: List<Any>) {
        with(holder.binding as? ExpandableListWithHeaderInputBinding ?: return) {
            // Each payload is handled on its own, and values other than these two strings are
            // ignored. "Child" redraws every child row without submitting a new list. "Insights"
            // recomputes only the insight text and leaves the title, layout and expand state
            // unchanged.
            payloads.forEach {
                when (it) {
                    "Child" -> {
                        val adapter = rvGenericList.adapter as UniversalListAdapter
                        adapter.notifyDataSetChanged()
                    }

                    "Insights" -> {
                        tvInsight.setTextOrHide(item.insightsMap?.get(item.insightKey) ?: "")
                    }
                }
            }
        }
    }

}
