package com.application.services.partner.ads.viewrenderers

interface RefreshableListener {

    /**
     * Asks the implementer to reload its content.
     */
    fun refresh()

    /** A tap on a block that has no data yet ([tag] is the view's tag): reloads, as [refresh] does. */
    fun onItemClicked(tag: Any?) = refresh()

}
