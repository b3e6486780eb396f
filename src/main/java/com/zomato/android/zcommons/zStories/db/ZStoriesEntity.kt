/*
 * One Z_STORIES row keyed by storyId. Room takes its column names from the property names, and the
 * SerializedName keys apply only when Gson serializes the object.
 */
package com.zomato.android.zcommons.zStories.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData

@Entity(tableName = "Z_STORIES")
data class ZStoriesEntity(
    @PrimaryKey val storyId: String,
    @SerializedName("story")
    var story: ZStoriesCollectionData,
    @SerializedName("current_story_index")
    var currentStoryIndex: Int,
    @SerializedName("is_watched")
    var isWatched: Boolean
)
