/*
 * Fetches the feedback page config and stores its possibly null config in l0.f.
 */
package com.zomato.chatsdk.viewmodels

import com.google.android.play.core.splitinstall.l0

suspend fun ChatSDKMainActivityVM.fetchFeedbackPageConfig() {
    val response = repository.callGetFeedbackPageConfig()
    l0.f = response.data?.config
}
