package com.zomato.chatsdk.chatcorekit.network.request

/**
 * Body of the call that asks for the upload URLs of a file's parts: the parts under "parts".
 */
typealias UploadPartFileRequest = PartFileBody
