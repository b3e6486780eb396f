package com.application.services.partner.ads.screens.videoads.budget

import android.content.Context
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.utils.OneShotValue

/** The one-shot value (the toast, the dialog) read once: null after its first read. */
internal val <T> OneShotValue<T>.value: T?
    get() = getValue()

/** Shows the dialog in [context]; [onBackPressed] runs when it is dismissed (back or outside tap). */
internal fun DialogData.showDialog(context: Context, onBackPressed: () -> Unit) =
    showDialog(context, onDismiss = onBackPressed)

/** Shows the empty state [viewType] (null hides it); its retry button tells [retryClickListener]. */
internal fun NoContentView.updateContent(viewType: Int?, retryClickListener: (Int) -> Unit) =
    updateContent(viewType, retryCallback = retryClickListener)
