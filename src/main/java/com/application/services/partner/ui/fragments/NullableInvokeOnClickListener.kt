/*
 * Invokes an optional callback on any dialog button click. With a null callback, the click has no
 * effect.
 */
package com.application.services.partner.ui.fragments

import com.application.services.uikit.customviews.MaterialDialog

class NullableInvokeOnClickListener(val callback: (() -> Unit)?) : MaterialDialog.OnButtonClickListener {
    override fun onClick(which: Int) {
        callback?.invoke()
    }
}
