package com.elsavo.app.v2.documents

/**
 * Replaces the adapter's items with the emitted widget list.
 */
class RestPersonalWidgetsObserver(private val activity: HpRestPersonalDetailsActivity) :
    (List<*>) -> Unit {
    override fun invoke(p1: List<*>) {
        val widgets = p1
        (activity.adapter.value).updateItems(widgets)
    }
}
