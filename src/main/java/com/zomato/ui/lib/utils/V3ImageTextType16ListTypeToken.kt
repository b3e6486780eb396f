/*
 * Gson TypeToken subclass whose generic supertype keeps
 * SnippetItemListResponse<V3ImageTextSnippetDataType16> intact at runtime despite Java type
 * erasure.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextType16ListTypeToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType16>>()
