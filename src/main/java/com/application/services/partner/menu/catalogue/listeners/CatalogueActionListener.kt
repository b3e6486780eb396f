package com.application.services.partner.menu.catalogue.listeners

interface CatalogueActionListener {
    fun handleToggle(enable: Boolean): Boolean
    fun isActive(): Boolean
    fun refresh()
}
