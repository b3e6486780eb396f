package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * The subclass keeps the generic argument at runtime, so Gson can type the list items.
 */
class CheckboxSnippetType6 : TypeToken<SnippetItemListResponse<CheckBoxSnippetType6Data>>()
