/*
 * Base suspending menu contract with two calls: one sends an out-of-stock update and one fetches a
 * catalogue, each wrapped in a Result.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.menu.home.network.model.OutOfStockRequest
import com.application.services.partner.menu.home.network.model.StatusResponse
import com.application.services.partner.menu.home.network.response.MarkItemOutOfStockDetailsResponse

interface MenuRepository {
    suspend fun updateMenu(request: OutOfStockRequest): Result<StatusResponse>
    /**
     * All three strings are passed together to select which catalogue is fetched.
     */
    suspend fun fetchMenuCatalogue(linkedId: String, sType:String, serviceCode: String): Result<MarkItemOutOfStockDetailsResponse>
}
