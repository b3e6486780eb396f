package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.databinding.OtpDialogBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import kotlin.jvm.internal.Lambda

/** The admin toggle-off sheet's loading/error view (the layout's ncv). */
val OtpDialogBinding.contentView: NoContentView?
    get() = ncv as? NoContentView

/** The sheet's action row (the layout's button container), hidden while the list loads. */
val OtpDialogBinding.actionView: View?
    get() = buttonContainer

/**
 * The error state with [message] and a retry: [retryListener] (an (Int) -> Unit callback) is told
 * (with the view type) when the button is tapped.
 */
@Suppress("UNCHECKED_CAST")
fun NoContentView.updateContent(viewType: Int?, message: String? = null, retryListener: Lambda<Unit>) =
    updateContent(viewType, message, null, retryListener as (Int) -> Unit)
