package com.elsavo.app.v2.cartv2

import com.elsavo.app.hpuikit.molecule.HPSiteWideMessageView

/**
 * A tap on the cart's header message runs the action of its primary CTA (the page's site-wide
 * message, whose action the shown info carries only in part).
 */
class CartHeaderCallback(private val activity: HPCartActivityV3) : HPSiteWideMessageView.SiteWideMessageCallback {
    override fun onMessageClick(info: HPSiteWideMessageView.HPSiteWideMessageInfo) {
        val viewModel = activity.viewModel
        viewModel.handleCtaAction(viewModel.interactor.communications?.siteWideMessage?.body?.primaryCTA?.action)
    }
}
