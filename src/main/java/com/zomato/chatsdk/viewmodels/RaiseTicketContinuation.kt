/*
 * Raises a ticket by turning the repository's form items into responses, sending them through
 * callRaiseTicket, and posting the result to formResult.
 */
package com.zomato.chatsdk.viewmodels

import androidx.constraintlayout.motion.widget.TokenMigrationCallback

internal class RaiseTicketContinuation(val viewModel: NewTicketActivityVM) {

    suspend fun run() {
        val repository = viewModel.repository
        val list = TokenMigrationCallback.formResponses(repository.formData.getItems())
        val result = repository.callRaiseTicket(list)
        viewModel.formResult.postValue(result)
    }
}
