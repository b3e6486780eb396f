package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74

/**
 * Subclass keeps the V2ImageTextSnippetDataType74 type at runtime so Gson can deserialize a
 * "v2_image_text_snippet_type_74" scratch card snippet into it.
 */
class ImageTextSnippetType74TypeToken : TypeToken<V2ImageTextSnippetDataType74>()
