package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.textfield.TextFieldData

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class TextfieldSnippetType1 : TypeToken<TextFieldData>()
