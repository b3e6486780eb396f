package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.textfield.type4.TextFieldSnippetType4Data

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class TextfieldSnippetType4 : TypeToken<TextFieldSnippetType4Data>()
