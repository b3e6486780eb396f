package com.application.services.partner.menu.inventory

import android.app.Application
import com.application.services.partner.BaseApplication
import com.application.services.partner.menu.home.network.response.inventory.InventoryAPI
import com.application.services.partner.menu.home.repo.inventory.InventoryRepoImpl
import com.application.services.partner.menu.home.repo.inventory.InventoryRepository
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * Builds the inventory repository on first use, as RestaurantMenuRepoProvider does for the menu.
 */
class InventoryRepoProvider(
    app: Application
) : BaseApplication(app) {
    private val api: InventoryAPI by lazy {
        RetrofitHelper.createService(
            InventoryAPI::class.java,
            "Zomato-Android-Merchant"
        )
    }

    val inventoryRepo: InventoryRepository by lazy {
        InventoryRepoImpl(api)
    }
}
