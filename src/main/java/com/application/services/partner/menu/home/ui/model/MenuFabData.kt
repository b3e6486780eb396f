/*
 * Wraps a list of MenuFab.MenuItem entries so they can be passed around as one value.
 */
package com.application.services.partner.menu.home.ui.model

import com.application.services.partner.ui.customviews.fab.MenuFab

class MenuFabData(
    val items: List<MenuFab.MenuItem>
)
