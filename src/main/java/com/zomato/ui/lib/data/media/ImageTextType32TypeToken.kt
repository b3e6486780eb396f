package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextSnippetDataType32

/**
 * Token giving Gson the concrete V3ImageTextSnippetDataType32 type for the "v3_image_text_snippet_type_32" branch in HorizontalHybridData.
 */
class ImageTextType32TypeToken : TypeToken<V3ImageTextSnippetDataType32>()
