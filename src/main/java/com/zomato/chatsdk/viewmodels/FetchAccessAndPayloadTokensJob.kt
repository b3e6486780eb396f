/*
 * Calls the view model's access-token refresh and returns its result.
 */
package com.zomato.chatsdk.viewmodels

internal suspend fun fetchAccessAndPayloadTokensJob(
    viewModel: ChatMainViewModel
) = viewModel.refreshAccessToken()
