package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inforail.type13.ZInfoRailType13Data

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class InfoRailType13 : TypeToken<ZInfoRailType13Data>()
