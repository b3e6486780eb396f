/*
 * A Gson TypeToken that fixes HPWidgetProductCard1Data as the type to parse into.
 */
package com.elsavo.app.v2.cartv4

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.HPWidgetProductCard1Data

internal class CurateWidgetsToObject2 : TypeToken<HPWidgetProductCard1Data>()
