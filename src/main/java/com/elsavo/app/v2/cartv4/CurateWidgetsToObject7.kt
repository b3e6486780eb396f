/*
 * A Gson TypeToken that fixes HPWidgetTextImageType2Data as the type to parse into.
 */
package com.elsavo.app.v2.cartv4

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.HPWidgetTextImageType2Data

internal class CurateWidgetsToObject7: TypeToken<HPWidgetTextImageType2Data>()
