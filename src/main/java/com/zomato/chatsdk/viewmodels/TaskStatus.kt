package com.zomato.chatsdk.viewmodels

/** How an [UploadTask] ended. */
enum class TaskStatus {
    Success,
    Failed,
}
