package com.application.services.partner.ads.view

import android.content.Context
import com.application.services.partner.ads.viewmodels.AdsSharedViewModel
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.ui.customviews.ncv.NoContentView

/*
 * The shared helpers under the call forms of the renew billing screen.
 */

/** Shows the empty state [errorResource] (null hides it); its button tells [clickListener] (with the state). */
internal fun NoContentView.updateContent(errorResource: Int?, clickListener: (Int) -> Unit) =
    updateContent(errorResource, retryCallback = clickListener)

/** Shows the dialog in [context], its links opened by [deepLinkHandler]; [dismissAction] runs when it is dismissed. */
internal fun DialogData.showDialog(context: Context, deepLinkHandler: DeepLinkHandler?, dismissAction: () -> Unit) =
    showDialog(context, deepLinkHandler, onDismiss = dismissAction)

/** Records the auto renew choice [isChecked] on the billing request (the companion's refreshAll). */
internal fun AdsSharedViewModel.refreshAll(isChecked: Boolean) = AdsSharedViewModel.refreshAll(this, isChecked)

/** The campaign being renewed: the parent campaign of the billing request. */
internal val AdsSharedViewModel.campaignId: Int?
    get() = listener?.parentCampaignId

/** The text, or "" when there is none (the renew page's banner texts and image). */
internal val String?.nullToEmpty: String
    get() = this ?: ""
