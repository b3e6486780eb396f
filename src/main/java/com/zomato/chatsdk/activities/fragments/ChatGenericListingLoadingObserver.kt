/*
 * Toggles the listing fragment's views from a loading flag: while loading it shows the sections
 * the fragment's flags mark as present, and afterwards defers to resetLayout(false).
 */
package com.zomato.chatsdk.activities.fragments

import android.view.View

class ChatGenericListingLoadingObserver(val fragment: ChatGenericListingFragment) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {

        if (isLoading) {

            fragment.getNoContentView()?.visibility = View.GONE
            // Only the header pair is hidden when its flag is false; banner, list and footer keep
            // whatever visibility they already had.
            if (fragment.hasHeaderSnippet) {

                fragment.getAppBarLayout()?.visibility = View.VISIBLE
                fragment.toolbar?.visibility = View.VISIBLE
            } else {
                fragment.getAppBarLayout()?.visibility = View.GONE
                fragment.toolbar?.visibility = View.GONE
            }
            if (fragment.hasBannerSnippet) {
                fragment.bannerLayout?.visibility = View.VISIBLE
            }
            if (fragment.listNotEmpty) {
                fragment.recyclerView?.visibility = View.VISIBLE
            }
            if (fragment.hasFooterSnippet) {
                fragment.footerLayout?.visibility = View.VISIBLE
            }

        } else {
            fragment.resetLayout(false)
        }
    }
}
