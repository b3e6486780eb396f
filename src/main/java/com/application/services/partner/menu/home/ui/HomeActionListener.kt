/*
 * Adds a single dispatch entry point so rows can send any HomeAction.
 */
package com.application.services.partner.menu.home.ui

import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

interface HomeActionListener : ItemActionListener {
    fun dispatch(homeAction: HomeAction)
}
