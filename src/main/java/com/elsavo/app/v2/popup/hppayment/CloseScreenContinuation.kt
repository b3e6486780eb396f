/*
 * Ends loading, waits 310 ms, then shows the dialog only when paid.
 */
package com.elsavo.app.v2.popup.hppayment

import kotlinx.coroutines.delay

private suspend fun HPPaymentVM.closeScreen(paid: Boolean) {
    isLoading.value = false
    delay(310L)
    isDialogVisible.value = paid
}
