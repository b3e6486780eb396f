package com.zomato.chatsdk.repositories

import androidx.lifecycle.viewmodel.internal.a_2

/**
 * Lets a repository run its coroutines in a caller-owned scope.
 */
interface ScopedRepository {
    fun attachScope(vmScope: a_2)
    fun cancelScope()
}
