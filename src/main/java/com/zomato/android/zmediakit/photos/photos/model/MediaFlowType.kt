package com.zomato.android.zmediakit.photos.photos.model

/** The flow that opened the media picker; it decides where the picked media go. */
enum class MediaFlowType {
    PHOTO_UPLOAD,
    EDIT_PROFILE,
    WRITE_REVIEW,
    CHAT
}
