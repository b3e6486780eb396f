package com.application.services.partner.order.databinding

/** The customer details row's binding under the name its response buttons' click listener uses. */
typealias ItemResponseButtonsBinding = ItemViewCustomerDetailsBinding
