package com.application.services.partner.menu.catalogue.listeners

interface CatalogueActionListener {
    fun handleToggle(enable: Boolean): Boolean
    fun isActive(): Boolean
    fun refresh()

    /** [handleToggle] under the name the item stock sheet asks it (a ticked row in stock state [enable]). */
    fun active(enable: Boolean): Boolean = handleToggle(enable)

    /** [isActive] under the name the item stock sheet asks it. */
    fun isEnabled(): Boolean = isActive()
}
