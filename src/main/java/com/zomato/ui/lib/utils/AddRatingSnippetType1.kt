package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1.AddRatingSnippetType1Data

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class AddRatingSnippetType1 : TypeToken<AddRatingSnippetType1Data>()
