/*
 * Binds the reopen-ticket section of the ticket detail screen to an optional config. A null config
 * hides the whole container. Any non-null config shows it and sets up the reopen button with its
 * label, a leading icon and a debounced click handler. The config's contents are not read here.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.support.model.responses.ReopenTicketConfig
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick

class SalesforceReopenBinder(
    private val fragment: SalesforceTicketDetailFragment
) : (ReopenTicketConfig?) -> Unit {
    override fun invoke(cfg: ReopenTicketConfig?) {
        if (cfg == null) {
            fragment.binding!!.reopenTicketContainer.visibility = View.GONE
            // Returning early leaves the button's earlier label, icon and listener in place. They
            // are set again the next time a config arrives.
            return
        }
        fragment.binding!!.reopenTicketContainer.visibility = View.VISIBLE
        fragment.binding!!.reopenButton.apply {
            text = AppContextHolder.mContext.resources.getString(R.string.reopen_this_ticket)
            val iconBuilder = com.zomato.sushilib.atoms.drawables.SushiIcons.Builder(context)
            iconBuilder.setTextRes(com.application.services.partner.R.string.icon_raise_ticket)
            iconBuilder.setSizeRes(com.application.services.partner.R.dimen.sushi_textsize_600)
            iconBuilder.setColorRes(com.application.services.partner.R.color.sushi_blue_500)
            // The icon goes in the left slot only. Passing null for the other slots clears any
            // top, right or bottom drawables.
            setCompoundDrawablesWithIntrinsicBounds(iconBuilder.drawable, null, null, null)
            // Debouncing keeps rapid repeated taps from firing the listener several times in a
            // row.
            setDebouncedClick(SalesforceReopenClickListener(fragment))
        }
    }
}
