package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type67.V3ImageTextSnippetDataType67

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class V3ImageTextSnippetType67 : TypeToken<V3ImageTextSnippetDataType67>()
