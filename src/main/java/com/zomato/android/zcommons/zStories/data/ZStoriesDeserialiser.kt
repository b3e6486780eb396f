/*
 * Decodes one story page by reading its story_page_type string and matching it against six fixed
 * lowercase names to pick a target type. It then parses the object stored under that same key as
 * that type. Both parses use the app-scope Gson from BaseGsonParser with the current session id.
 * The type string and the page are always wrapped together, and the page stays null when the type
 * is missing or unmatched.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.NetworkScope
import java.lang.reflect.Type
import kotlin.jvm.internal.AppGlobals

class ZStoriesDeserialiser : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        val jsonObject = json?.asJsonObject
        val jStoryType = jsonObject?.get("story_page_type")
        var classType: Type? = null
        val session = AppGlobals.commons.getSessionId()
        val storyPageType: String? = BaseGsonParser.getGson(NetworkScope.APP, session)?.fromJson(
            jStoryType,
            String::class.java
        )
        // The value is lowercased only for this match; the payload lookup below uses it exactly as
        // received.
        when (storyPageType?.lowercase()) {
            "story_page_type_1" -> classType = StoryPageType1().type
            "story_page_type_2" -> classType = StoryPageType2().type
            "story_page_type_3" -> classType = StoryPageType3().type
            "story_page_type_4" -> classType = StoryPageType4().type
            "story_page_type_5" -> classType = StoryPageType5().type
            "story_page_type_6" -> classType = ZStoryType6DataToken().type
        }
        val storyPageData = classType?.let {
            // The page payload sits under a key named by the story page type
            val jStoryData = jsonObject?.get(storyPageType)
            val selfSession = AppGlobals.commons.getSessionId()
            BaseGsonParser.getGson(NetworkScope.APP, selfSession)?.fromJson<Any>(
                jStoryData, it
            )
        }
        return ZStoriesNetworkData(storyPageType, storyPageData)
    }
}
