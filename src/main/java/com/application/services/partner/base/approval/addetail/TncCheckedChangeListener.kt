/*
 * Writes checkbox changes into the view model's state with a compare-and-set loop. It copies the
 * current state with the new tncIsChecked and retries if another update replaced the state in
 * between.
 */
package com.application.services.partner.base.approval.addetail

import android.widget.CompoundButton

class TncCheckedChangeListener(
    private val fragment: GrowthApprovalAdDetailFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        with(fragment.viewModel) {
            while (true) {
                val oldValue = state.value
                val newValue = oldValue.copy(tncIsChecked = isChecked)
                if (stateFlow.compareAndSet(oldValue, newValue)) break
            }
        }
    }
}
