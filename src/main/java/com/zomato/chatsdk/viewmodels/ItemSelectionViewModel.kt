package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.request.OptionsItemSelectionV2
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.FetchPageResponse
import com.zomato.chatsdk.chatcorekit.network.response.StepperActionContent
import com.zomato.chatsdk.chatcorekit.network.response.StepperV2Data
import com.zomato.chatsdk.repositories.ItemSelectionV2Repo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * State of the item selection page: the fetched options, the stepper counts the user changes, and
 * the selection submitted from them.
 */
class ItemSelectionViewModel(val repo: ItemSelectionV2Repo) : ViewModel() {

    val state = MutableLiveData<ChatCoreBaseResponse<FetchPageResponse>>()
    // Pairs of option id and its new stepper count.
    val selectionUpdates = MutableLiveData<Pair<Long?, Int>>()
    val loadingState = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()

    // The repository keeps the fetched options, so lookups by id go through it.
    val listHolder: ItemSelectionV2Repo get() = repo

    /**
     * The question id names the page; the conversation id and any extra parameters go along as
     * query parameters.
     */
    fun fetchOptions(questionId: String, conversationId: String, apiParams: HashMap<String, String>?) {
        state.postValue(ChatCoreBaseResponse.loading())
        val params = HashMap<String, String>().apply {
            apiParams?.let { putAll(it) }
            put("conversation_id", conversationId)
        }
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                repo.fetchData(questionId, null, params)
            } catch (e: Exception) {
                ChatCoreBaseResponse.error(e.toString())
            }
            state.postValue(response)
        }
    }

    fun handleIncrement(id: Long?) = changeCount(id, +1)

    fun handleDecrement(id: Long?) = changeCount(id, -1)

    /**
     * Moves the option's stepper by its interval within its min and max; an unknown id or an
     * option without a stepper is ignored.
     */
    private fun changeCount(id: Long?, direction: Int) {
        val stepper = stepperOf(id) ?: return
        val step = (stepper.interval ?: 1) * direction
        val min = stepper.minValue ?: 0
        val max = stepper.maxValue ?: Int.MAX_VALUE
        val newValue = (stepper.currentValue + step).coerceIn(min, max)
        if (newValue == stepper.currentValue) {
            if (direction > 0) stepper.maxQuantityBreach?.let { errorMessage.postValue(it) }
            return
        }
        stepper.currentValue = newValue
        selectionUpdates.postValue(Pair(id, newValue))
    }

    /**
     * Sends every option's current stepper count again, so rows bound from fresh data show the
     * counts kept here.
     */
    fun refresh() {
        repo.items.orEmpty().forEach { option ->
            val id = option.id ?: return@forEach
            stepperOf(id)?.let { selectionUpdates.value = Pair(id, it.currentValue) }
        }
    }

    private fun stepperOf(id: Long?): StepperActionContent? {
        val option = repo.items?.firstOrNull { it.id != null && it.id == id } ?: return null
        return (option.content as? StepperV2Data)?.action?.actionData as? StepperActionContent
    }

    /**
     * The options with a count above zero, each sent with its count; null when nothing is chosen.
     */
    fun getSubmitData(): ItemSelectionV2Repo.ItemSelectionV2SubmitData? {
        val labels = ArrayList<String>()
        val chosen = repo.items.orEmpty().mapNotNull { option ->
            val id = option.id ?: return@mapNotNull null
            val count = stepperOf(id)?.currentValue ?: return@mapNotNull null
            if (count <= 0) return@mapNotNull null
            // The message lists each chosen option as "count x first label", e.g. "2 x Tea".
            val label = (option.content as? StepperV2Data)?.labels?.firstOrNull()?.text
            labels.add(if (label != null) "$count x $label" else count.toString())
            OptionsItemSelectionV2(id, option.type ?: "", count)
        }
        if (chosen.isEmpty()) return null
        return ItemSelectionV2Repo.ItemSelectionV2SubmitData(labels.joinToString(", "), chosen)
    }

    class ItemSelectionViewModelFactory(private val repo: ItemSelectionV2Repo) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The unchecked cast ignores modelClass, so use this factory only for ItemSelectionViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ItemSelectionViewModel(repo) as T
    }
}
