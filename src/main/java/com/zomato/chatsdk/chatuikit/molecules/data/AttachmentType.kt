package com.zomato.chatsdk.chatuikit.molecules.data

/**
 * Kind of attachment the user can add to a message, one per attachment option (camera, gallery,
 * documents, location, audio and so on).
 */
enum class AttachmentType {
    AUDIO,
    CAMERA,
    CONTACT,
    FILE,
    GALLERY,
    IMAGE,
    LIBRARY,
    LOCATION,
    MULTI_GALLERY,
    MULTI_MEDIA_PICKER,
    PDF,
    TEXT
}
