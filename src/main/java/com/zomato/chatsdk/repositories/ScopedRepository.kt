/*
 * Lets a repository adopt a caller's coroutine scope and later cancel it.
 */
package com.zomato.chatsdk.repositories

import kotlinx.coroutines.CoroutineScope

interface ScopedRepository {
    fun attachScope(vmScope: CoroutineScope)
    fun cancelScope()
}
