/*
 * A Gson TypeToken that fixes HPSpaceData as the type to parse into.
 */
package com.elsavo.app.v2.cartv4

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.HPSpaceData

internal class CurateWidgetsToObject6 : TypeToken<HPSpaceData>()
