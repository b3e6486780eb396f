package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class CheckoutButtonSnippetType1 : TypeToken<GenericCartButton.GenericCartButtonData>()
