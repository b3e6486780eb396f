package com.application.services.partner.ui.viewinteractions

import android.content.Context
import androidx.fragment.app.Fragment
import com.application.services.partner.ui.fragments.ForwardFlowBottomSheetFragment
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Combines the callbacks that an order item list screen must handle.
 */
interface OrderItemsView : ViewInteractionListener, OrderSupportListener, ItemActionListener {

    /** The host's context (the aerobar's click handler routes links and shows sheets through it). */
    fun getActivityContext(): Context = getHostContext()

    /** Told when an order's forward-flow sheet is shown; hosts that track it override this. */
    fun onForwardFlowShown(fragment: ForwardFlowBottomSheetFragment) {}

    /** Shows the fragment in the host's container; [replace] empties the container first. */
    fun showFragmentAnimated(fragment: Fragment, containerId: Int?, slideDirection: Int?, tag: String?, replace: Boolean) =
        showInContainer(fragment, tag, null, null, replace)

    /** Shows the fragment in the host's container with the given enter animation. */
    fun showFragmentInContainer(fragment: Fragment, containerId: Int?, enterAnim: Int?, tag: String?) =
        showInContainer(fragment, tag, enterAnim, null, false)
}
