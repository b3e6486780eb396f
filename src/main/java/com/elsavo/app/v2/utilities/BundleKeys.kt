package com.elsavo.app.v2.utilities

/**
 * Keys of the app's local broadcasts and their extras (the order details screen's reorder broadcast).
 */
object BundleKeys {
    const val KEY_REORDER_ACTION = "key_reorder_action"
    const val KEY_DATA = "key_data"
}
