package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.checkbox.type7.CheckBoxSnippetType7Data

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class CheckboxSnippetType7 : TypeToken<CheckBoxSnippetType7Data>()
