package com.application.services.partner.order

import com.application.services.zmcommonskit.BasePreferenceManager

/**
 * Singleton; holds no order-specific state itself and relies on the base class for storage.
 */
object OrderPreferenceManager : BasePreferenceManager() {

}
