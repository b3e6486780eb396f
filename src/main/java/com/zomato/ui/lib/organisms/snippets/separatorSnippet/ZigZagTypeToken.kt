package com.zomato.ui.lib.organisms.snippets.separatorSnippet

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.ZigZagSeparatorData

/**
 * Concrete subclass so Gson captures ZigZagSeparatorData as the target type.
 */
class ZigZagTypeToken : TypeToken<ZigZagSeparatorData>()
