package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.textfield.FormFieldData

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class FormFieldSnippetType1 : TypeToken<FormFieldData>()
