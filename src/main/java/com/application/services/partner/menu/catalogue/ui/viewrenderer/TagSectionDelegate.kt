/*
 * Renders a tag selector row with a title, a subtitle and a nested vertical list whose rows are
 * drawn by the binders passed in. Each holder gets its own nested adapter and tag-area click
 * handler when it is created. Bind then sizes the row, sets its texts and replaces the nested
 * rows, while a selection-change payload only resubmits the rows. All three companion payloads are
 * the same object, so each one takes that resubmit path.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.menu.catalogue.ui.model.ItemTagSelectorData
import com.application.services.partner.menu.databinding.MenuRowBinding
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class TagSectionDelegate(
    val interactionListener: ItemActionListener,
    vrList: List<ItemViewBinder<*, *>>
) : ItemViewBinder<ItemTagSelectorData, ViewBindingViewHolder<ItemTagSelectorData>>(ItemTagSelectorData::class.java) {

    /**
     * The same binder list backs the nested adapter of every holder this delegate creates.
     */
    private val delegates = vrList

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<ItemTagSelectorData> {
        val binding = MenuRowBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.view_item_tag_selector, parent, false)
        )
        val container = ViewBindingViewHolder<ItemTagSelectorData>(binding)

        // The nested adapter and layout manager are set once per holder, so bind and payload binds
        // only need to submit lists.
        binding.rvList.adapter = ListAdapter(delegates)
        binding.rvList.layoutManager = LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
        binding.tagLayout.setDebouncedClick(
            TagRootClickHandler(
                    this@TagSectionDelegate,
                    container
                )
        )
        return container
    }

    override fun bind(item: ItemTagSelectorData, holder: ViewBindingViewHolder<ItemTagSelectorData>) {
        // A holder with another binding type is skipped.
        val binding = holder.binding as? MenuRowBinding ?: return
        binding.root.applySizeConfig(item.layoutConfigData)
        binding.tvTitle.bindTextView(item.title)
        binding.tvSubtitle.bindTextView(item.subtitle)

        (binding.rvList.adapter as? ListAdapter)?.submitList(null)
        (binding.rvList.adapter as? ListAdapter)?.submitList(item.rvDataList)
    }

    override fun bindWithPayloads(
        item: ItemTagSelectorData,
        holder: ViewBindingViewHolder<ItemTagSelectorData>,
        payloads: List<Any>
    ) {
        // The parent's payload handling runs before the payloads are checked here.
        super.bindWithPayloads(item, holder, payloads)
        payloads.forEach { payload ->
            val binding = holder.binding as? MenuRowBinding ?: return@forEach
            // Payloads of other kinds fall through without effect. Here the list is resubmitted
            // without first submitting null, unlike in bind.
            when (payload) {
                is TagSectionPayload.TagSelectionChangePayload -> {
                    (binding.rvList.adapter as? ListAdapter)?.submitList(item.rvDataList)
                }
            }

        }
    }

    /**
     * Because the three values are one object, bindWithPayloads cannot tell an MRP tag or option
     * change from a selection change.
     */
    companion object {
        /** The payload of a changed selection among the row's tags (its list is resubmitted). */
        val SelectionPayload: TagSectionPayload = TagSectionPayload.TagSelectionChangePayload

        /** The payload of a changed MRP tag selection (handled as a selection change). */
        val MrpTagChangedPayload: TagSectionPayload = TagSectionPayload.TagSelectionChangePayload

        /** The payload of changed tag options (handled as a selection change). */
        val OptionUpdatePayload: TagSectionPayload = TagSectionPayload.TagSelectionChangePayload
    }
}
