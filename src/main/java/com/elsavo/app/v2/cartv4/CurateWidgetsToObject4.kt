/*
 * A Gson TypeToken that fixes CartDiscount as the type to parse into.
 */
package com.elsavo.app.v2.cartv4

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CartDiscount

internal class CurateWidgetsToObject4 : TypeToken<CartDiscount>()
