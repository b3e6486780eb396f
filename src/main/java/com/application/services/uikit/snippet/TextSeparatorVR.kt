/*
 * Binds a TextSeparatorData to an inflated text-separator layout. createViewHolder inflates the
 * layout without attaching it to the parent. bind then applies the size config and sets the title
 * and subtitle. It then styles the separators on both sides with the same type and color taken
 * from the item's lineSeparatorData.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.uikit.databinding.LayoutTextSeparatorBinding
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class TextSeparatorVR : ItemViewBinder<TextSeparatorData, ViewBindingViewHolder<LayoutTextSeparatorBinding>>(
    TextSeparatorData::class.java,
) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<LayoutTextSeparatorBinding> {
        // Passing parent only supplies layout params for inflation; attaching the view is left to
        // the caller.
        return ViewBindingViewHolder(
            LayoutTextSeparatorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * If the holder's binding is not a LayoutTextSeparatorBinding, the safe cast below makes this
     * bind do nothing.
     */
    override fun bind(item: TextSeparatorData, holder: ViewBindingViewHolder<LayoutTextSeparatorBinding>) {

        (holder.binding as? LayoutTextSeparatorBinding)?.apply {

            applySizeConfig(root, item.layoutConfigData)

            textSeparatorText.bindTextView(item.text)
            textSeparatorSubtitle.bindTextView(item.subtitle)

            val lineSeparatorData = item.lineSeparatorData

            // Both lines get identical settings on every bind, so the two sides always match and a
            // recycled view keeps no style from an earlier item.
            leftSeparator.apply {
                setZSeparatorType(lineSeparatorData.separatorType)
                setSeparatorColor(lineSeparatorData.separatorColor)
            }
            rightSeparator.apply {
                setZSeparatorType(lineSeparatorData.separatorType)
                setSeparatorColor(lineSeparatorData.separatorColor)
            }
        }
    }
}
