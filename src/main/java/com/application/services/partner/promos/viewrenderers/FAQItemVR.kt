/*
 * Renders one FAQ entry as a question row whose answer shows only while the entry is expanded. The
 * whole row is tappable through FaqQuestionTapHandler, which receives the entry, this renderer and
 * the holder.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.promos.curator.FaqEntry
import com.application.services.partner.promos.databinding.AdsFaqItemBinding
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class FAQItemVR (
    val interactionListener: ItemActionListener? = null
) : ItemViewBinder<FaqEntry, ViewBindingViewHolder<*>>(FaqEntry::class.java) {

    /**
     * A new tap handler is attached on every bind, so a reused row reports its current entry and
     * not the one it showed before.
     */
    override fun bind(item: FaqEntry, holder: ViewBindingViewHolder<*>) {
        val binding = holder.binding as? AdsFaqItemBinding ?: return

        binding.apply {
            questionTv.text = item.question
            // A null isExpanded counts as collapsed, both here and for the icon rotation: the
            // answer stays hidden and the icon stays at 0 degrees.
            answerTv.isVisible = item.isExpanded ?: false
            answerTv.text = item.answer

            expandIcon.rotation = if (item.isExpanded == true) 180f else 0f

            // Debounced tap
            root.setDebouncedClick(FaqQuestionTapHandler(item, this@FAQItemVR, holder as ViewBindingViewHolder<FaqEntry>))
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        val binding = AdsFaqItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ViewBindingViewHolder<FaqEntry>(binding)
    }
}
