/*
 * Turns the raw JSON payloads of generic snippets into typed graph snippet data, chosen by each
 * snippet's layout snippet type. deserializeSnippets copies the list, then replaces each entry
 * whose payload is null or a JsonObject with a new GenericSnippetData that has the same layout
 * config and a parsed payload; entries with any other payload type are kept as they are. Parsing
 * goes through the shared Gson instance, and a parse failure is logged and yields a null payload.
 */
package lorvabex.pages.analytics.model

import com.application.services.partner.analytics.AnalyticsLogger
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.utils.AppUtils2
import com.google.gson.JsonObject
import java.lang.reflect.Type

object AnalyticsSnippetDeserializer {
    fun deserializeSnippets(snippets: List<GenericSnippetData>): ArrayList<GenericSnippetData> {
        // The copy leaves the caller's list untouched, and ArrayList.set does not count as a
        // structural change, so replacing entries by index does not break the running iteration.
        val toReturn = ArrayList(snippets)
        toReturn.forEachIndexed { index, snippetData ->
            if (snippetData.payload == null || snippetData.payload is JsonObject) {
                val spd =
                    GenericSnippetData(snippetData.layoutConfig)
                val jsonObject = (snippetData.payload) as? JsonObject
                // An unknown snippet type, or no type at all, gives a null payload, so that
                // entry's original JSON is dropped.
                spd.payload = when (snippetData.layoutConfig?.snippetType) {
                    null -> null
                    "bar_graph_snippet_type_1" -> deserialize(
                        jsonObject,
                        BarGraphSnippetType1Token().type,
                        "bar_graph_snippet_type_1"
                    )

                    "line_graph_snippet_type_1" -> deserialize(
                        jsonObject,
                        LineGraphSnippetType1Token().type,
                        "line_graph_snippet_type_1"
                    )

                    "line_graph_snippet_type_2" -> deserialize(
                        jsonObject,
                        LineGraphSnippetType2Token().type,
                        "line_graph_snippet_type_2"
                    )

                    else -> null
                }
                toReturn[index] = spd
            }
        }
        return toReturn
    }

    // The payload sits under "data", or else under the snippet type key.
    private fun deserialize(jsonObject: JsonObject?, type: Type, tag: String): Any? {
        try {
            return AppUtils2.gson.fromJson(
                jsonObject?.get("data") ?: jsonObject?.get(tag), type
            )
        } catch (ex: Exception) {
            AnalyticsLogger.logEvent(
                "snippet_parser_exception",
                tag,
                6
            )
        }
        // Reached only after a caught exception; when neither key is present, Gson gets a null
        // element and returns null without throwing.
        return null
    }

}
