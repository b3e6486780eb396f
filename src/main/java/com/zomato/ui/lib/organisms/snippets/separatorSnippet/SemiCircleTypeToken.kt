package com.zomato.ui.lib.organisms.snippets.separatorSnippet

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.LineAndSemiCircleSeparatorData

/**
 * Concrete subclass so Gson captures LineAndSemiCircleSeparatorData as the target type.
 */
class SemiCircleTypeToken : TypeToken<LineAndSemiCircleSeparatorData>()
