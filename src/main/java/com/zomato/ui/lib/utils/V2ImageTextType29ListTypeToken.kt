/*
 * Gson TypeToken subclass whose generic supertype keeps
 * SnippetItemListResponse<V2ImageTextSnippetDataType29> intact at runtime despite Java type
 * erasure.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextType29ListTypeToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType29>>()
