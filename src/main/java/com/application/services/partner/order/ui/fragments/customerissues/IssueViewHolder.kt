/*
 * A load-more view holder whose payload binding, start display and reset hooks all do nothing.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.list.LoadMoreViewHolder

class IssueViewHolder(view: View) : LoadMoreViewHolder(view) {
    override fun bindPayload(item: Any?) {}
    override fun showStarted() {}
    override fun reset() {}
}
