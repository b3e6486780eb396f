package com.application.services.uikit.utils

open class GenericSingletonHolder<out T> {

    /** The builder given at construction, used by getInstance() without arguments. */
    private var creator: (() -> @UnsafeVariance T)? = null

    constructor()

    constructor(creator: () -> T) {
        this.creator = creator
    }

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

    /** The shared instance, built with the builder given at construction. */
    open fun getInstance(): T = getOrCreate(requireNotNull(creator))
}
