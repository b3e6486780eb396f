package com.zomato.ui.lib.data.action

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * The data of an order item card section to scroll to: the app has no model of it, so it is kept as the raw JSON object.
 */
class OrderItemCardTypeToken : TypeToken<JsonObject>()
