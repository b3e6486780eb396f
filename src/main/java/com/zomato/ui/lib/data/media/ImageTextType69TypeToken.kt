package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69

/**
 * Token giving Gson the concrete V2ImageTextSnippetDataType69 type for the "v2_image_text_snippet_type_69" branch in HorizontalHybridData.
 */
class ImageTextType69TypeToken : TypeToken<V2ImageTextSnippetDataType69>()
