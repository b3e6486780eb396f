/*
 * Binds a tag-and-text row into a TagTextSnippetType1Binding. It applies size and background
 * configs to the root, then the top tag, title, subtitle and right icon. createViewHolder attaches
 * the click listeners once per holder. Taps on the whole row and on the right icon both go to the
 * optional listener with the same holder; the clicked view tells them apart. If the holder's
 * binding is of another type, bindItem leaves the views untouched.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.uikit.databinding.TagTextSnippetType1Binding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTag
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class TagTextSnippetType1VR(
    val interactionListener: ItemActionListener? = null
) :
    ItemViewBinder<TagTextItemData, ViewBindingViewHolder<TagTextItemData>>(TagTextItemData::class.java) {

    companion object {}

    override fun bindItem(
        data: TagTextItemData,
        holder: ViewBindingViewHolder<TagTextItemData>
    ) {

        (holder.binding as? TagTextSnippetType1Binding)?.run {

            root.applySizeConfig(data.layoutConfigData)
            root.applyBackgroundConfig(data.bgConfigData)

            topTag.bindTag(data.tag)

            titleTv.bindTextView(data.title)
            subtitleTv.bindTextView(data.subtitle)

            rightIconTv.bindIconTextView(data.rightIconData)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<TagTextItemData> {
        val binding  =
            TagTextSnippetType1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<TagTextItemData>(binding)
        // Both listeners are set at creation, not in bindItem, so they capture the holder rather
        // than a data item.
        binding.root.setDebouncedClick {
            interactionListener?.onActionClick(binding.root, holder)
        }
        binding.rightIconTv.setDebouncedClick {
            interactionListener?.onActionClick(binding.rightIconTv, holder)
        }
        return holder
    }

}
