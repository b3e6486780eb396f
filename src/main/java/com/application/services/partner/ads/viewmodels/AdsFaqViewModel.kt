package com.application.services.partner.ads.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.curator.AdsFaqCurator
import com.application.services.partner.ads.repos.AdsRepository
import com.application.services.partner.ads.repos.safeGetAdsFaq
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The ads FAQ screen: loads the FAQs of the outlets and curates them into rows. */
class AdsFaqViewModel(val adsRepository: AdsRepository) : BaseViewModel() {

    val faqCurator = AdsFaqCurator()

    /** The curated FAQ rows. */
    val observableState = MutableLiveData<List<ListItem>>()

    /** The message of the last failed load; null once a load succeeds. */
    val coroutineErrorState = MutableLiveData<String?>()

    fun loadFaqs(resIds: List<Int>) {
        viewModelScope.launch {
            adsRepository.safeGetAdsFaq(adsRepository, resIds)
                .onSuccess { response ->
                    coroutineErrorState.value = null
                    observableState.value = response?.let {
                        withContext(Dispatchers.Default) { faqCurator.curate(it) }
                    }.orEmpty()
                }
                .onFailure {
                    coroutineErrorState.value = it.message.orEmpty()
                }
        }
    }
}
