/*
 * Gson TypeToken subclass whose generic supertype keeps
 * SnippetItemListResponse<PillSnippetType1Data> intact at runtime despite type erasure.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class PillSnippetType1ListTypeToken : TypeToken<SnippetItemListResponse<PillSnippetType1Data>>()
