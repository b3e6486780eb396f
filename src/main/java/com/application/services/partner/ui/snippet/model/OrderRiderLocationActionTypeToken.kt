/*
 * Gson TypeToken subclass that captures OrderRiderLocationAction for reflective deserialization.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.reflect.TypeToken

class OrderRiderLocationActionTypeToken : TypeToken<OrderRiderLocationAction>()
