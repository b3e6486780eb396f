/*
 * Holds state shared by the order scheduling screens: the toolbar model, a one-shot CTA event and
 * two insertion-ordered maps. The repository and interactor receive viewModelScope, which is
 * cancelled when the view model is cleared.
 */
package com.elsavo.app.v2.orderscheduling.base

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.OrderSchedulingToolbarData
import com.zomato.commons.common.SingleLiveEvent

import java.util.LinkedHashMap

class OrderSchedulingVM(app: Application) :
    BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {
    /**
     * Written by the activity's setToolbarData. Null means the toolbar is hidden.
     */
    var toolbarData: OrderSchedulingToolbarData? = null
    val ctaEvent = SingleLiveEvent<CTA>()
    /**
     * Keys keep their insertion order. The mapping getters below return these same instances.
     */
    val sectionMap = LinkedHashMap<String, Any?>()
    val selectionMap = LinkedHashMap<String, Any?>()

    /** The chosen items ([selectionMap]) and days ([sectionMap]), as the payment page's proceed reads them. */
    val itemScheduleMapping: LinkedHashMap<String, Any?>
        get() = selectionMap
    val daysMapping: LinkedHashMap<String, Any?>
        get() = sectionMap

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    companion object
}
