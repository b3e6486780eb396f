/*
 * Picks a renderer for each item by the item's exact runtime class. A class's position in
 * itemTypes serves as its view type. Items whose class has no renderer get SPACE_TYPE, which makes
 * an empty Space view that is never bound. Binding always runs through the payload overload, which
 * calls the renderer and then the holder's own bind.
 */
package com.application.services.uikit.utils.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import java.lang.reflect.Type

open class RendererAdapter<ITEM : ListItem>(list: List<ItemViewBinder<ITEM, ViewBindingViewHolder<ITEM>>>) :
    HelperAdapter<ITEM, RecyclerView.ViewHolder>() {
    val renderers: ArrayList<ItemViewBinder<ITEM, RecyclerView.ViewHolder>> = ArrayList()
    val itemTypes: ArrayList<Type> = ArrayList()

    /**
     * Renderers are registered in list order. A second renderer for the same item type throws,
     * which keeps each type mapped to exactly one view type.
     */
    init {
        if (list.isNotEmpty()) {
            for (binder in list) {
                val viewRenderer = binder as? ItemViewBinder<ITEM, RecyclerView.ViewHolder> ?: continue
                val itemType: Type = viewRenderer.itemType
                if (this.itemTypes.contains(itemType)) {
                    throw RuntimeException("ViewRenderer already registered for this type: $itemType")
                }
                this.itemTypes.add(itemType)
                this.renderers.add(viewRenderer)
            }
        }
    }

    /**
     * For example, with renderers registered for A and then B, A items get type 0, B items get
     * type 1, and items of any other class, subclasses included, get Int.MIN_VALUE.
     */
    override fun getItemViewType(position: Int): Int {
        val currentItem = items[position]
        val index: Int = itemTypes.indexOf(currentItem.javaClass)
        return if (index == -1) SPACE_TYPE else index
    }

    // Binding is done in the overload that takes payloads.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    /**
     * The view type is an index into renderers, and SPACE_TYPE is checked first because it is not
     * a valid index.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == SPACE_TYPE) {
            return SpaceViewHolder(parent.context)
        }
        return renderers[viewType].createViewHolder(parent)
    }


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Space holders have no renderer, so they return before any lookup by view type.
        if (holder is SpaceViewHolder) {
            return
        }
        val rendererForHeight: ItemViewBinder<ITEM, RecyclerView.ViewHolder> =
            renderers[holder.itemViewType]
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (holder is SpaceViewHolder) {
            return
        }

        val item = items[position]
        val index: Int = itemTypes.indexOf(item.javaClass)
        val rendererType = if (index == -1) SPACE_TYPE else index
        val renderer: ItemViewBinder<ITEM, RecyclerView.ViewHolder> = renderers[rendererType]
        // Non-empty payloads go to bindWithPayloads for a partial update. An empty payload list
        // means a full bind.
        if (payloads.isNotEmpty()) {
            renderer.bindWithPayloads(item, holder, payloads)
        } else {
            renderer.bind(item, holder)
        }
        (holder as? ViewBindingViewHolder<ITEM>)?.bind(item)
    }

    companion object {
        // View type for items without a registered renderer
        private const val SPACE_TYPE = Int.MIN_VALUE
    }

    /**
     * Holds an empty Space sized to wrap its content, so items without a renderer take up a slot
     * in the list.
     */
    class SpaceViewHolder(context: Context) :
        RecyclerView.ViewHolder(Space(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })
}
