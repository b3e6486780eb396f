package com.elsavo.app.v2.cartv4

/**
 * The key of the cart's payment-map navigation data (the view it is for); the observer that opens
 * the payment options reads the map only as a signal.
 */
typealias ViewID = String
