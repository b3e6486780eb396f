package com.zomato.android.zcommons.zStories

import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData

/**
 * Concrete TypeToken subclass that carries the ZStoriesCollectionData type for Gson.
 */
class ZStoriesCollectionTypeToken : TypeToken<ZStoriesCollectionData>()
