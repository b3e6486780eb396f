/*
 * A Gson TypeToken that fixes CartItemsSectionData as the type to parse into.
 */
package com.elsavo.app.v2.cartv4

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CartItemsSectionData

internal class CurateWidgetsToObject3 : TypeToken<CartItemsSectionData>()
