package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54

/**
 * Token giving Gson the concrete V3ImageTextSnippetDataType54 type for the "v3_image_text_snippet_type_54" branch in HorizontalHybridData.
 */
class ImageTextType54TypeToken : TypeToken<V3ImageTextSnippetDataType54>()
