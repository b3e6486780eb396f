package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40

/**
 * Subclass keeps the V2ImageTextSnippetDataType40 type at runtime so Gson can deserialize a
 * "v2_image_text_snippet_type_40" scratch card snippet into it.
 */
class ImageTextSnippetType40TypeToken : TypeToken<V2ImageTextSnippetDataType40>()
