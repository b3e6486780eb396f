/*
 * Room data-access contract for the Z_STORIES table: it reads one row by storyId, stores a reading
 * position, and sets a row's isWatched flag to 1.
 */
package com.zomato.android.zcommons.zStories.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface ZStoriesDao {
    @Query("SELECT * FROM Z_STORIES WHERE storyId = :storyId")
    suspend fun getStoryById(storyId: String): ZStoriesEntity?

    @Query("UPDATE Z_STORIES SET currentStoryIndex = :index WHERE storyId = :storyId")
    suspend fun updateCurrentStoryIndex(storyId: String?, index: Int)

    @Query("UPDATE Z_STORIES SET isWatched = 1 WHERE storyId = :storyId")
    suspend fun deleteStory(storyId: String?)
}
