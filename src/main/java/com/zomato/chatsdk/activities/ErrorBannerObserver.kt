/*
 * Passes each banner data value to the activity's error banner view when that view exists. The
 * banner is shown only for non-null data and hidden when null arrives.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.views.ErrorStateBannerView

class ErrorBannerObserver(private val activity: CallbackActivity) : Function1<ErrorStateBannerData?, Unit> {
    override fun invoke(data: ErrorStateBannerData?) {
        val errorStateBannerView: ErrorStateBannerView? = activity.errorStateBannerView
        if (errorStateBannerView != null) {
            errorStateBannerView.setData(data)
        }
        activity.setErrorBannerVisible(data != null)
    }
}
