package com.zomato.ui.lib.utils

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * The app has no model of this snippet type: its data is kept as the raw JSON object, which no
 * renderer shows.
 */
class TickerSnippetType1 : TypeToken<JsonObject>()
