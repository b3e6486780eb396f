/*
 * Sends every failed SideMenuData request to handleFailure, whatever the error, and leaves
 * onSuccess to subclasses.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.data.SideMenuData
import com.zomato.commons.network.NetworkCallback

abstract class SideMenuResponseCallback: NetworkCallback<SideMenuData> {
    abstract fun handleFailure()
    override fun onFailure(error: Throwable?) {
        handleFailure()
    }
}
