/*
 * After a 250 ms suspend, turns the interactor's pending label into one of three view-model
 * events, so the observing screen can react; an unmatched label does nothing.
 */
package com.elsavo.app.profile

import kotlinx.coroutines.delay

class UpdateOutletDetailsAction(val fragment: HPProfileFragment) {

    suspend fun run() {
        delay(250)

        val viewModel = fragment.viewModel
        // The cast throws ClassCastException if the interactor is not an HPProfileInteractor.
        when ((viewModel.interactor as HPProfileInteractor).pendingLabel) {
            "edit_outlet" -> {
                viewModel.integerEvent.value =
                    (viewModel.interactor as HPProfileInteractor).pendingCount
            }
            "edit_profile" -> {
                viewModel.booleanEvent.value = null
            }
            "change_password" -> {
                viewModel.singleStringEvent.value = null
            }
        }
    }

}
