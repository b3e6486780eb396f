package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.customerinfoaccess.CustomerInfoAccessModel
import com.application.services.partner.data.repos.CustomerInfoAccessRepo
import com.application.services.partner.network.CustomerInfoAccessAPI
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * Exposes the customer info access repository to its screens.
 */
class CustomerInfoAccessVM : BaseViewModel() {
    /**
     * Created on first access, so the Retrofit service is built only when the repository is
     * actually used.
     */
    val repository: CustomerInfoAccessRepo by lazy {
        CustomerInfoAccessRepo(RetrofitHelper.createService(CustomerInfoAccessAPI::class.java, "Zomato-Android-Merchant"))
    }

    /**
     * The contract page (isUnregister picks the unregister page, else the register one): loading,
     * then the page or the error.
     */
    fun getCustomerInfo(isUnregister: Boolean): LiveData<Resource<CustomerInfoAccessModel?>> = liveData {
        emit(Resource.loading())
        repository.getCustomerInfoAccessData(isUnregister)
            .onSuccess { emit(Resource.success(it)) }
            .onFailure { emit(Resource.error(it.message, throwable = it)) }
    }

    /** Registers the restaurant for customer info access: loading, then the response or the error. */
    fun register(): LiveData<Resource<BaseResponse>> = liveData { registerCustomerInfoAccess(this@CustomerInfoAccessVM) }

    /** Withdraws the customer info access: loading, then the response or the error. */
    fun unregisterCx(): LiveData<Resource<Any?>> = liveData { unregister(this@CustomerInfoAccessVM) }
}
