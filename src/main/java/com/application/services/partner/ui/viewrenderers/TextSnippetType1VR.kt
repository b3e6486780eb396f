/*
 * Binds TextSnippetType1RvData items into the LayoutTextSnippetType1Binding row of a recycler
 * list. createViewHolder runs once per holder: it inflates the layout and attaches debounced click
 * handlers to the right icon and the row root, each given the holder and this renderer, which
 * exposes interactionListener. bind runs for every item shown and resets each view it touches,
 * because holders are reused. Containers and tags are bound even when their data is null and are
 * then hidden by visibility, and the touch listener is cleared before it is set again.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.databinding.LayoutTextSnippetType1Binding
import com.application.services.uikit.utils.AlphaTouchListener
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTag
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class TextSnippetType1VR(
    val interactionListener: ItemActionListener? = null
) : ItemViewBinder<TextSnippetType1RvData, ViewBindingViewHolder<*>>(TextSnippetType1RvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<TextSnippetType1RvData> {
        val binding: LayoutTextSnippetType1Binding =
            LayoutTextSnippetType1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<TextSnippetType1RvData>(binding)

        binding.tvRightIcon.tag = "popup_window_view"
        // The icon gets its own debounced handler, separate from the root's, and both are attached
        // once per holder rather than on every bind.
        binding.tvRightIcon.setDebouncedClick(TextSnippetClickHandler(holder, this))
        binding.root.setDebouncedClick(TextSnippetClickListener(holder, this))

        return holder
    }

    override fun bind(
        item: TextSnippetType1RvData,
        holder: ViewBindingViewHolder<*>,
    ) {
        // Returns without binding when the holder has no binding or one of another layout type,
        // leaving the views showing whatever they held before.
        val binding = holder.binding ?: return

        val textBinding = binding as? LayoutTextSnippetType1Binding ?: return

        with(textBinding) {
            root.applyBackgroundConfig(item.bgConfigData)
            root.applySizeConfig(item.layoutConfigData)

            tvTitle.bindTextView(item.title)
            tvSubtitle.bindTextView(item.subtitle)

            topTag.bindTag(item.topTag)
            tag.bindTag(item.tag)
            tvRightIcon.bindIconTextView(item.rightIcon)

            // Both containers are bound even when null, with nulls passed through, and then
            // hidden. Visibility depends only on whether the container object exists, not on
            // whether its title or subtitle is set.
            val left = item.leftContainer
            leftContainer.applyBackgroundConfig(left?.bgConfigData)
            leftContainer.applySizeConfig(left?.layoutConfigData)
            leftContainerTitleTv.bindTextView(left?.title)
            leftContainerSubtitleTv.bindTextView(left?.subtitle)
            leftContainer.isVisible = left != null

            val right = item.rightContainer
            rightContainer.applyBackgroundConfig(right?.bgConfigData)
            rightContainer.applySizeConfig(right?.layoutConfigData)
            rightContainerTitleTv.bindTextView(right?.title)
            rightContainerSubtitleTv.bindTextView(right?.subtitle)
            rightContainer.isVisible = right != null

            // Only the first three bottom tags are shown. getOrNull passes null for missing slots,
            // so a two-tag list binds tagThree with null, and a fourth or later tag is ignored.
            tagOne.bindTag(item.bottomTags?.getOrNull(0))
            tagTwo.bindTag(item.bottomTags?.getOrNull(1))
            tagThree.bindTag(item.bottomTags?.getOrNull(2))
            tagsFlowLayout.isVisible = !item.bottomTags.isNullOrEmpty()

            // Cleared first so a reused view does not keep the scale feedback from an earlier item
            // that had enableTouchFeedback set to true.
            root.setOnTouchListener(null)
            if (item.enableTouchFeedback) {
                root.setOnTouchListener(AlphaTouchListener(AlphaTouchListener.TouchFeedbackType.TYPE_SCALE))
            }
        }
    }
}
