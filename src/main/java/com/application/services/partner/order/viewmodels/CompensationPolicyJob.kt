/*
 * Fetches one order's policy details for a flow type and policy code through the view model's
 * repository, emitting loading first, then success with the details or error with the failure
 * message.
 */
package com.application.services.partner.order.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource

class CompensationPolicyJob(
    private val vm: OrdersVM,
    private val orderId: String,
    private val flowType: String,
    private val policyCode: String,
) {
    suspend fun run(scope: LiveDataScope<Resource<Any>>) {
        scope.emit(Resource.loading())
        vm.repository.getPolicyDetails(orderId, flowType, policyCode)
            .onSuccess {
                scope.emit(Resource.success(it as Any))
            }.onFailure {
                scope.emit(Resource.error<Any>(it.message, null))
            }
    }
}
