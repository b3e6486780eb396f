/*
 * Replaces the WebView's JavaScript alert and confirm dialogs with app MaterialDialogs, and
 * launches the system picker for file inputs. While the picker runs, the page's pending callback
 * is kept in filePathCallback. Whatever handles the fragment's result for requestCode can then use
 * it to answer the page.
 */
package com.application.services.partner.utils.webview

import android.content.ActivityNotFoundException
import android.net.Uri
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder.getColor
import com.application.services.uikit.utils.AppContextHolder.getString

internal class WebChromeClientImpl(private val fragment: Fragment) : WebChromeClient() {
    /**
     * WebView expects each file-chooser callback to be invoked exactly once, where null means
     * cancel; this field holds the one still waiting for an answer.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    val requestCode: Int = 100

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        val activity = fragment.activity
        activity?.let {
            MaterialDialog(it, message).apply {
                this.setPositiveButton(
                    getString(R.string.okay),
                    getColor(R.color.sushi_blue_500)
                ) {
                    result?.confirm()
                    this.dismiss()
                }
                // The dialog is not cancelable, so it can only close through its button, which
                // confirms the JsResult and unblocks the page's script.
                this.setCancelable(false)
            }.show()
        }
        // this is to make sure window.alert does not show any system dialog.
        return true
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        val activity = fragment.activity
        activity?.let {
            MaterialDialog(it, message).apply {
                this.setPositiveButton(
                    getString(R.string.okay),
                    getColor(R.color.sushi_blue_500)
                ) {
                    result?.confirm()
                    this.dismiss()
                }
                this.setNegativeButton(
                    getString(R.string.cancel),
                    null
                ) {
                    result?.cancel()
                    this.dismiss()
                }
                // Back and outside taps are disabled, so the page always gets either confirm
                // (true) or cancel (false) from one of the two buttons.
                this.setCancelable(false)
            }.show()
        }
        // this is to make sure window.confirm does not show any system dialog.
        return true
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // A previous request that was never answered is cancelled with null first; otherwise that
        // earlier file input would stay waiting.
        if (this.filePathCallback != null) {
            //set value callback with null before reassigning
            this.filePathCallback?.onReceiveValue(null)
            this.filePathCallback = null
        }
        this.filePathCallback = filePathCallback
        val intent = fileChooserParams?.createIntent()
        try {
            if (intent != null) {
                fragment.startActivityForResult(intent, requestCode)
            }
        } catch (e: ActivityNotFoundException) {
            this.filePathCallback = null
            return false
        }
        return true
    }
}
