/*
 * A contract for types that expose a MutableLiveData of any element type.
 */
package com.application.services.partner.ui.fragments

import androidx.lifecycle.MutableLiveData

interface LiveDataProvider {
    val liveData: MutableLiveData<*>
}
