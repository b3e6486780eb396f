package com.elsavo.app.v2.credit

import com.elsavo.app.v2.popup.creditpayvianeftbottomsheet.HPCreditPayViaNEFTBottomSheet

/** The "Pay via NEFT" sheet (CREDIT_PAY_NEFT_BOTTOM_SHEET), under the name the credit page reads its result key by. */
typealias PayViaNeftFragment = HPCreditPayViaNEFTBottomSheet
