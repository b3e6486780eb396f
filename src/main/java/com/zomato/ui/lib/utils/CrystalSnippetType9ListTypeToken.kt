/*
 * Gson TypeToken subclass whose generic supertype keeps
 * SnippetItemListResponse<CrystalSnippetDataType9> intact at runtime despite type erasure.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class CrystalSnippetType9ListTypeToken : TypeToken<SnippetItemListResponse<CrystalSnippetDataType9>>()
