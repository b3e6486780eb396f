/*
 * Calls the view model's session-id fetch and returns its result.
 */
package com.zomato.chatsdk.viewmodels

internal suspend fun getMessagesJob(
    viewModel: ChatMainViewModel,
) = viewModel.fetchSessionId()
