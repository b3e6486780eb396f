package com.application.services.partner.order.ui.viewholders

import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.order.models.orders.OrderUIData
import com.application.services.uikit.customviews.ZigzagClippedLayout
import com.application.services.uikit.customviews.ZigzagLayoutData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.ui.atomiclib.atom.ZSeparator

/** The order card's zigzag edge (the card's root is a ZigzagClippedLayout); null removes it. */
fun FrameLayout.setZigzagData(data: ZigzagLayoutData?) {
    (this as? ZigzagClippedLayout)?.setZigzagData(data)
}

/** The overlay's top separator line (a ZSeparator in the card's layout). */
fun View.setZSeparatorType(type: Int) {
    (this as? ZSeparator)?.setZSeparatorType(type)
}

fun View.setSeparatorColor(color: Int) {
    (this as? ZSeparator)?.setSeparatorColor(color)
}

/** The card's background config. */
val OrderUIData.bgConfig: BgConfigData
    get() = bgConfigData

/** A list adapter over the card's shared binder list. */
fun ListAdapter(items: MutableList<in ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>>): ListAdapter =
    ListAdapter(items.filterIsInstance<ItemViewBinder<*, *>>())
