package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inforail.type17.InfoRailType17Data

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class InfoRailType17 : TypeToken<InfoRailType17Data>()
