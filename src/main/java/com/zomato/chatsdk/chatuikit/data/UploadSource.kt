package com.zomato.chatsdk.chatuikit.data

/**
 * Where a local media item came from; it is the attachment kind it was picked through
 * (LocalMediaItemData.uploadSource).
 */
typealias UploadSource = com.zomato.chatsdk.chatuikit.molecules.data.AttachmentType
