/*
 * Handles the result of an order status toggle. On success with a "success" response while the
 * fragment is resumed, it either asks for confirmation in a dialog or shows the response's own
 * success dialog. On error it shows the error message in a toast. The payload is read as a pair of
 * the requested state and the server response. Other statuses are ignored.
 */
package com.application.services.partner.order.ui.fragments

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Status
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.data.model.order.showDialog
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class OrderStatusToggleHandler(private val fragment: OrderFragment) :
    Function1<Resource<*>, Unit> {
    override fun invoke(p1: Resource<*>) {
        when (p1.status) {
            Status.SUCCESS -> {
                (p1.data as Pair<Int?, ResStatusToggleResponse?>?)?.let { p ->
                    p.second?.let { r -> if (fragment.lifecycle.currentState >= Lifecycle.State.RESUMED && r.status == "success") {
                        // A null needConfirmation counts as false and falls through to the success
                        // dialog, which shows nothing if successDialog is null.
                        if (r.needConfirmation == true) {
                            // The title follows the requested state: first == 1 picks the
                            // go-online string, and any other value, including null, picks
                            // go-offline; the body is the server message.
                            MaterialDialog(
                                fragment.requireContext(),
                                if (p.first == 1) AppContextHolder.mContext.resources.getString(
                                    R.string.go_online_now
                                ) else AppContextHolder.mContext.resources.getString(R.string.go_offline_now),
                                r.message
                            ).apply {
                                setNegativeButtonWithLambda(
                                    AppContextHolder.mContext.resources.getString(R.string.cancel),
                                    null,
                                    NoOpIntLambda
                                )
                                // OK passes the original resource and the response to
                                // ResStatusToggleAction.
                                setPositiveButtonWithLambda(
                                    AppContextHolder.mContext.resources.getString(R.string.ok), null, ResStatusToggleAction(
                                        fragment, p1 as Resource<Pair<Int?, ResStatusToggleResponse>>, r)
                                )
                                // Any dismissal of the dialog, including after OK or Cancel,
                                // reaches OrderFragmentDismissListener.
                                setOnDismissListener(OrderFragmentDismissListener(fragment))
                            }.show()
                        } else r.successDialog?.showDialog(
                            fragment.requireContext(),
                            iconSize = AppContextHolder.mContext.resources.getDimensionPixelSize(
                                R.dimen.dialog_icon_bg_size
                            )
                        )
                    }
                    }
                }
            }
            Status.ERROR -> {
                // Uses the nullable context, so nothing is shown once the fragment is detached; a
                // null message falls back to the generic error string.
                fragment.context?.showShortToast(
                    p1.message ?: fragment.getString(R.string.something_went_wrong)
                )
            }
            else -> {}
        }
    }
}
