package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.data.repos.ResStatusToggleBottomSheetRepo
import com.application.services.partner.ui.usecase.OutletAutoTurnOnUseCase
import com.zomato.commons.common.Event

/**
 * Shared by the two pages of the turn-off flow (reason, then return time). The toggle itself is
 * sent by the host sheet, which posts its outcome here: a failed toggle on [toggleStatus], a done
 * one on [toggleEvent], each handled once.
 */
class TurnOffOutletViewModel(
    val repo: ResStatusToggleBottomSheetRepo,
    val outletAutoTurnOnUseCase: OutletAutoTurnOnUseCase
) : BaseViewModel() {

    val toggleStatus = MutableLiveData<Event<ResStatusToggleResponse>>()

    val toggleEvent = MutableLiveData<Event<ResStatusToggleResponse>>()

    /** True while a toggle request is in flight; the scheduled-off warning screen shows its loader from it. */
    val loadingState = MutableLiveData(false)
}
