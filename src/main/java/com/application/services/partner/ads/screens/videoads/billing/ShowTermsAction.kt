/*
 * Opens a terms and conditions URL in the hosting activity's container view, titled with the terms
 * string resource. A null URL goes through nullToEmpty rather than being skipped, and nothing
 * opens unless the activity is a BaseActivity.
 */
package com.application.services.partner.ads.screens.videoads.billing

import com.application.services.partner.R
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.helpers.ContentOpener
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.AppContextHolder

class ShowTermsAction(
    private val fragment: VideoAdsBillingFragment
) : Function1<String?, Unit> {
    override fun invoke(url: String?) {
        (fragment.activity as? BaseActivity)?.let {
            ContentOpener.openUrl(
                url = url.nullToEmpty(),
                title = AppContextHolder.context.resources.getString(com.application.services.partner.zmfeaturepromos.R.string.terms_and_conditions),
                it, R.id.container
            )
        }
    }
}
