package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78

/**
 * Token giving Gson the concrete V2ImageTextSnippetDataType78 type for the "v2_image_text_snippet_type_78" branch in HorizontalHybridData.
 */
class ImageTextType78TypeToken : TypeToken<V2ImageTextSnippetDataType78>()
