package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.V3ImageTextSnippetDataType45

/**
 * Token giving Gson the concrete V3ImageTextSnippetDataType45 type for the "v3_image_text_snippet_type_45" branch in HorizontalHybridData.
 */
class ImageTextType45TypeToken : TypeToken<V3ImageTextSnippetDataType45>()
