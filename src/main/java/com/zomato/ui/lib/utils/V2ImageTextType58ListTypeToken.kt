/*
 * Gson TypeToken subclass whose generic supertype keeps
 * SnippetItemListResponse<V2ImageTextSnippetDataType58> intact at runtime despite Java type
 * erasure.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType58ListTypeToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType58>>()
