/*
 * Shows a web page in a WebView using the "web_url", "redirect_url" and "guid" intent extras. It
 * passes the redirect URL, guid and activity to RupifiUrlRedirectClient and the binding to
 * ProgressChromeClient. The back button does not close the screen directly; it opens a
 * confirmation popup whose answer goes to RupifiConfirmationListener.
 */
package com.elsavo.app.v2.checkout

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityRupifiWebViewBinding
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.HPConfirmationPopup

class RupifiWebViewActivity : BaseHPActivity() {


    private val binding: ActivityRupifiWebViewBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_rupifi_web_view)
    }

    override fun onBackPressed() {
        // The popup data and its listener are passed under the "CONFIRMATION_POPUP" action type as
        // an array of args, data first and listener second.
        RedirectionController.handleActivityAction(
            activity = this,
            request = RedirectionController.RedirectionRequest(
                actionType = "CONFIRMATION_POPUP",
                args = arrayOf(
                    HPConfirmationPopup.HPConfirmationData(
                        title = "Warning...",
                        message = "Are you sure you want to cancel this transaction?",
                        yesButton = "Yes, I\u2019m sure",
                        noButton = "No"
                    ),
                    RupifiConfirmationListener(this),
                )
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("web_url")
        val redirectionURL = intent.getStringExtra("redirect_url")
        val guid = intent.getStringExtra("guid")
        binding.apply {
            // Without a web_url nothing is loaded and the loading indicator is not turned on, but
            // the logo click is still wired.
            url?.let {
                contentWebView.apply {
                    // JavaScript and DOM storage are enabled and both clients attached before
                    // loadUrl, so they apply from the first page load; redirectionURL and guid may
                    // be null here.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    webChromeClient = ProgressChromeClient(binding)
                    webViewClient = RupifiUrlRedirectClient(redirectionURL, guid, this@RupifiWebViewActivity)
                }
                loadingIndicator.isVisible = true
                contentWebView.loadUrl(url)
            }
            logoImage.setOnClickListener(ClickDispatcher(this@RupifiWebViewActivity, 10))
        }
    }

    companion object
}
