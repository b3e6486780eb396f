/*
 * Gson TypeToken subclass that captures ZInfoRailType18Data as a runtime Type for deserialization.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data

class InfoRailType18TypeToken : TypeToken<ZInfoRailType18Data>()
