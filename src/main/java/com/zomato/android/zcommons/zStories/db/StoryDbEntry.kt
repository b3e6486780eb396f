package com.zomato.android.zcommons.zStories.db

/**
 * A stored story row (its id, collection, current index and watched flag), under the name the
 * story screens and repository take it by.
 */
typealias StoryDbEntry = ZStoriesEntity
