/*
 * Binds a V2MultiLineTextSnippetType5RvData to its inflated layout inside a RecyclerView.
 * createViewHolder inflates the layout without attaching it to the parent and keeps the binding in
 * a ViewBindingViewHolder. bind then applies the item's background and size settings to the root
 * view and hands title, subtitle, icon and image to the shared binding helpers. Both steps depend
 * on the holder made here being the one bind receives later.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.databinding.V2MultiLineTextSnippetType5Binding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class V2MultiLineTextSnippetType5VR :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(
        V2MultiLineTextSnippetType5RvData::class.java
    ) {
    /**
     * Passing false leaves attaching the view to the RecyclerView, while the parent still supplies
     * the layout params.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewBindingViewHolder<V2MultiLineTextSnippetType5RvData>(
            V2MultiLineTextSnippetType5Binding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_v2_multi_line_text_snippet_type_5,
                    parent,
                    false
                )
            )
        )

    /**
     * The item cast throws for any other model type, while the binding cast is safe, so a holder
     * with another binding is left untouched.
     */
    override fun bind(item: ListItem, viewHolder: RecyclerView.ViewHolder) {
        val data = item as V2MultiLineTextSnippetType5RvData
        val viewBinding = (viewHolder as ViewBindingViewHolder<*>).binding as? V2MultiLineTextSnippetType5Binding
        viewBinding?.run {
            // Background and size come from the holders directly, the same values the item's
            // overriding properties read.
            val bgConfig = data.bgConfigHolder.config
            root.applyBackgroundConfig(bgConfig)
            root.applySizeConfig(data.layoutConfigHolder.layoutConfig)
            tvTitle.bindTextView(data.title)
            tvSubtitle.bindTextView(data.subtitle)
            icStart.bindIconTextView(data.leftIconData)
            ivStart.bindImageView(data.image)
        }
    }
}
