package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class FormSnippetType1 : TypeToken<ZFormSnippetDataType1>()
