package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.pulltorefresh.PullToRefreshSnippetType1Data

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class PullRefreshSnippetType1 : TypeToken<PullToRefreshSnippetType1Data>()
