/*
 * Gson TypeToken subclass whose generic supertype keeps
 * SnippetItemListResponse<InteractiveSnippetDataType3> intact at runtime despite Java type
 * erasure.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class InteractiveType3ListTypeToken : TypeToken<SnippetItemListResponse<InteractiveSnippetDataType3>>()
