package com.application.services.uikit.utils.recyclerview.adapter

import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

@Suppress("UNCHECKED_CAST")
class ListItemAdapter constructor(list: List<ItemViewBinder<out ListItem, out RecyclerView.ViewHolder>>) :
    RendererAdapter<ListItem>(list as List<ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>>) {
    private val handler by lazy {
        // The no-argument Handler uses the Looper of the thread that first binds, normally the
        // main thread.
        Handler()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)

        // Posting defers the notification until after the current bind pass. Calling
        // notifyItemChanged directly while RecyclerView is laying out throws. The bind that it
        // brings carries a payload and posts no other.
        if (payloads.isEmpty()) handler.post { notifyItemChanged(position, Unit) }
    }
}
