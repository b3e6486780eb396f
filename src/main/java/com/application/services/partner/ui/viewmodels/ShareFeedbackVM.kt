/*
 * Exposes mutable LiveData of Resource results. It holds no value until something sets or posts
 * one.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.Resource

class ShareFeedbackVM : BaseViewModel() {

    private val _result = MutableLiveData<Resource<Any>>()
    val result: MutableLiveData<Resource<Any>> = _result

}
