package com.application.services.partner.ads.viewrenderers

interface RefreshableListener {

    /**
     * Asks the implementer to reload its content.
     */
    fun refresh()

}
