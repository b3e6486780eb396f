package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class MultiLineTextSnippetType5 : TypeToken<MultilineTextSnippetDataType5>()
