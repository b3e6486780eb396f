/*
 * Calls the view model's session-token initialization and returns its result.
 */
package com.zomato.chatsdk.viewmodels

internal suspend fun fetchPayloadTokenJob(
    viewModel: ChatMainViewModel
) = viewModel.initSessionToken()
