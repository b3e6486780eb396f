/*
 * Captures ZStoryType6Data as a Type so Gson can deserialize it at runtime.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

class ZStoryType6DataToken : TypeToken<ZStoryType6Data>()
