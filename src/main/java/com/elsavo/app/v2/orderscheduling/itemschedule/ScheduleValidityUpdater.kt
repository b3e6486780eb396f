/*
 * Recomputes the button's enabled state from shared state, not from the flag: enabled only when
 * the selection map has an entry and the interactor's slotId is non-empty, so one selection with
 * slotId "" stays disabled.
 */
package com.elsavo.app.v2.orderscheduling.itemschedule

internal class ScheduleValidityUpdater(private val fragment: HPItemScheduleFragment) :
    (Boolean) -> Unit {
    override fun invoke(isValid: Boolean) {
        fragment.activityViewModel.let { vm ->
            HPItemScheduleFragment.setButtonEnabled(fragment,
                vm.selectionMap.isNotEmpty() && !(fragment.viewModel.getInteractor() as ItemScheduleInteractor).slotId.isNullOrEmpty())
        }
    }
}
