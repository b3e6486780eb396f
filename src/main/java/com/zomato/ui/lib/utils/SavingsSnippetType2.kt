package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.savings.type2.SavingSnippetDataType2

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class SavingsSnippetType2 : TypeToken<SavingSnippetDataType2>()
