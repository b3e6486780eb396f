package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.chatsdk.repositories.FileDownloadRepo

/**
 * The MessageSendCallback members are delegated to a DownloadVMImpl built from the same repo.
 */
class ChatViewModel(repo: FileDownloadRepo) : ViewModel(), MessageSendCallback by DownloadVMImpl(repo) {

    class ChatViewModelFactory (val repo : FileDownloadRepo): ViewModelProvider.NewInstanceFactory(){
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This is an unchecked cast, so it returns a ChatViewModel whatever modelClass is
            // asked for.
            return ChatViewModel(repo) as T
        }
    }
}
