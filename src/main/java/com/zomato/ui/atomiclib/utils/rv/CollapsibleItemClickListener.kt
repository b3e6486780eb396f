/*
 * Callback for a collapsible button item tap; the data may be null.
 */
package com.zomato.ui.atomiclib.utils.rv

import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData

interface CollapsibleItemClickListener {
    fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?)
}
