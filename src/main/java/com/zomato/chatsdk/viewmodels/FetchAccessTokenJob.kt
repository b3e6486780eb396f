/*
 * Calls refreshAccessTokenIfExpired and returns its result, with no view model.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.helpers.refreshAccessTokenIfExpired

internal suspend fun fetchAccessTokenJob(
) = refreshAccessTokenIfExpired()
