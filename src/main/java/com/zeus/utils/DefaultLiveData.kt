package com.zeus.utils

import androidx.lifecycle.MutableLiveData

/**
 * Live data whose getValue never returns null; reads fall back to the value given at construction.
 */
class DefaultLiveData<T>(val defaultValue: T) : MutableLiveData<T>() {
    init {
        setValue(defaultValue)
    }

    /**
     * A null set later still reads back as the default.
     */
    override fun getValue(): T {
        return super.getValue() ?: defaultValue
    }

    /**
     * The value now held, or the default when none is.
     */
    fun currentValue(): T = getValue()
}
