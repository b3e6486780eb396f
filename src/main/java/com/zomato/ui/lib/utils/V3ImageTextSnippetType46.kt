package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type46.V3ImageTextDataType46
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * The subclass keeps the generic argument at runtime, so Gson can type the list items.
 */
class V3ImageTextSnippetType46 : TypeToken<SnippetItemListResponse<V3ImageTextDataType46>>()
