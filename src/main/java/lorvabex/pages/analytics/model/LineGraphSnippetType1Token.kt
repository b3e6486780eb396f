package lorvabex.pages.analytics.model

import com.google.gson.reflect.TypeToken
import lorvabex.pages.analytics.model.snippet.LineGraphSnippetType1Data

/**
 * Gson TypeToken capturing LineGraphSnippetType1Data so fromJson receives its full runtime type.
 */
class LineGraphSnippetType1Token : TypeToken<LineGraphSnippetType1Data>()
