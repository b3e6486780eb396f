/*
 * On dismiss, publishes a "refresh" result on the activity's fragment manager, carrying
 * operation_result -1 and the sheet's position and tabId. It then dismisses the sheet, allowing
 * state loss. The result is skipped when position is -1 or no activity is attached, but a null
 * position still sends it.
 */
package com.application.services.partner.support.ui.fragments

import androidx.core.os.bundleOf

internal class RaiseConcernDismissAction(
    private val sheet: RaiseConcernBottomSheet
) : () -> Unit {

    override fun invoke() {
        val numberPosition = sheet.position
        if (numberPosition == null || numberPosition != -1) {
            val parentFragmentManager = sheet.activity?.supportFragmentManager
            if (parentFragmentManager != null) {
                val key = "refresh"
                val operationResult = -1
                val keyPosition = sheet.position
                val keyTabId = sheet.tabId
                val operationResultKey = "operation_result"
                val positionKey = "position"
                val tabIdKey = "tabId"
                parentFragmentManager.setFragmentResult(
                    key,
                    bundleOf(
                        operationResultKey to operationResult,
                        positionKey to keyPosition,
                        tabIdKey to keyTabId
                    )
                )
            }
        }
        sheet.dismissAllowingStateLoss()
    }
}
