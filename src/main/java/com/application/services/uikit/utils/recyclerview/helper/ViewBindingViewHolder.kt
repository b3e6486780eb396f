package com.application.services.uikit.utils.recyclerview.helper

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class ViewBindingViewHolder<T> : RecyclerView.ViewHolder {

    var binding: ViewBinding? = null
    /**
     * Lifecycle Registry of each view holder
     */
    var lifecycleRegistry: LifecycleRegistry? = null

    var item: T? = null

    /**
     * The root of the binding becomes the item view.
     */
    constructor(viewBinding: ViewBinding): this(viewBinding.root, viewBinding)

    constructor(view: View, binding: ViewBinding): super(view) {
        // binding is assigned first, so the registry is created from its root.
        this.binding = binding
        lifecycleRegistry = this.binding?.root?.let { it.findViewTreeLifecycleOwner() }?.let { LifecycleRegistry(it) }.apply {
            this?.currentState = Lifecycle.State.INITIALIZED
        }
    }

    constructor(rootView: View): super(rootView) {
        lifecycleRegistry = rootView.findViewTreeLifecycleOwner()?.let { LifecycleRegistry(it) }.apply {
            this?.currentState = Lifecycle.State.INITIALIZED
        }
    }

    /**
     * Stores the item, then executes pending data binding so views update now rather than on the
     * next frame.
     */
    open fun bind(item: T) {
        this.item = item
        (binding as? ViewDataBinding)?.executePendingBindings()
    }

    /** The row of this holder (its item and current adapter position), for the events it reports. */
    fun getEventId(): com.application.services.uikit.utils.recyclerview.helper.list.ItemEventId =
        com.application.services.uikit.utils.recyclerview.helper.list.ItemEventId(
            item as? com.application.services.uikit.utils.recyclerview.data.list.ListItem,
            bindingAdapterPosition
        )

    /** Runs [block] on the binding when it is a [B]; a holder with another binding is left as it is. */
    inline fun <reified B : ViewBinding> runWithBinding(block: B.() -> Unit) {
        (binding as? B)?.block()
    }
}
