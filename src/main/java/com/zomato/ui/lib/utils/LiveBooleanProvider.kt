/*
 * Contract for anything that exposes a Boolean flag as observable LiveData.
 */
package com.zomato.ui.lib.utils

import androidx.lifecycle.LiveData

interface LiveBooleanProvider {
    fun getFlagLiveData(): LiveData<Boolean>
}
