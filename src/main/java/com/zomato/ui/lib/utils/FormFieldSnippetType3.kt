package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class FormFieldSnippetType3 : TypeToken<FormFieldDataType3>()
