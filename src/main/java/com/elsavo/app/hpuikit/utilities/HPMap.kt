package com.elsavo.app.hpuikit.utilities

import java.io.Serializable

/**
 * Named values handed from one screen to the next (navigation paths, contact fields, error
 * payloads); a key that was never set reads as null.
 */
class HPMap : Serializable {

    private val values: HashMap<String, Any?> = HashMap()

    operator fun set(key: String, value: Any?) {
        values[key] = value
    }

    operator fun get(key: String): Any? = values[key]

    /** The values as a read-only map. */
    fun map(): Map<String, Any?> = values
}
