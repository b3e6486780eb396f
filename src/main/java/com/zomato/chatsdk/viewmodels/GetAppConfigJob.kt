/*
 * Calls the view model's chat-details fetch and returns its result.
 */
package com.zomato.chatsdk.viewmodels

internal suspend fun getAppConfigJob(
    viewModel: ChatMainViewModel,
) = viewModel.fetchChatDetails()
