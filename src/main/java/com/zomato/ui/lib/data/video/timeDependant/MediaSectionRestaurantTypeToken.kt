/*
 * Gson type token that keeps the full MediaSectionRestaurantModel type for reflective
 * deserialization.
 */
package com.zomato.ui.lib.data.video.timeDependant

class MediaSectionRestaurantTypeToken : com.google.gson.reflect.TypeToken<MediaSectionRestaurantModel>()
