/*
 * Reacts to the result of toggling one notification switch in NotificationsFragment. isChecked is
 * the value the user chose, and adapterPosition is the row to redraw. The fragment's progress bar
 * is visible only while loading. On error the switch model is set back to the opposite of
 * isChecked, the row is redrawn and a toast shows the server message or a generic one. On success
 * the model keeps isChecked, the response's dialog is shown if it has one, and the row is redrawn.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.notificationsubscription.NotificationResponseData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import kotlin.jvm.internal.Lambda

class NotificationDialogObserver(
    val fragment: NotificationsFragment,
    val viewModel: SwitchIconWithTagModel,
    val isChecked: Boolean,
    val adapterPosition: Int
): Lambda<Unit>(1), Function1<Resource<*>, Unit> {

    override fun invoke(value: Resource<*>) {
        val resource = value

        with(fragment) {
            (binding?.progressBar)?.visibility = if (resource.status == Resource.Status.LOADING) {
                View.VISIBLE
            } else {
                View.GONE
            }

            when (resource.status) {
                Resource.Status.ERROR -> {
                    // The model is reverted before notifyItemChanged, so the redrawn row shows the
                    // switch back in its earlier position.
                    this@NotificationDialogObserver.viewModel.isChecked = !isChecked

                    adapter?.notifyItemChanged(adapterPosition)

                    context?.let { context ->
                        showShortToast(
                            context,
                            resource.message ?: AppContextHolder.mContext.resources
                                .getString(R.string.something_went_wrong)
                        )
                    }
                }

                Resource.Status.SUCCESS -> {
                    this@NotificationDialogObserver.viewModel.isChecked = isChecked

                    (resource.data as Pair<*, *>?)?.first.let { it as NotificationResponseData? }?.dialogToShow?.let { dialog ->
                        val context = requireContext()
                        // If the host activity is not a DeepLinkHandler, null is passed as the
                        // handler.
                        val handler = activity as? DeepLinkHandler
                        val appContext = AppContextHolder.mContext
                        val res = appContext.resources
                        // The icon background size is passed as the dialog's icon size.
                        val maxHeight = res.getDimensionPixelSize(R.dimen.dialog_icon_bg_size)

                        dialog.showDialog(context, handler, iconSize = maxHeight)
                    }

                    adapter?.notifyItemChanged(adapterPosition)
                }

                Resource.Status.LOADING -> {}
            }
        }
    }
}
