/*
 * Observes the Pos placeholder's no-content state. It toggles the message and the info icon, and
 * it passes the state to the no-content view along with an action listener.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

internal class PosPlaceHolderStateObserver(private val fragment: PosPlaceHolderMenuFragment): Function1<NoContentViewStateData?, Unit> {
    override fun invoke(it: NoContentViewStateData?) {
        // The message and the icon show only when the state is null and hide whenever a state
        // arrives. binding!! throws if the binding is null.
        fragment.binding!!.tvPosMessage.visibility = if (it == null) View.VISIBLE else View.GONE
        fragment.binding!!.ivPosInfo.visibility = if (it != null) View.GONE else View.VISIBLE
        (fragment.binding!!.noContentView as NoContentView).setStateData(it, PosPlaceHolderActionListener(fragment))
    }
}
