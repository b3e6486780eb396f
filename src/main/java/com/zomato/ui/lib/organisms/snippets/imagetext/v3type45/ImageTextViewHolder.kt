/*
 * A list view holder bound to ZV3ImageTextSnippetDataType45 items that also holds a mutable border
 * for the background decoration.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.view.View
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ImageTextViewHolder : DataViewHolder<ZV3ImageTextSnippetDataType45>,
    BackgroundItem {

    constructor(view: View, appContextHolder: DataBindable<ZV3ImageTextSnippetDataType45>) : super(view, appContextHolder) {}

    /**
     * Starts null until something outside this class assigns it.
     */
    override var border: Border? = null

}
