/*
 * Handles clicks in the order details fragment, with the branch fixed per listener: branch 0
 * closes the host activity and any other value launches the selection coroutine on the view model
 * scope.
 */
package com.elsavo.app.v2.orderdetails

import android.app.Activity
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OrderDetailsClickListener(
    private val fragment: HPOrderDetailsFragment,
    private val branch: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (branch) {
            0 -> {
            // finishActivity
                val activity = fragment.activity ?: return
                val interactor =
                    fragment.viewModel.orderDetailsInteractor as HPOrderDetailsInteractor
                // RESULT_OK tells the caller to reload only when shouldRefreshParent was set, for
                // example by polling after the header status changed.
                if (interactor.shouldRefreshParent) {
                    activity.setResult(Activity.RESULT_OK)
                }
                activity.finish()
            }
            else -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(viewModel.lifecycleBoundCoroutineContext) {
                    selectionCoroutine(viewModel)
                }
            }
        }
    }
}
