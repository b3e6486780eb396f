package com.elsavo.app.v2.cartv2

/** What the cart does after a cart error was acted on: close ([closeCart]) or load again. */
data class CartErrorResult(val closeCart: Boolean = false)
