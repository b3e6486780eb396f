package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.V3ImageTextSnippetDataType51

/**
 * Token giving Gson the concrete V3ImageTextSnippetDataType51 type for the "v3_image_text_snippet_type_51" branch in HorizontalHybridData.
 */
class ImageTextType51TypeToken : TypeToken<V3ImageTextSnippetDataType51>()
