package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.V3ImageTextSnippetDataType12

/**
 * Token giving Gson the concrete V3ImageTextSnippetDataType12 type for the "v3_image_text_snippet_type_12" branch in HorizontalHybridData.
 */
class ImageTextType12TypeToken : TypeToken<V3ImageTextSnippetDataType12>()
