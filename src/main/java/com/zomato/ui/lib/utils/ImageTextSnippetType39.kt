package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * The subclass keeps the generic argument at runtime, so Gson can type the list items.
 */
class ImageTextSnippetType39 : TypeToken<SnippetItemListResponse<ImageTextSnippetData>>()
