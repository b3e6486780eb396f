package com.zomato.android.zmediakit.photos.photos.model

/** Kind of a captured or picked media item shown in the preview. */
enum class ItemType {
    IMAGE,
    VIDEO
}
