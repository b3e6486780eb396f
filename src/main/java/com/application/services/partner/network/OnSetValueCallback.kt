/*
 * Adapts a LoadContentAction to a WebView ValueCallback: whatever Boolean arrives, including null,
 * the stored action is simply invoked.
 */
package com.application.services.partner.network

import android.webkit.ValueCallback
import com.application.services.partner.utils.webview.LoadContentAction

class OnSetValueCallback(onSet: LoadContentAction) : ValueCallback<Boolean?> {
    private val onSet : (() -> Unit) = onSet

    override fun onReceiveValue(value: Boolean?) {
        onSet.invoke()
    }
}
