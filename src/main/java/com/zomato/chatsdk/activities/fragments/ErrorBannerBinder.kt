/*
 * Pushes banner data into the fragment's error banner and ties its visibility to that data:
 * non-null shows the banner, null hides it.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData

class ErrorBannerBinder(
    private val fragment: ChatMainWindowFragment
) : (ErrorStateBannerData?) -> Unit {

    override fun invoke(bannerData: ErrorStateBannerData?) {
        fragment.errorStateBanner.setData(bannerData)
        fragment.setErrorStateBannerVisible(bannerData != null)
    }
}
