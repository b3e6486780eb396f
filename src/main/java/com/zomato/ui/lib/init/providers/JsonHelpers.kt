package com.zomato.ui.lib.init.providers

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.lang.reflect.Type
import java.math.BigDecimal

interface JsonHelpers {
    companion object JsonHelpersImpl {
        val hashMapType: Type = object : TypeToken<HashMap<String, Any>>() {}.type

        /**
         * Entries with a non-String or empty key, or a null value, are skipped; any exception
         * stops the copy, leaving entries already copied in place.
         */
        fun copyStringEntries(map: HashMap<String, Any>, parsed: Map<*, *>?) {
            if (parsed == null) return
            runCatching {
                parsed.entries.forEach {
                    val key =
                        if (it.key is String && !(it.key as String).isNullOrEmpty()) it.key as String
                        else null
                    key?.run { it.value?.run { map[key] = it.value!! } }
                }
            }
        }

        fun parseJsonMap(json: String?): HashMap<String, Any>? {
            return runCatching {
                // Returns null when no provider or Gson is set, or when parsing throws, so callers
                // cannot tell malformed JSON from a missing provider.
                AtomicLibUtils.providers?.getGson()?.fromJson<HashMap<String, Any>>(
                    json,
                    hashMapType
                )
            }.getOrNull()
        }

        fun parseJsonInto(json: String?, map: HashMap<String, Any>) {
            json ?: return
            parseJsonMap(json)?.also { mapped ->
                mapped.entries.forEach { entry ->
                    entry.value?.run {
                        // Gson reads every JSON number as Double here; it is replaced by
                        // BigDecimal before merging, so 3.0 becomes BigDecimal(3.0), not an
                        // integer. A fractional value goes through its decimal string, so 1.1
                        // stays 1.1 rather than its long binary expansion.
                        if (this is Double) mapped[entry.key] = if (this % 1.0 == 0.0) BigDecimal(this) else BigDecimal.valueOf(this)
                    }
                }
            }?.run { map.putAll(this) }
        }
    }
}
