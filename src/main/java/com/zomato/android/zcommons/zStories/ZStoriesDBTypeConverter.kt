package com.zomato.android.zcommons.zStories

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData

/**
 * Room converter of the stories table: a story collection is stored as its JSON.
 */
class ZStoriesDBTypeConverter {

    val gson: Gson = Gson()

    @TypeConverter
    fun fromStory(story: ZStoriesCollectionData): String = gson.toJson(story)

    @TypeConverter
    fun toStory(json: String): ZStoriesCollectionData =
        gson.fromJson(json, ZStoriesCollectionTypeToken().type)
}
