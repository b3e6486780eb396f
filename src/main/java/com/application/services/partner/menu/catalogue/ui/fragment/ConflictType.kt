package com.application.services.partner.menu.catalogue.ui.fragment

/** NETWORK_ERROR: the check itself failed; MENU_UPDATED: the menu changed since it was loaded. */
enum class ConflictType {
    NETWORK_ERROR, MENU_UPDATED
}
