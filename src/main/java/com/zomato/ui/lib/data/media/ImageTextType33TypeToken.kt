package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.V3ImageTextSnippetDataType33

/**
 * Token giving Gson the concrete V3ImageTextSnippetDataType33 type for the "v3_image_text_snippet_type_33" branch in HorizontalHybridData.
 */
class ImageTextType33TypeToken : TypeToken<V3ImageTextSnippetDataType33>()
