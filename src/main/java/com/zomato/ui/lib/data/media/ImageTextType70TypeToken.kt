package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data

/**
 * Token giving Gson the concrete V2ImageTextSnippetType70Data type for the "v2_image_text_snippet_type_70" branch in HorizontalHybridData.
 */
class ImageTextType70TypeToken : TypeToken<V2ImageTextSnippetType70Data>()
