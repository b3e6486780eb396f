/*
 * Gson TypeToken subclass that captures InfoRailType9Data as a runtime Type for deserialization.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9Data

class InfoRailType9TypeToken : TypeToken<InfoRailType9Data>()
