/*
 * Copies the picked document to cache, sends it with the entered number for FSSAI verification,
 * and routes each result state to PollingStateHandler; if the copy fails, nothing happens.
 */
package com.application.services.partner.support.ui.fragments

internal suspend fun FSSAIUpdateFragment.startOCRVerification() {
    val file = viewModel.fileHelper.copyToCache(imageUri, "fssai_doc") ?: return
    val verificationData = viewModel.verifyFssaiDetails(file, fssaiNumber(), viewModel.currentInput.toString())

    verificationData.observe(
        viewLifecycleOwner,
        PollingStateHandler(this, file)
    )
}
