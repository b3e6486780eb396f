package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * The subclass keeps the generic argument at runtime, so Gson can type the list items.
 */
class CheckboxSnippetType5 : TypeToken<SnippetItemListResponse<CheckBoxSnippetType5Data>>()
