/*
 * Sends any failed HomeData request to the subclass's handleFailure, and ignores success unless a
 * subclass overrides onSuccess.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.data.HomeData
import com.zomato.commons.network.NetworkCallback

abstract class HomeResponseCallback : NetworkCallback<HomeData> {

    abstract fun handleFailure()

    override fun onSuccess(data: HomeData?) {
    }

    override fun onFailure(error: Throwable?) {
        handleFailure()
    }
}
