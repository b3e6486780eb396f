package com.application.services.partner.menu.home.ui.renderer

/** The item row of the item info coverage list: the menu's item row renderer ([MenuItemDelegate]). */
typealias MenuItemCoverageVR = MenuItemDelegate
