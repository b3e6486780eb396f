package com.zeus.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.zeus.GlobalFlags
import kotlin.text.indexOf

object JsonUtils {
    val gson: Gson = GsonBuilder().apply { setPrettyPrinting() }.create()
    private val jsonParser: JsonParser = JsonParser()

    /**
     * Strips every span from each string, then checks it for the query without regard to case.
     */
    fun clearSpans(query: String, vararg spannableStrings: SpannableString) = spannableStrings
        .forEach { string ->
            string.getSpans(0, string.length, Any::class.java).forEach {
                string.removeSpan(it)
            }
            // A blank query never matches, so only a non-blank hit is highlighted.
            if (query.isNotBlank() && string.indexOf(query, ignoreCase = true) != -1) {
                GlobalFlags.flag
                // A match is marked in the string.
                highlightQuery(query, string)
            }
        }

    /**
     * Throws if the text parses to something other than a JSON object.
     */
    fun parseJsonObject(text: String): JsonObject = jsonParser.parse(text).asJsonObject
    fun toJsonString(json: JsonObject): String = gson.toJson(json)

    /**
     * Reformats a JSON object through the shared Gson instance; other input comes back as given.
     */
    fun normalizeJson(str: String): String {
        var response = str
        try {
            response = gson.toJson(
                JsonParser.parseString(str).asJsonObject
            )
        } catch (e: JsonSyntaxException) {
            // Text that is not a JSON object is returned unchanged.
        } catch (e: IllegalStateException) {
            // Text that is not a JSON object is returned unchanged.
        }
        return response
    }

    /**
     * The text parsed as a JSON object; throws like [parseJsonObject] when it is not one.
     */
    val String.toJsonObject: JsonObject
        get() = parseJsonObject(this)

    /**
     * Marks every case-insensitive occurrence of query in text; a blank query marks nothing.
     */
    fun highlightQuery(query: String, text: SpannableString) {
        if (query.isBlank()) return
        var index = text.indexOf(query, 0, ignoreCase = true)
        while (index != -1) {
            text.setSpan(
                BackgroundColorSpan(Color.YELLOW), index, index + query.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            index = text.indexOf(query, index + query.length, ignoreCase = true)
        }
    }
}
