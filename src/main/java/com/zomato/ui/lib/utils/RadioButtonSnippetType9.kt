package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * The subclass keeps the generic argument at runtime, so Gson can type the list items.
 */
class RadioButtonSnippetType9 : TypeToken<SnippetItemListResponse<RadioSnippetType9Data>>()
