package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2.AddRatingSnippetType2Data

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class AddRatingSnippetType2 : TypeToken<AddRatingSnippetType2Data>()
