package com.application.services.uikit.utils.timer

import com.application.services.uikit.utils.GenericSingletonHolder

/**
 * Creates (once) the shared [GlobalTimerManager]: the builder handed to its holder's getOrCreate,
 * and get(holder) for the holder's instance.
 */
object GlobalTimerManagerFactory : () -> GlobalTimerManager {

    override fun invoke(): GlobalTimerManager = GlobalTimerManager.getInstance()

    fun get(holder: GenericSingletonHolder<GlobalTimerManager>): GlobalTimerManager = holder.getInstance()
}
