/*
 * Load-more row that only carries its view; binding a payload, starting and resetting all do
 * nothing.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.list.LoadMoreViewHolder

class ProgressViewHolder(itemView: View) : LoadMoreViewHolder(itemView) {

    override fun bindPayload(payload: Any?) {}

    override fun showStarted() {}

    override fun reset() {}
}
