package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.image.type1.ImageSnippetType1Data

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class ImageSnippetType1 : TypeToken<ImageSnippetType1Data>()
