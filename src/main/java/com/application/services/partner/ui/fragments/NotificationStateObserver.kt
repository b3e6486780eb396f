/*
 * Handles the result of toggling one notification switch, with no dialog on success. Loading shows
 * the progress bar, and success only hides it, leaving the switch model unchanged. On error the
 * model is set to the opposite of isChecked and the row at adapterPosition is redrawn. A toast
 * shows the resource message or a generic fallback, and the progress bar is hidden.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import kotlin.jvm.internal.Lambda

class NotificationStateObserver(
    val fragment: NotificationsFragment,
    val viewModel: SwitchIconWithTagModel,
    val isChecked: Boolean,
    val adapterPosition: Int,
) : Lambda<Unit>(1), Function1<Resource<*>, Unit> {

    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                (fragment.binding?.progressBar)?.visibility = View.VISIBLE
            }

            Resource.Status.SUCCESS -> {
                (fragment.binding?.progressBar)?.visibility = View.GONE
            }

            Resource.Status.ERROR -> {
                with(fragment) {
                    this@NotificationStateObserver.viewModel.isChecked = !isChecked

                    adapter?.notifyItemChanged(adapterPosition)

                    // The toast is skipped when the fragment has no context, but the revert, the
                    // redraw and the hiding of the progress bar still happen.
                    context?.let { context ->
                        showShortToast(
                            context,
                            resource.message ?: AppContextHolder.mContext.resources
                                .getString(R.string.something_went_wrong)
                        )
                    }

                    (binding?.progressBar)?.visibility = View.GONE
                }
            }
        }
    }
}
