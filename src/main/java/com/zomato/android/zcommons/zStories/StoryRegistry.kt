/*
 * One process-wide, insertion-ordered set of story ids; adding a duplicate has no effect.
 */
package com.zomato.android.zcommons.zStories

object StoryRegistry {
    val storyIds = LinkedHashSet<Any>()
}
