package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class ResRatingSnippet : TypeToken<RestaurantRatingSnippetData>()
