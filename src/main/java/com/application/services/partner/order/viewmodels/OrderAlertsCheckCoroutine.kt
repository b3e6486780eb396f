/*
 * Delegates to the view model's filtering pass and suspends until it finishes.
 */
package com.application.services.partner.order.viewmodels

class OrderAlertsCheckCoroutine(private val viewModel: OrdersVM){
    suspend fun run(){
        viewModel.runFiltering()
    }
}
