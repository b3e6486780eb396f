/*
 * Reacts to status-toggle results on the placeholder screen. On a success seen while RESUMED, a
 * confirmation request opens a two-button dialog, and its OK path hands the fragment, the whole
 * resource and the response to StatusToggleCallback. After every success the toggle is refreshed,
 * and errors only show a toast.
 */
package com.application.services.partner.order.ui.fragments

import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.data.model.order.showDialog
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

/**
 * Observer for the status toggle stream. The toggle-confirmation dialog is shown only when the response
 * asks for confirmation; otherwise the response's dialog data (if any) is displayed as-is.
 */
class PosPlaceHolderStatusObserver(private val fragment: PosPlaceHolderOrderFragment) :
    (Resource<Pair<Int?, ResStatusToggleResponse?>>) -> Unit {

    override fun invoke(resource: Resource<Pair<Int?, ResStatusToggleResponse?>>) {
        when(resource.status) {
            Resource.Status.SUCCESS -> {
                // Below RESUMED no dialog of either kind is shown, but the toggle refresh after
                // this block still runs.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                    resource.data?.run {
                        second?.run response@{
                            // needConfirmation is nullable, and both null and false fall to the
                            // success dialog, which is skipped when it is null.
                            if (needConfirmation == true) {
                                MaterialDialog(
                                    fragment.requireContext(),
                                    title = AppContextHolder.mContext.resources.getString(
                                        when (first) {
                                            // The pair's first value picks the title. A value of 1
                                            // gives go_online_now, and any other value, null
                                            // included, gives go_offline_now.
                                            1 -> R.string.go_online_now
                                            else -> R.string.go_offline_now
                                        }
                                    ),
                                    subtitle = message
                                ).apply {
                                    // Cancel gets a no-op listener, so it only closes the dialog
                                    // without acting on the toggle.
                                    setNegativeButtonWithLambda(
                                        AppContextHolder.mContext.resources.getString(R.string.cancel),
                                        null,
                                        dialogClickListener = NoOpIntLambda
                                    )
                                    // this@response passes the ResStatusToggleResponse itself, not
                                    // the dialog, which is what plain this means inside apply.
                                    setPositiveButtonWithLambda(
                                        AppContextHolder.mContext.resources.getString(R.string.ok),
                                        null,
                                        dialogClickListener = StatusToggleCallback(
                                            fragment,
                                            resource,
                                            this@response
                                        )
                                    )
                                }.show()
                            } else successDialog?.showDialog(
                                fragment.requireContext(),
                                iconSize = AppContextHolder.mContext.resources
                                    .getDimensionPixelSize(R.dimen.dialog_icon_bg_size)
                            )
                        }
                    }
                // Runs on every success, even when no dialog was shown or the data was null.
                fragment.updateResStatusToggle()
            }
            // A null message falls back to something_went_wrong. Without an attached context, no
            // toast is shown.
            Resource.Status.ERROR -> fragment.context?.showShortToast(
                resource.message ?: fragment.getString(R.string.something_went_wrong)
            )
            else -> Unit
        }
    }
}
