package com.application.services.partner.ui.fragments

/**
 * Work posted to a view's queue so it runs after layout; kind picks how target and payload are
 * read. Kind 2 scrolls the More screen's list to the payload position (nothing for null), once the
 * binding is still there.
 */
class DeferredAction(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val fragment = target as MoreFragment
                val position = payload as Int? ?: return
                fragment.binding?.rvMore?.scrollToPosition(position)
            }
        }
    }
}
