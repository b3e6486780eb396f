/*
 * View model for the refund details screen: it creates its repository and interactor on
 * viewModelScope and exposes widgetConfigs, which the activity both fills and observes.
 */
package com.elsavo.app.v2.refunddetails

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.widgets.HPWidgetConfig

class RefundDetailsViewModel(app: Application) :
	BaseHPVM<RefundDetailsRepository, RefundDetailsInteractor>(app) {

	val widgetConfigs = MutableLiveData<List<HPWidgetConfig>>()

	init {
		repository = RefundDetailsRepository(viewModelScope)
		interactor = RefundDetailsInteractor(viewModelScope)
	}
}
