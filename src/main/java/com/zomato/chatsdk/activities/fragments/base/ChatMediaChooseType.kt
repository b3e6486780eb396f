package com.zomato.chatsdk.activities.fragments.base

/**
 * What the media picker offers: photos, videos, or both with photos or videos first.
 */
enum class ChatMediaChooseType {
    PHOTOS,
    VIDEOS,
    PHOTOS_AND_VIDEOS,
    VIDEOS_AND_PHOTOS
}
