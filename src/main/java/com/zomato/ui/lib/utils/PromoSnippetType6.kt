package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.promo.type6.PromoRailType6Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * The subclass keeps the generic argument at runtime, so Gson can type the list items.
 */
class PromoSnippetType6 : TypeToken<SnippetItemListResponse<PromoRailType6Data>>()
