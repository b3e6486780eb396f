package com.application.services.partner

/** The running application, for the data loaders that reach it outside MerchantApp. */
object MerchantAppInstance {
    val instance: MerchantApp
        get() = MerchantApp.getInstance()
}
