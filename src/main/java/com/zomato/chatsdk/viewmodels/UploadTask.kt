package com.zomato.chatsdk.viewmodels

/**
 * The result of an upload task: the [data] uploaded (a FileUploadData), its [status], and the
 * [responseData] the upload returned (the file's url when it succeeded).
 */
class UploadTask(
    val data: Any?,
    val status: TaskStatus?,
    val responseData: Any?,
)
