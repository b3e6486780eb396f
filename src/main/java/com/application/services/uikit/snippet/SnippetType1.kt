/*
 * Supplies the RecyclerView row for SnippetType1RvData items: createViewHolder inflates
 * view_snippet_type_1 and wraps its binding in a ViewBindingViewHolder, and bindItem later casts
 * that holder's binding back to copy the item's title, subtitle and parsed icon font into it.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.databinding.SnippetType1Binding
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setTextOrHide

class SnippetType1 : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(SnippetType1RvData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SnippetType1Binding.bind(LayoutInflater.from(parent.context).inflate(R.layout.view_snippet_type_1, parent, false))
        return ViewBindingViewHolder<SnippetType1RvData>(binding)
    }

    override fun bindItem(item: ListItem, holder: RecyclerView.ViewHolder) {
        // Hard cast: any ListItem other than SnippetType1RvData that reaches this binder throws
        // here.
        val data = item as SnippetType1RvData
        // If the holder carries some other binding, the safe cast below yields null and nothing is
        // bound.
        val viewBinding = (holder as ViewBindingViewHolder<*>).binding
        (viewBinding as? SnippetType1Binding)?.apply {
            setTextOrHide(tvTitle, data.title)
            setTextOrHide(tvSubtitle, data.subtitle)
            setTextOrHide(icon, data.parsedIconFont)
        }
    }
}
