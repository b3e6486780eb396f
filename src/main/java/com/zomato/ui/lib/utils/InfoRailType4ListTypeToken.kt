/*
 * Gson TypeToken subclass whose generic supertype keeps SnippetItemListResponse<InfoRailType4Data>
 * intact at runtime despite erasure.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class InfoRailType4ListTypeToken : TypeToken<SnippetItemListResponse<InfoRailType4Data>>()
