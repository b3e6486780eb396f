package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4Data

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class MultiLineTextSnippetType4 : TypeToken<MultilineTextSnippetType4Data>()
