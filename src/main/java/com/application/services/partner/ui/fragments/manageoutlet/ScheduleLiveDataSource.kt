/*
 * Lets the warning screen follow scheduling progress by returning the fragment's loadingState,
 * which ScheduleResponseHandler updates; it is read afresh on each access.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.ui.fragments.LiveDataProvider

class ScheduleLiveDataSource: LiveDataProvider {
    
    constructor(fragment: ScheduleTimeOffFragment) {
        this.`$fragment` = fragment
    }
    val `$fragment`: ScheduleTimeOffFragment
    
    override val liveData: MutableLiveData<Boolean>
        get() = `$fragment`.loadingState
}
