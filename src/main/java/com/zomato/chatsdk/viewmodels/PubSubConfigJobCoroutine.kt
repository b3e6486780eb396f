package com.zomato.chatsdk.viewmodels

/**
 * Loads the pub-sub config for the start-up flow and returns the view model's result.
 */
class PubSubConfigJobCoroutine(private val viewModel: ChatMainViewModel) {
    
    /**
     * Returns whatever fetchUserDetails yields; the start-up flow casts it to ChatCoreBaseResponse
     * and treats anything else as failure.
     */
    suspend operator fun invoke(): Any? = viewModel.fetchUserDetails()
}
