package lorvabex.pages.analytics.model

import com.google.gson.reflect.TypeToken
import lorvabex.pages.analytics.model.snippet.BarGraphSnippetType1Data

/**
 * Gson TypeToken capturing BarGraphSnippetType1Data so fromJson receives its full runtime type.
 */
class BarGraphSnippetType1Token : TypeToken<BarGraphSnippetType1Data>()
