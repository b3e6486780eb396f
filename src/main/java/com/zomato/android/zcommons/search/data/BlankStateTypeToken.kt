package com.zomato.android.zcommons.search.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Type of the payload of a "blank_state_api" entry of search_apis: the API that the search screen calls for
 * its blank state (before anything is typed).
 */
class BlankStateTypeToken : TypeToken<ApiCallActionData>()
