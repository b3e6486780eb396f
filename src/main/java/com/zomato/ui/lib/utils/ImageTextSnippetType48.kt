package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * The subclass keeps the generic argument at runtime, so Gson can type the list items.
 */
class ImageTextSnippetType48 : TypeToken<SnippetItemListResponse<SnippetType48Data>>()
