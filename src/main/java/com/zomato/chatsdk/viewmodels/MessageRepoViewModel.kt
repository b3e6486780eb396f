package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.repositories.ShareLocationRepo
import com.zomato.chatsdk.repositories.data.SendLocationData

class MessageRepoViewModel(
    val chatId: String?,
    val repository: ShareLocationRepo,
) : ViewModel() {
    val responseLiveData = MutableLiveData<ChatCoreBaseResponse<SendLocationData>>()

    init {
        // The repository launches its work in this scope, so requests stop when the view model is
        // cleared.
        repository.attachScope(viewModelScope)
    }

    /**
     * Fetches the map image of the point at [latitude], [longitude] and posts the location to
     * send (or the failure) to [responseLiveData]; the LiveData is set on the main thread.
     */
    suspend fun getLocationData(latitude: Double, longitude: Double) {
        withContext(Dispatchers.Main) { ShareLocationCoroutine(this@MessageRepoViewModel, latitude, longitude)() }
    }

    class MessageRepoViewModelFactory(
        private val chatId: String?,
        private val repository: ShareLocationRepo,
    ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * The unchecked cast ignores modelClass, so use this factory only to request
         * MessageRepoViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MessageRepoViewModel(chatId, repository) as T
    }

    override fun onCleared() {
        // Cancel before super.onCleared so no repository request outlives the view model or posts
        // to a dead observer.
        repository.cancelScope()
        super.onCleared()
    }
}
