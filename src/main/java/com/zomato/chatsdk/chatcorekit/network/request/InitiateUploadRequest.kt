package com.zomato.chatsdk.chatcorekit.network.request

/**
 * Body of the call that starts a multipart media upload: the files to upload under "files".
 */
typealias InitiateUploadRequest = MediaFileBody
