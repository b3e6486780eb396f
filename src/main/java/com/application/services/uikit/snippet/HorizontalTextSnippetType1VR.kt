/*
 * Shows one row of four title text views over a background, with an optional separator.
 * createViewHolder inflates the layout and stores its generated binding in the holder. bindItem
 * takes that binding back, applies the outer background and size config to the root and the inner
 * background to container, then binds each title and the separator.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.databinding.HorizontalTextSnippetType1Binding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class HorizontalTextSnippetType1VR :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(
        HorizontalTextSnippetType1RvData::class.java
    ) {

    override fun bindItem(item: ListItem, holder: RecyclerView.ViewHolder) {
        val rvData = item as HorizontalTextSnippetType1RvData
        val viewHolder = holder as ViewBindingViewHolder<*>
        // A holder carrying any other binding type is skipped, leaving the row unchanged.
        val binding = viewHolder.binding as? HorizontalTextSnippetType1Binding ?: return

        binding.root.applyBackgroundConfig(rvData.rootContainerBgConfigData)
        binding.container.applyBackgroundConfig(rvData.bgConfigData)
        binding.root.applySizeConfig(rvData.layoutConfigData)

        binding.tvTitle1.bindTextView(rvData.title1)
        binding.tvTitle2.bindTextView(rvData.title2)
        binding.tvTitle3.bindTextView(rvData.title3)
        binding.tvTitle4.bindTextView(rvData.title4)

        // A null flag counts as false, and GONE, unlike INVISIBLE, also frees the separator's
        // space.
        binding.separator.visibility =
            if (rvData.shouldShowSeparator == true) View.VISIBLE else View.GONE
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false lets the root take RecyclerView layout params
        // from the XML, while the RecyclerView does the attaching itself.
        val binding = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_horizontal_text_snippet_type_1_snippet,
            parent,
            false
        ).let { mainView ->
            HorizontalTextSnippetType1Binding.bind(mainView)
        }

        return ViewBindingViewHolder<HorizontalTextSnippetType1RvData>(binding)
    }
}
