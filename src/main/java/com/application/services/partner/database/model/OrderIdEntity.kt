/*
 * Holds an order id and an optional tag; both have defaults, so no-argument construction works.
 */
package com.application.services.partner.database.model

data class OrderIdEntity(val orderId: String = "",val orderIdTag:String? = null){
    companion object
}
