/*
 * A generic list view holder for any SnippetItem, which also holds a mutable border as a
 * BackgroundItem.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder

class SnippetViewHolder : DataViewHolder<SnippetItem>, BackgroundItem {
    /**
     * Builds the holder without a DataBindable and passes only the view to the base class.
     */
    constructor(view: View) : super(view) {}

    constructor(view: View, appContextHolder: DataBindable<SnippetItem>) : super(view, appContextHolder) {}

    // BackgroundItem: the border the list's background decoration draws round this item.
    override var border: com.zomato.ui.atomiclib.data.image.Border? = null
}
