package com.zomato.android.zcommons.filters.pills.view

import android.view.View
import com.zomato.android.zcommons.filters.data.FilterObject

/**
 * A pill's click listener: this haptic feedback plays first; an item that animates on select
 * and has not animated yet is marked and [animate]d (with true), any other tap goes to [listener]
 * as an update of [item].
 */
fun HapticFeedbackAction.attachSelectionListener(
    item: FilterObject.FilterItem,
    listener: PillView.PillListener?,
    animate: (Boolean) -> Unit,
): View.OnClickListener = View.OnClickListener {
    this()
    if (item.animateOnSelect == true && !item.hasAnimated) {
        item.hasAnimated = true
        animate(true)
    } else {
        listener?.onFilterItemUpdated(item)
    }
}
