package com.zomato.android.zcommons.permissions

/** Which media a picker shows and which storage permissions it needs for them. */
enum class MediaType2 {
    IMAGES,
    VIDEOS,
    IMAGES_AND_VIDEOS
}
