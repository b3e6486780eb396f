/*
 * Ignores text updates. It reports validity as whatever requesting the record-audio permission for
 * the sheet's activity returns.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsTextListener

class InstructionsCallback(private val sheet: GenericFormBottomSheet) : InstructionsTextListener {
    override fun onTextUpdated(text: String?) {}

    override fun isTextValid(): Boolean { return PermissionChecks.requestRecordAudioPermission(sheet.activity) } }
