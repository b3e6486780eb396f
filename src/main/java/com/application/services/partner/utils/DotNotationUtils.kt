package com.application.services.partner.utils

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The JSON of a flat object whose keys are written in dot notation, with each dotted key
 * expanded into nested objects: {"title.text":"Down","title.color":"red"} gives
 * {"title":{"text":"Down","color":"red"}}. Keys without a dot, and values that are not objects,
 * stay as they are. A text that is not a JSON object is returned unchanged.
 */
fun String.fromDotNotation(): String {
    val element = runCatching { JsonParser.parseString(this) }.getOrNull()
    if (element == null || !element.isJsonObject) return this
    return expandDotNotation(element.asJsonObject).toString()
}

private fun expandDotNotation(source: JsonObject): JsonObject {
    val result = JsonObject()
    for ((key, rawValue) in source.entrySet()) {
        val value: JsonElement = if (rawValue.isJsonObject) expandDotNotation(rawValue.asJsonObject) else rawValue
        val parts = key.split(".")
        var target = result
        for (part in parts.dropLast(1)) {
            val next = target.get(part)
            target = if (next != null && next.isJsonObject) {
                next.asJsonObject
            } else {
                JsonObject().also { target.add(part, it) }
            }
        }
        val last = parts.last()
        val existing = target.get(last)
        if (existing != null && existing.isJsonObject && value.isJsonObject) {
            for ((k, v) in value.asJsonObject.entrySet()) existing.asJsonObject.add(k, v)
        } else {
            target.add(last, value)
        }
    }
    return result
}
