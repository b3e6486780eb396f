package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.chatsdk.repositories.FileDownloadRepo

/**
 * The MessageSendCallback members are delegated to repository, the DownloadVMImpl built from the repo.
 */
class ChatViewModel private constructor(impl: DownloadVMImpl) : ViewModel(), MessageSendCallback by impl {

    constructor(repo: FileDownloadRepo) : this(DownloadVMImpl(repo))

    /**
     * The downloads of the media showcase: cached paths and the download results it observes.
     */
    val repository: DownloadVMImpl = impl

    /**
     * Starts downloading the file at path into the cache as fileName; the result is posted on
     * repository.downloader under internalMessageId (the item's index). isAction marks a
     * background request, whose forbidden download posts nothing.
     */
    fun onSendOptions(path: String?, fileName: String?, internalMessageId: String?, isAction: Boolean) {
        repository.onSendOptions(
            isForegroundRequest = !isAction,
            isBackgroundRequest = isAction,
            isStaleFiles = false,
            path = path,
            fileName = fileName,
            internalMessageId = internalMessageId,
        )
    }

    class ChatViewModelFactory (val repo : FileDownloadRepo): ViewModelProvider.NewInstanceFactory(){
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This is an unchecked cast, so it returns a ChatViewModel whatever modelClass is
            // asked for.
            return ChatViewModel(repo) as T
        }
    }
}
