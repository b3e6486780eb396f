package com.application.services.partner.ui.viewinteractions

import android.net.Uri
import android.os.Bundle
import com.application.services.partner.data.model.support.SupportOrderIssueDetail

/**
 * What the order support screens need from their host (the main activity): reporting a submitted
 * issue and opening the deeplinks that the screen itself does not handle.
 */
interface OrderGlobalInteraction {

    fun onSupportIssueSubmitted(issueDetail: SupportOrderIssueDetail, source: String)

    fun handleDeepLink(uri: Uri?, data: Bundle?)
}
