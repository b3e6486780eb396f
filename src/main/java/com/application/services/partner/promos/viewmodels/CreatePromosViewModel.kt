package com.application.services.partner.promos.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.promos.repos.PromosRepository
import com.application.services.partner.promos.viewrenderers.ChoiceMetadata
import com.application.services.partner.promos.viewrenderers.options
import com.application.services.partner.promos.viewrenderers.validFor
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.partner.utils.mapToBundle
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Owns the create-promo screen state: it fetches constraints, publishes the visible choice list
 * with its header, and gates submission on every published item being enabled.
 */
class CreatePromosViewModel(private val repo: PromosRepository) : BaseViewModel() {

    companion object {
        const val INITIAL_STATE              = 0
    }

    var promoItems: List<ChoiceMetadata>? = null
    /**
     * Source list for updatePromoState; it is set from each successful fetch before that list is
     * published.
     */
    var filteredItems: List<ChoiceMetadata>? = null

    val serverDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val displayDateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

    val dataCurator: CreatePromosDataCurator by lazy {
        CreatePromosDataCurator()
    }

    val promosData = MutableLiveData<Resource<Pair<String, List<ChoiceMetadata>>>>()
    val promosLive: LiveData<Resource<Pair<String, List<ChoiceMetadata>>>> = promosData

    private val canSubmit = MutableLiveData<Boolean>()
    val canSubmitLive: LiveData<Boolean> = canSubmit

    private val headerText = MutableLiveData<String?>()
    val headerTextLive: LiveData<String?> = headerText

    /**
     * Selection held by the caller; nothing in this class reads it.
     */
    var pendingSelection: Pair<ListItem, Int>? = null

    var promoCategory = ""
    var promoSubType: String? = null
    var isPromoEligible: Boolean = false
    var promoChannel: String = ""


    /**
     * Filters filteredItems against values already chosen, republishes only when that changes the
     * list, and then recomputes canSubmit from whatever list is published.
     */
    fun updatePromoState(){
        var containsDisabledItems = false
        // An item is kept unless its validFor key has a non-blank bundle value outside its allowed
        // values. For example, key x allowed [a, b] with bundle x=c drops the item, while null
        // allowed values keeps it.
        val currentSubList = filteredItems?.filter {
            val requiredConstraints = it.validFor
            if (requiredConstraints != null){
                val conditionalKey = requiredConstraints.key
                if (conditionalKey.isNullOrBlank()) {
                    true
                } else {
                    val promoValue = createPromoBundle(null).getString(conditionalKey)
                    if (promoValue.isNullOrBlank()){
                        true
                    } else {
                        val isEnabled = requiredConstraints.values?.contains(promoValue)
                        if (isEnabled == false){
                            containsDisabledItems = true
                        }
                        isEnabled ?: true
                    }
                }
            } else true
        } ?: promosLive.value?.data?.second ?: emptyList()

        // The comparison is against the currently published list, so after one filtered publish a
        // later call republishes only if the size changes again or an item was dropped.
        if (currentSubList.size != promosLive.value?.data?.second?.size || containsDisabledItems){
            val itemsData = Pair(promosLive.value?.data?.first ?: "", currentSubList)
            promosData.value = Resource.success(itemsData)
        }

        // This uses each published item's own enabled flag, separate from the constraint filtering
        // above.
        containsDisabledItems = promosLive.value?.data?.second?.any { !it.isEnabled() } == true
        val isEnabled = !containsDisabledItems
        canSubmit.value = isEnabled
    }

    /**
     * Merges options from the enabled published items, then from the enabled promoItems, into one
     * Bundle.
     */
    fun createPromoBundle(promoType: String?): Bundle {
        // Insertion order is kept, and later puts overwrite earlier keys. So promoItems options
        // win over list options, and the promoType and promoCategory entries win over both.
        val querySet = LinkedHashMap<String, String>().apply {
            promosLive.value?.data?.second?.filter { it.isEnabled() }?.forEach { putAll(it.options) }

            promoItems?.filter { it.isEnabled() }?.forEach { putAll(it.options) }

            // A null promoType is stored as the text "null", which is what updatePromoState's
            // lookups see.
            put("promoType", promoType.toString())
            put("promoCategory", nullToEmpty(promoCategory))
        }

        return querySet.mapToBundle()
    }

    fun getPromoConstraintsData () {
        viewModelScope.launch {
            // Loading is published before the request so observers can show progress.
            promosData.value = Resource.loading(null)

            val result =
                repo.getPromoConstraints(
                    promoCategory.orEmpty(),
                    promoSubType.orEmpty(),
                    isPromoEligible,
                    promoChannel
                )

            result.onSuccess {
                val data = withContext(Dispatchers.Default) {
                    dataCurator.createMainData(it)
                }
                // Set before publishing so the updatePromoState call below filters the fresh list.
                filteredItems = data.second
                promosData.value = Resource.success(data)
                // Runs before promoItems is rebuilt below, so the bundle it builds still uses the
                // previous promoItems.
                updatePromoState()
                val itemsBody1 = it.data?.customizationInfo
                // Without data or customization info the extra items reset to empty rather than
                // keeping old ones.
                promoItems = if (it.data != null && itemsBody1 != null){
                    dataCurator.buildItems(it.data.promoType, itemsBody1.toMutableList()).toMutableList()
                } else {
                    emptyList()
                }
                headerText.value = it.data?.promoType
            }.onFailure {
                promosData.value = Resource.error(it.message, null)
            }

            // Connection state: 1 when there is no network, 2 when the response failed
            val state = promosLive.value.let {
                // Any non-empty list clears the state even after an error. Only an empty or
                // missing list reports a connection problem.
                if (it?.data?.second?.isNotEmpty() == true){
                    null
                } else {
                    if (!isNetworkAvailable()){
                        1
                    } else {
                        // With a network but an error status the state is 2; a success with an
                        // empty list leaves it null.
                        if (it?.status == Resource.Status.ERROR) {
                            2
                        } else {
                            null
                        }
                    }
                }
            }
            connectionState.postValue(state)
        }
    }
}
