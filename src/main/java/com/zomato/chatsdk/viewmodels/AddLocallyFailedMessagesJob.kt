/*
 * Calls the view model's item-count fetch and returns its result.
 */
package com.zomato.chatsdk.viewmodels

internal suspend fun addLocallyFailedMessagesJob(
    viewModel: ChatMainViewModel
) = viewModel.fetchItemsCount()
