package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.calculation.CalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * The subclass keeps the generic argument at runtime, so Gson can type the list items.
 */
class CalculationSnippetType1 : TypeToken<SnippetItemListResponse<CalculationsSnippetDataType1>>()
