/*
 * Hands the warning screen the view model's loadingState, the same LiveData that
 * ToggleResultHandler writes, so the warning can follow the toggle request; it is read on each
 * access.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.ui.fragments.LiveDataProvider

class ToggleStateProvider: LiveDataProvider {
    
    constructor(fragment: TurnOffOutletFragment) {
        this.`$fragment` = fragment
    }
    val `$fragment`: TurnOffOutletFragment
    
    /**
     * Observable loading state for the warning screen.
     */
    override val liveData: MutableLiveData<Boolean>
        get() = `$fragment`.viewModel.loadingState
}
