package com.application.services.uikit.utils

open class GenericSingletonHolder<out T> {

    @Volatile
    private var instance: T? = null

    /**
     * Double-checked locking: the volatile read skips the lock once set, and the second check
     * inside stops two threads both running creator.
     */
    fun getOrCreate(creator: () -> @UnsafeVariance T): T {
        return instance ?: synchronized(this) {
            instance ?: creator().also { instance = it }
        }
    }
}
