/*
 * Holds one ChatDynamicFormMediaUploadHelperImpl for the view model's lifetime and wires it to a
 * ChatDynamicFormHelper. On creation the repository receives viewModelScope, the helper gets an
 * interaction returning that same scope, and the helper's zeusTask observes the repository's
 * uploadLiveData. onCleared undoes this by detaching the observer before cancelling the
 * repository's scope. Request action results come back through statusLiveData.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.FormBottomSheetData
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.repositories.data.RequestAction
import com.zomato.chatsdk.repositories.shared.ChatDynamicFormMediaUploadHelperImpl
import com.zomato.lifecycle.attachObserver
import com.zomato.lifecycle.detachObserver

class SharedRepoViewModel(val repo: ChatDynamicFormMediaUploadHelperImpl) : ViewModel() {

    var uploadResponse: FormBottomSheetData? = null

    /**
     * Needed because the view model takes a constructor argument; the cast is unchecked, so a
     * SharedRepoViewModel is returned whatever class is requested.
     */
    class SharedRepoViewModelFactory(private val repo: ChatDynamicFormMediaUploadHelperImpl) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return (SharedRepoViewModel(repo) as T)
        }

    }

    val interaction = ChatDynamicFormHelper(repo)

    val statusLiveData = MutableLiveData<RequestAction?>()

    val responseLiveData = MutableLiveData<ChatAction>()

    init {
        repo.attachScope(viewModelScope)
        interaction.interaction =
            object : ChatDynamicFormHelper.Interaction {
                override fun onQueueEmpty() {
                }

                // Handing out viewModelScope means work launched through the helper, such as
                // VideoCompressionListener's success handling, is cancelled when this view model
                // is cleared.
                override fun getViewModelScope(): kotlinx.coroutines.CoroutineScope =
                    this@SharedRepoViewModel.viewModelScope

            }
        repo.uploadLiveData.attachObserver(interaction.zeusTask)
    }

    /**
     * Sends a form's request action; its result (or failure) is posted to statusLiveData.
     */
    suspend fun sendRequestAction(content: RequestActionContent, action: RequestAction) {
        dynamicChatRequest(this, content, action)
    }

    override fun onCleared() {
        // Detaching first stops upload updates from reaching the helper once the repository's
        // scope is cancelled.
        repo.uploadLiveData.detachObserver(interaction.zeusTask)
        repo.cancelScope()
        super.onCleared()
    }

    companion object
}
