package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class FormFieldSnippetType2 : TypeToken<FormFieldDataType2>()
