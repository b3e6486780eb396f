package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7

/**
 * The subclass keeps the generic argument at runtime, so Gson can type the list items.
 */
class VideoTextSnippetType7 : TypeToken<SnippetItemListResponse<VideoSnippetDataType7>>()
