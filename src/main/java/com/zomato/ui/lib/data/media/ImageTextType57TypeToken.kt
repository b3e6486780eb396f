package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.V3ImageTextSnippetDataType57

/**
 * Token giving Gson the concrete V3ImageTextSnippetDataType57 type for the "v3_image_text_snippet_type_57" branch in HorizontalHybridData.
 */
class ImageTextType57TypeToken : TypeToken<V3ImageTextSnippetDataType57>()
