/*
 * Defines how one dynamic-form media file is uploaded in a repository scope, with progress
 * published as LiveData pairs of form input id and file state, and the running upload exposed as a
 * Job.
 */
package com.zomato.chatsdk.repositories.shared

import androidx.lifecycle.LiveData
import com.zomato.chatsdk.chatcorekit.network.response.ChatMediaFile
import com.zomato.chatsdk.chatcorekit.network.response.TicketFormData
import com.zomato.chatsdk.repositories.ScopedRepository
import com.zomato.chatsdk.repositories.data.FileUploadData
import kotlinx.coroutines.Job

interface ChatDynamicFormMediaUploadHelper : ScopedRepository {
    val uploadLiveData: LiveData<Pair<String, ChatMediaFile?>>
    var uploadJob: Job?

    var mediaList: List<TicketFormData>?
    fun startUpload(fileUploadData: FileUploadData)
}
