/*
 * Web view screen that builds a ZPLWebFragment from intent extras, adjusts the toolbar from those
 * extras, and relays runtime permission results to the fragment's pending WebView permission
 * request. addWebFragment composes the final url by appending postback parameters and tags the
 * fragment, so that onRequestPermissionsResult can find it by the same tag. newInstance writes the
 * extras that these methods read.
 */
package com.zomato.android.zcommons.webview.ui

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import com.application.services.partner.R
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.commons.network.utils.UrlUtil
import com.zomato.ui.atomiclib.data.StatusBarConfig2

class ZPLWebViewActivity() : WebViewActivity() {

    override fun addWebFragment(savedInstanceSate: Bundle?) {
        // Skipped on recreation because the fragment manager restores the existing fragment;
        // adding it again would stack a second copy.
        if (savedInstanceSate == null) {
            intent?.extras?.let {
                val url = it.getString("url", "")
                val postbackParams = it.getString("postback_params", "")
                // Postback params are parsed and appended only when both the url and the params
                // are non-empty; otherwise, or if any step returns null, the raw url is used. For
                // example, postback_params "a=1&b=2" become pairs a and b, which are passed to
                // appendQueryParams and the result is then formatted.
                val finalUrl = postbackParams?.takeIf { url.isNotEmpty() && postbackParams.isNotEmpty() }?.let {
                    NetworkUtils.queryStringToMap(it)
                }?.let {
                    NetworkUtils.appendQueryParams(url, it.toMap())
                }?.let {
                    UrlUtil.formatUrl(it)
                } ?: run {
                    url
                }
                ZPLWebFragment().apply {
                    Bundle().apply {
                        this.putString("url", finalUrl)
                        arguments = this
                    }
                }.also {
                    // The tag given here must match the lookup in onRequestPermissionsResult.
                    supportFragmentManager.beginTransaction().also { transaction ->
                        transaction.add(R.id.fragment_container, it, "ZPLWebFragment")
                        transaction.commit()
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceSate: Bundle?) {
        super.onCreate(savedInstanceSate)
        val url = intent?.extras?.getString("url", "")
        val shouldHideBackButton = intent?.extras?.getBoolean("should_hide_back_button", false)
        val shouldHideToolbar = intent?.extras?.getBoolean("should_hide_toolbar", false)
        // toolbarVisible comes from the base activity; when it is false the action bar background
        // is made transparent.
        if (!toolbarVisible) {
            findViewById<View>(R.id.actionbar_background).setBackgroundColor(
                com.zomato.commons.helpers.ResourceUtils.getColor(
                    R.color.color_transparent
                )
            )
        }
        // Missing extras give null, which leaves the back button and the toolbar visible.
        if (shouldHideBackButton == true) findViewById<View>(R.id.back_icon).visibility = View.GONE
        if (shouldHideToolbar == true) findViewById<View>(R.id.toolbar_layout).visibility =
            View.GONE
    }

    /**
     * Ignores the activity passed in and applies the default status bar config to this activity.
     */
    override fun setupDefaultStatusBar(@Suppress("UNUSED_PARAMETER") context: Activity?) {
        configureStatusBar(
            StatusBarConfig2.DEFAULT,
            this
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Acts only for request code 8 and only when the tagged fragment is added. The first grant
        // result decides the outcome: if it is granted, every resource the pending request asked
        // for is granted; otherwise, including an empty result array, the request is denied. Both
        // outcomes are posted to the fragment's main handler, and a null pending request makes
        // them no-ops.
        supportFragmentManager.findFragmentByTag("ZPLWebFragment").takeIf {
            it?.isAdded == true
        }?.let { fragment ->
            (fragment as? ZPLWebFragment)?.let {
                if (requestCode == 8) {
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        it.mainHandler.post { it.permissionRequest?.let { request -> request.grant(request.resources) } }
                    } else {
                        it.mainHandler.post { it.permissionRequest?.deny() }
                    }
                }
            }
        }
    }

    companion object
    {
        /**
         * The intent that opens [url] in this screen, with the extras it reads ("url",
         * "postback_params", "should_hide_back_button", "should_hide_toolbar"). The title, toolbar
         * colour, post body and opacity are not read by this screen and are not passed.
         */
        fun newInstance(
            context: android.content.Context,
            url: String?,
            title: String?,
            isToolbarDark: Boolean,
            hexColor: String?,
            postBackParams: String?,
            shouldHideBackButton: Boolean,
            shouldHideToolbar: Boolean,
            postBody: String?,
            isOpaque: Boolean,
        ): android.content.Intent = android.content.Intent(context, ZPLWebViewActivity::class.java).apply {
            putExtra("url", url)
            putExtra("postback_params", postBackParams)
            putExtra("should_hide_back_button", shouldHideBackButton)
            putExtra("should_hide_toolbar", shouldHideToolbar)
        }
    }
}
