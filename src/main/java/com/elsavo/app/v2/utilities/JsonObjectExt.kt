package com.elsavo.app.v2.utilities

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** This element as a JSON object; null when it is null or not an object. */
fun JsonElement?.toJsonObjectOrNull(): JsonObject? = this?.takeIf { it.isJsonObject }?.asJsonObject
