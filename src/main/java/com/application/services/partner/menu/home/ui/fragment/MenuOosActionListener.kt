/*
 * Callbacks for the OOS flow: dialog shown, stock toggled and stock cleared, each given the
 * MenuOOSData involved.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.home.ui.model.MenuOOSData

interface MenuOosActionListener {
    fun onOosDialogShown(oosData: MenuOOSData)
    fun onOosToggled(oosData: MenuOOSData)
    fun onOosCleared(oosData: MenuOOSData)
}
