/*
 * Holds the referral screen's state: it builds its repository and interactor on viewModelScope and
 * exposes the referral-details LiveData that resumeCoroutine fills.
 */
package com.elsavo.app.referral

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ReferralDetails

class HPReferralVM(application: Application) : BaseHPVM<HPReferralRepository, ReferralInteractor>(application) {
    init {
        repository = HPReferralRepository(viewModelScope)
        interactor = ReferralInteractor(viewModelScope)
    }
    val referralDetailsLiveData: MutableLiveData<ReferralDetails> = MutableLiveData()

}
