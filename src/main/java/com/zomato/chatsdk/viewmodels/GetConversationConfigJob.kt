/*
 * Calls the view model's conversation fetch and returns its result.
 */
package com.zomato.chatsdk.viewmodels

internal suspend fun getConversationConfigJob(
    viewModel: ChatMainViewModel
) = viewModel.fetchConversations()
