package com.application.services.partner.order.viewmodels.customerissues

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.customerissues.ComplaintsTipsResponse
import com.application.services.partner.order.repos.CustomerIssuesRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.zomato.commons.network.utils.NetworkUtils

/**
 * The complaint tips page of an outlet ([resId]): loads the tips and curates them into rows;
 * a failed load posts the no-content type (1 no network, 2 error).
 */
class ComplaintsTipsViewModel(
    private val customerIssuesRepo: CustomerIssuesRepo
) : BaseViewModel() {

    var resId: String? = null

    val noContentEvent = MutableLiveData<Int?>()

    val curator: Lazy<ComplaintsTipsCurator> = lazy { ComplaintsTipsCurator() }

    fun getComplaintsTips(): LiveData<Resource<ComplaintsTipsResponse?>> = liveData {
        emit(Resource.loading())
        val result = customerIssuesRepo.fetchComplaintsTips(resId)
        if (result.isSuccess) {
            noContentEvent.postValue(null)
            emit(Resource.success(result.getOrNull()))
        } else {
            val error = result.exceptionOrNull()
            noContentEvent.postValue(if (NetworkUtils.isNetworkAvailable()) 2 else 1)
            emit(Resource.error(error?.message, null, error))
        }
    }
}
