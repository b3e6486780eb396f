/*
 * A Gson TypeToken that fixes DeliveryInfoPOJO as the type to parse into.
 */
package com.elsavo.app.v2.cartv4

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.DeliveryInfoPOJO

internal class CurateWidgetsToObject1 : TypeToken<DeliveryInfoPOJO>()
