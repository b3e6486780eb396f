/*
 * Subclassing TypeToken keeps the OrderAction2 type available to Gson at runtime.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.reflect.TypeToken

class OrderAction2TypeToken : TypeToken<OrderAction2>()
