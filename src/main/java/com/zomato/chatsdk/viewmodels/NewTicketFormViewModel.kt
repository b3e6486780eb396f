/*
 * Exposes a group's participant list to the UI. The repository does its work in this model's scope
 * and publishes to participantInfoLiveData, and a forever observer copies each response into
 * formLiveData. init attaches the scope and registers the observer. onCleared cancels the scope
 * and removes the observer, so no further responses reach a cleared model. The nested factory
 * builds the model around a given repository.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import com.zomato.chatsdk.repositories.ParticipationInfoRepo
import com.zomato.lifecycle.LiveDataUtils
import com.zomato.chatsdk.chatuikit.helpers.formatDateLabel
import com.zomato.chatsdk.chatuikit.helpers.formatTime
import com.zomato.ui.atomiclib.data.text.TextData2
import kotlinx.coroutines.launch

class NewTicketFormViewModel(val repo: ParticipationInfoRepo) : ViewModel() {
    val formLiveData = MutableLiveData<ChatCoreBaseResponse<ParticipantList>>()

    /**
     * LiveData observers run on the main thread, so setValue forwards each response at once.
     */
    private val participantObserver = Observer<ChatCoreBaseResponse<ParticipantList>> { data ->
        formLiveData.setValue(data)
    }

    init {
        // Ties the repository's work to this model's scope, which onCleared cancels.
        repo.attachScope(viewModelScope)
        LiveDataUtils.observeForever(repo.participantInfoLiveData, participantObserver)
    }

    /**
     * The last-seen line of a participant: the day and the time of [time] (epoch millis).
     */
    fun getLastSeenText(time: Long): TextData2 = TextData2("${time.formatDateLabel()} \u2022 ${time.formatTime()}")

    /**
     * Starts loading the participants of the group [groupId]; the result reaches [formLiveData].
     */
    fun fetchParticipantInfo(groupId: String) {
        // Each call launches its own coroutine without cancelling earlier ones, and all of them
        // end when the scope is cancelled.
        viewModelScope.launch { repo.getParticipantInfo(groupId) }
    }

    class NewTicketFormViewModelFactory(
        val repo:
        ParticipationInfoRepo
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a NewTicketFormViewModel, so request only that
         * class from it.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return NewTicketFormViewModel(repo) as T
        }
    }

    public override fun onCleared() {
        repo.cancelScope()
        repo.participantInfoLiveData.removeObserver(participantObserver)
        super.onCleared()
    }
}
