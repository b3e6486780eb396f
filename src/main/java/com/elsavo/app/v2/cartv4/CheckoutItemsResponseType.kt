package com.elsavo.app.v2.cartv4

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import com.elsavo.app.v2.network.HPResponse

/**
 * Gson TypeToken to help parse an [HPResponse] holding [CheckoutItemsPOJO].
 */
class CheckoutItemsResponseType : TypeToken<HPResponse<CheckoutItemsPOJO>>()
