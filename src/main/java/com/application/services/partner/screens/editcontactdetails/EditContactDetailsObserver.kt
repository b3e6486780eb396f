/*
 * Forwards values emitted by the view model to the fragment according to a type code. Code 0 shows
 * an emitted Fragment through the host BaseActivity. Any other code posts the emitted dialog data
 * as the "result_edit_contact_details" fragment result and then goes back.
 */
package com.application.services.partner.screens.editcontactdetails

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.ui.activities.BaseActivity

class EditContactDetailsObserver(
    private val fragment: EditContactDetailsFragment,
    private val type: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            // Null values are ignored here, and so are hosts that are not a BaseActivity.
            0 ->
                (value as Fragment?)?.let {
                    (fragment.activity as? BaseActivity)?.showFragment(it)
                }

            else -> {
                // Null data is still posted, and the screen still closes.
                val data = value as DialogData?
                fragment.activity?.supportFragmentManager?.setFragmentResult(
                    "result_edit_contact_details",
                    bundleOf("result_arg_dialog_data" to data)
                )
                fragment.activity?.onBackPressed()
            }
        }
    }
}
