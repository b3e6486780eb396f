package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class InputTextType5 : TypeToken<InputTextSnippetType5Data>()
