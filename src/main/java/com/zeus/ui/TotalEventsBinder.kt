/*
 * Writes the count into the activity's totalEvents text as "Total Events: N".
 */
package com.zeus.ui

class TotalEventsBinder(private val activity: ZeusActivity) : (Int) -> Unit {

    override fun invoke(count: Int) {
        activity.totalEvents.text = "Total Events: $count"
    }
}
