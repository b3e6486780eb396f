/*
 * Wraps the customer info access API so each call's outcome reaches the caller as a Result; the
 * fetch picks register or unregister data, and the other two calls trigger those actions.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.customerinfoaccess.CustomerInfoAccessModel
import com.application.services.partner.network.CustomerInfoAccessAPI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class CustomerInfoAccessRepo constructor(
    val api: CustomerInfoAccessAPI,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(dispatcher) {

    suspend fun getCustomerInfoAccessData(isUnregister:Boolean): Result<CustomerInfoAccessModel> = safeApiCall {
        // The boolean is turned into the string the API takes: true sends "unregister" and false
        // sends "register".
        api.getCustomerInfoAccessData(if (isUnregister) "unregister" else "register")
    }

    suspend fun register(): Result<BaseResponse> = safeApiCall {
        api.register()
    }

    suspend fun unregister(): Result<BaseResponse> = safeApiCall {
        api.unregister()
    }
}
