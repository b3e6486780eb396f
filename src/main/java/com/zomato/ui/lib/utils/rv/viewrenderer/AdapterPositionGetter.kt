package com.zomato.ui.lib.utils.rv.viewrenderer

import kotlin.jvm.internal.Lambda

/**
 * Returns the holder's adapterPosition at the time of the call, not at creation. It can be
 * RecyclerView.NO_POSITION.
 */
class AdapterPositionGetter(val viewHolder: ToroVideoSnippetVR) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = viewHolder.adapterPosition
}
