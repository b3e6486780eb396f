/*
 * Text action listener that also exposes a MutableLiveData of unknown type, which may be null.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces

import androidx.lifecycle.MutableLiveData

interface LiveDataTextActionListener : TextActionListener {
    fun getLiveData(): MutableLiveData<*>?
}
