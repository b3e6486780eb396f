package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Data

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class V2ImageTextSnippetType30 : TypeToken<ImageTextV2Type30Data>()
