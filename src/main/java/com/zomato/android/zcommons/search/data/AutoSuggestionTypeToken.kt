package com.zomato.android.zcommons.search.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Type of the payload of a "autosuggestion_api" entry of search_apis: the API that the search screen calls for
 * suggestions as the query is typed.
 */
class AutoSuggestionTypeToken : TypeToken<ApiCallActionData>()
