/*
 * Declares a holder for TabSnippetType8Data that adds nothing to DataViewHolder. It only forwards
 * the item view and the DataBindable renderer to the base constructor.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetType8Data

class TabSnippetType8ViewHolder(view: View, viewRenderer: DataBindable<TabSnippetType8Data>) :
    DataViewHolder<TabSnippetType8Data>(
        view,
        viewRenderer
    )
