package com.application.services.partner.order

import com.application.services.partner.utils.PartnerSettings
import com.application.services.zmcommonskit.BasePreferenceManager

/**
 * Singleton; holds no order-specific state itself and relies on the base class for storage.
 */
object OrderPreferenceManager : BasePreferenceManager() {
    /** Whether every outlet is selected for the orders screens (what the order requests send as all_res). */
    var isAllResSelected: Boolean
        get() = BasePreferenceManager.getBoolean("is_all_res_selected", false)
        set(value) = BasePreferenceManager.saveBoolean("is_all_res_selected", value)

    /** The outlet ids the orders screens and the socket work with (PartnerSettings.resIds reads them back). */
    var resIds: Set<String>
        get() = PartnerSettings.resIds
        set(value) = PartnerSettings.putStringSet("order_res_ids", value)

    /** This manager, for the callers that reach it through an instance. */
    val instance: OrderPreferenceManager
        get() = this

    /** Remembers the paired Bluetooth printer; the device sheet reads it back as printer_device_address. */
    fun saveBluetoothPrinterAddress(address: String) = PartnerSettings.putString("printer_device_address", address)

    /** The stored flag [key] ([defaultValue] when absent). */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = BasePreferenceManager.getBoolean(key, defaultValue)

}
