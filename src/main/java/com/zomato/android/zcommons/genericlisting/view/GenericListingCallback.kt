/*
 * Lets a listing ask its host to fetch the page again.
 */
package com.zomato.android.zcommons.genericlisting.view

interface GenericListingCallback {

    fun onPageRefresh()
}
