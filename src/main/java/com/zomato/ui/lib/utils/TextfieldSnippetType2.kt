package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.textfield.TextFieldType2Data

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class TextfieldSnippetType2 : TypeToken<TextFieldType2Data>()
