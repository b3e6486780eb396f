/*
 * Subclassing TypeToken keeps the OrderUpdateAction type available to Gson at runtime.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.reflect.TypeToken

class OrderUpdateActionTypeToken : TypeToken<OrderUpdateAction>()
