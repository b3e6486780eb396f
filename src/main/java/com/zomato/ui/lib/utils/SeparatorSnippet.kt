package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class SeparatorSnippet : TypeToken<SnippetConfigSeparatorType>()
