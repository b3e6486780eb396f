package com.elsavo.app.v2.popup.zplotpbottomsheet

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.MetaInfo
import com.elsavo.app.v2.beans.OwnerData
import com.elsavo.app.v2.beans.ZplOwnersPOJO
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * The owners the pay-later device OTP can go to, searched by the text the sheet's search field
 * holds; the device step's meta info names the search parameter.
 */
class ZPLOTPVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    val usersEvent = SingleLiveEvent<ArrayList<OwnerData?>>()

    /** The owner picked in the list. */
    val selectedOwnerEvent = SingleLiveEvent<OwnerData?>()

    val isLoading = SingleLiveEvent<Boolean>()

    var metaInfo: MetaInfo? = null

    override fun setData(bundle: Bundle?) {
        super.setData(bundle)
        metaInfo = bundle?.getParcelable(ZPLOTPBottomSheet.META_INFO_KEY)
    }

    fun getZPLUsers(searchString: String) {
        viewModelScope.launch(dispatcher) {
            isLoading.value = true
            val params = hashMapOf<String, Any?>((metaInfo?.queryParam ?: "SearchText") to searchString)
            val response = repository.doGetV2<ZplOwnersPOJO>(ZPL_OWNERS_URL, params)
            isLoading.value = false
            val error = response.error
            if (error != null) {
                errorEvent.value = error
                return@launch
            }
            usersEvent.value = ArrayList(response.data?.response?.ownersData.orEmpty())
        }
    }

    companion object {
        /** Placeholder path of the owners search (no endpoint constant names it). */
        const val ZPL_OWNERS_URL = "zpl-owners"
    }
}
