/*
 * Builds and fills RecyclerView rows for SnippetType2RVData in two steps: createViewHolder
 * inflates view_snippet_type_2 into a ViewBindingViewHolder, and bindItem reads that binding back
 * to set the title, subtitle, deeplink text and icon.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.databinding.SnippetType2Binding
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setTextOrHide

class SnippetType2 : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(SnippetType2RVData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false takes layout params from parent but leaves attaching
        // the row to RecyclerView.
        val binding = SnippetType2Binding.bind(LayoutInflater.from(parent.context).inflate(R.layout.view_snippet_type_2, parent, false))
        return ViewBindingViewHolder<SnippetType2RVData>(binding)
    }

    override fun bindItem(item: ListItem, holder: RecyclerView.ViewHolder) {
        // Throws if an item of another type is passed, while a holder whose binding isn't
        // SnippetType2Binding is skipped by the safe cast below.
        val data = item as SnippetType2RVData
        val binding = (holder as ViewBindingViewHolder<*>).binding
        (binding as? SnippetType2Binding)?.apply {
            setTextOrHide(tvTitle, data.title)
            setTextOrHide(tvSubtitle, data.subtitle)
            setTextOrHide(tvDeeplink, data.deeplinkText)
            setTextOrHide(icon, data.icon)
        }
    }
}
