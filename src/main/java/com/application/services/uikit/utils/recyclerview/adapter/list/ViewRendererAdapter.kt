/*
 * Sends each list item to the binder registered for its exact runtime class, using that binder's
 * index in registration order as the view type. The renderers and registeredTypes lists grow
 * together in register, so an index found in one is valid in the other. Every binder must be
 * registered before items of its type are shown. Attach and detach also give each holder a
 * lifecycle registry and fire impression tracking.
 */
package com.application.services.uikit.utils.recyclerview.adapter.list

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.WindowAttachListener
import java.lang.reflect.Type

abstract class ViewRendererAdapter<DATA : ListItem>(
    renderers: MutableList<in ItemViewBinder<DATA, ViewBindingViewHolder<DATA>>>,
    diffCallback: DiffUtil.ItemCallback<DATA>,
) : ListAdapter<DATA, ViewBindingViewHolder<DATA>>(diffCallback) {

    val renderers = ArrayList<ItemViewBinder<DATA, ViewBindingViewHolder<DATA>>>()

    val registeredTypes = ArrayList<Type>()

    init {
        if (renderers.isNotEmpty()) {
            for (renderer in renderers) {
                @Suppress("UNCHECKED_CAST")
                (renderer as? ItemViewBinder<DATA, ViewBindingViewHolder<DATA>>)?.let { register(it) }
            }
        }
    }

    fun getRendererIndex(item: ListItem): Int {
        val type = item::class.java
        // Matching compares the item's concrete class, so a subclass of a registered type is not
        // found and throws.
        val index = registeredTypes.indexOf(type)
        if (index == -1) {
            throw RuntimeException("ViewRenderer not registered for this type: $type")
        }
        return index
    }

    final override fun getItemViewType(position: Int): Int = getRendererIndex(getItem(position))

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<DATA> {
        @Suppress("UNCHECKED_CAST")
        return renderers[viewType].createViewHolder(parent) as ViewBindingViewHolder<DATA>
    }

    // Binding is done in the payloads overload.
    final override fun onBindViewHolder(holder: ViewBindingViewHolder<DATA>, position: Int) {
    }

    // override onBindViewHolder and bind data only if payloads are empty, if payloads are there
// then we call ItemViewBinder's bindWithPayloads method.
    override fun onBindViewHolder(holder: ViewBindingViewHolder<DATA>, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        val viewType = getRendererIndex(item)
        val itemViewBinder = renderers[viewType]
        // Non-empty payloads go to bindWithPayloads and empty ones go to a full bind. Either way,
        // the holder then also receives the item.
        if (payloads.isNotEmpty()) {
            itemViewBinder.bindWithPayloads(item, holder, payloads)
        } else {
            itemViewBinder.bind(item, holder)
        }
        holder.bind(item)
    }

    fun register(renderer: ItemViewBinder<DATA, ViewBindingViewHolder<DATA>>) {
        val type = renderer.itemType
        // A second binder for the same type is rejected, which keeps each view type pointing at
        // one binder.
        if (registeredTypes.contains(type)) {
            throw RuntimeException("ViewRenderer already registered for this type: $type")
        }
        registeredTypes.add(type)
        renderers.add(renderer)
    }

    final override fun onViewAttachedToWindow(holder: ViewBindingViewHolder<DATA>) {
        super.onViewAttachedToWindow(holder)
        // A new registry is created on every attach, owned by the view tree's lifecycle owner.
        // Without an owner the holder gets null, and the state changes below are skipped.
        holder.lifecycleRegistry = holder.binding?.root?.findViewTreeLifecycleOwner()?.let { LifecycleRegistry(it) }
        holder.lifecycleRegistry?.currentState = Lifecycle.State.CREATED
        holder.lifecycleRegistry?.currentState = Lifecycle.State.STARTED

        // This guards against NO_POSITION and against a position past the current list before the
        // item is read.
        if (holder.adapterPosition < itemCount && holder.adapterPosition != RecyclerView.NO_POSITION) {
            val data = getItem(holder.adapterPosition)
            if (data is TrackableItem) {
                if (data.shouldTrack()) {
                    data.trackImpression(holder.adapterPosition)
                }
            }
            if (holder is WindowAttachListener) {
                holder.onAttachToWindow()
            }
        }
    }

    final override fun onViewDetachedFromWindow(holder: ViewBindingViewHolder<DATA>) {
        super.onViewDetachedFromWindow(holder)
        // Moving to DESTROYED ends this registry, and the next attach replaces it.
        holder.lifecycleRegistry?.currentState = Lifecycle.State.DESTROYED

        if (holder is WindowAttachListener) {
            holder.onDetachFromWindow()
        }
    }

    final override fun onViewRecycled(holder: ViewBindingViewHolder<DATA>) {
        super.onViewRecycled(holder)
        renderers[holder.itemViewType]
    }
}
