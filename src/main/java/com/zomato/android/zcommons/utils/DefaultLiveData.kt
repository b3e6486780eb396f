package com.zomato.android.zcommons.utils

import androidx.lifecycle.MutableLiveData

// Falls back to the initial value whenever the stored value is null.
class DefaultLiveData<T>(val defaultValue: T) : MutableLiveData<T>() {

    init {
        setValue(defaultValue)
    }

    /**
     * The non-null return type T spares Kotlin callers a null check.
     */
    override fun getValue(): T {
        return super.getValue() ?: defaultValue
    }
}
