/*
 * Relays message-status results to the UI. A forever observer copies each pair from
 * statusLiveData, a String with a read-receipts response, into resultLiveData. init attaches this
 * model's scope to the repository and registers the observer. onCleared cancels that scope and
 * removes the observer. The nested factory builds the model from a repository and a curator.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.curator.ReadRecieptsCurator
import com.zomato.chatsdk.repositories.MessageStatusRepo
import com.zomato.lifecycle.LiveDataUtils

class ReadReceiptsViewModel(
    val repo: MessageStatusRepo,
    val curator: ReadRecieptsCurator
) : ViewModel() {
    val resultLiveData = MutableLiveData<Pair<String, ChatCoreBaseResponse<ReadReceiptsResponse>>>()

    /**
     * Runs on the main thread like any LiveData observer, so setValue is allowed here.
     */
    private val statusObserver = Observer<Pair<String, ChatCoreBaseResponse<ReadReceiptsResponse>>> { pair ->
        resultLiveData.setValue(pair)
    }

    init {
        repo.attachScope(viewModelScope)
        LiveDataUtils.observeForever(repo.statusLiveData, statusObserver)
    }

    class ReadReceiptsViewModelFactory(
        val repo:
        MessageStatusRepo,
        val curator: ReadRecieptsCurator
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always returns a ReadReceiptsViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ReadReceiptsViewModel(repo, curator) as T
        }
    }

    public override fun onCleared() {
        repo.cancelScope()
        repo.statusLiveData.removeObserver(statusObserver)
        super.onCleared()
    }
}
