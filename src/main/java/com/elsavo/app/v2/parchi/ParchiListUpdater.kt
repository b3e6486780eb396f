package com.elsavo.app.v2.parchi

internal class ParchiListUpdater(
    private val activity: HPParchiImageActivity
) : (MutableList<ResultWidgetV2<*>>) -> Unit {
    override fun invoke(list: MutableList<ResultWidgetV2<*>>) {
        // If the adapter is still null the list is dropped silently.
        activity.widgetAdapter?.submitList(list)
    }
}
