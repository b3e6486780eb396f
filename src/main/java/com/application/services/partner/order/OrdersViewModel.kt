/*
 * Holds the orders API service and the orders repository, both created lazily on first access; the
 * first read of ordersRepo also builds ordersApi and takes the order item DAO from the app
 * database.
 */
package com.application.services.partner.order

import android.app.Application
import com.application.services.partner.BaseApplication
import com.application.services.partner.database.MxAppDatabase
import com.application.services.partner.order.repos.NewOrdersRepo
import com.application.services.partner.order.repos.OrdersAPI
import com.zomato.commons.network.retrofit.RetrofitHelper

class OrdersViewModel(app : Application) : BaseApplication(app)  {

    val ordersApi : OrdersAPI by lazy {
        RetrofitHelper.createService(OrdersAPI::class.java, "Zomato-Android-Merchant")
    }
    val ordersRepo  by lazy {
        val orderItemDao = MxAppDatabase.database.orderItemDao()
        NewOrdersRepo(ordersApi, orderItemDao)
    }


}
