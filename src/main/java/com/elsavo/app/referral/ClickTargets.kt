package com.elsavo.app.referral

import com.elsavo.app.v2.adapter.OnItemClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.ButtonActionListener

/*
 * The names ClickActionListener's branches call on listeners of other kits, each the member that
 * does it.
 */

/** An item action of the row at [order] (the list's item listener). */
fun OnItemClickListener.onItemAction(order: Int, label: String?, data: Any?) = onItemClick(order, label, data)

/** The alert's neutral button: a plain button click; nothing without a button. */
fun ButtonActionListener.onActionClicked(buttonData: ButtonData?) {
    buttonData?.let { onButtonClicked(it) }
}

/** A tracking entry's key: the table it goes to. */
val com.zomato.ui.atomiclib.uitracking.TrackingData.key: String?
    get() = tableName

/** A tracking entry's value: its payload. */
var com.zomato.ui.atomiclib.uitracking.TrackingData.value: String?
    get() = payload
    set(v) {
        payload = v
    }
