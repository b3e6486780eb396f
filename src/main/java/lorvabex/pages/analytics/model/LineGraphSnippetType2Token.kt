package lorvabex.pages.analytics.model

import com.google.gson.reflect.TypeToken
import lorvabex.pages.analytics.model.snippet.LineGraphSnippetType2Data

/**
 * Gson TypeToken capturing LineGraphSnippetType2Data so fromJson receives its full runtime type.
 */
class LineGraphSnippetType2Token : TypeToken<LineGraphSnippetType2Data>()
