package com.application.services.partner.utils

open class ServiceLocator<out T: Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var cachedValue: T? = null

     /**
      * Only the first call's argument is used. creator runs once and is then released.
      */
     fun get(argument: A): T = cachedValue ?: synchronized(this) {
        cachedValue ?: creator!!(argument).also {
            cachedValue = it
            creator = null
        }
    }

    /**
     * The instance for [argument]; the name its callers use for [get].
     */
    fun getInstance(argument: A): T = get(argument)
}
