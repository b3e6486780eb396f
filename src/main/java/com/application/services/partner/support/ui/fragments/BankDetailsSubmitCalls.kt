package com.application.services.partner.support.ui.fragments

import com.application.services.partner.support.databinding.ScrollFormBinding2
import com.application.services.partner.support.ui.viewmodels.BankDetailCurator
import com.application.services.partner.utils.AppUtils
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

/*
 * The names BankDetailsSubmitHandler reads the bank details form and its helpers under.
 */

/** The beneficiary name field (tetName). */
val ScrollFormBinding2.tetAccountHolderName: SushiTextInputField
    get() = tetName as SushiTextInputField

/** The account number field (tetAcNumber). */
val ScrollFormBinding2.tetAccountNumber: SushiTextInputField
    get() = tetAcNumber as SushiTextInputField

/** The account number confirmation field (tetReAcNumber). */
val ScrollFormBinding2.tetConfirmAccountNumber: SushiTextInputField
    get() = tetReAcNumber as SushiTextInputField

/** formatBankDetails under the submit handler's argument names. */
fun BankDetailCurator.formatBankDetails(fullName: String?, accountNumber: String?, ifsc: String?, iban: String?): String =
    formatBankDetails(fullName, accountNumber, ifsc, iban)

/** generateHash under the submit handler's argument names: the hash of [key] and [code]. */
fun AppUtils.generateHash(key: String?, code: String?): String? =
    generateHash(key, code)
