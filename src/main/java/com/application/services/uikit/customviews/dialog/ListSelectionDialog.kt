package com.application.services.uikit.customviews.dialog

import android.content.Context
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * The list dialog ([ListDialog]) as the selection screens open it, with loosely typed lists: the
 * renderers of the rows and the rows themselves (entries that are not list rows are left out),
 * [widthRatio] of the screen wide.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ListSelectionDialog(context: Context, renderers: List<*>, items: List<*>, widthRatio: Float = 0.8f): ListDialog =
    ListDialog(
        context,
        renderers.filterIsInstance<ItemViewBinder<*, *>>() as List<ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>>,
        items.filterIsInstance<ListItem>(),
        widthRatio
    )
