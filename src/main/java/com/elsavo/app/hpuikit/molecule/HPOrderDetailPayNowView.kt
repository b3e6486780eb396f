/*
 * Models the pay-now states of an order detail screen as a nested sealed Status hierarchy, where
 * the state is picked by choosing one of five subclasses and branched on with when. Every subclass
 * takes the same ten optional values: wallet display, the default payment method (typed through
 * the OrderAlertsPerformClick alias), payable amounts and button labels. Each parameter is
 * nullable and defaults to null, so a bare call such as ENABLED() is valid.
 */
package com.elsavo.app.hpuikit.molecule

import com.elsavo.app.hpuikit.molecule.HPOrdersPayNowView.DefaultPaymentMethodPOJO as OrderAlertsPerformClick

class HPOrderDetailPayNowView {
    /**
     * Status is sealed, so it can only be subclassed in this file and a when over its five
     * subclasses needs no else branch. Adding a subclass stops existing exhaustive when
     * expressions from compiling until they handle it.
     */
    sealed class Status {
        /**
         * The subclasses are classes rather than objects and define no equals, so two separately
         * built instances of one state compare unequal. Test states with is checks, not ==.
         */
        class DISABLED(
            showWalletOption: Boolean? = null,
            isWalletChecked: Boolean? = null,
            walletAmountLabel: String? = null,
            walletAmountStr: String? = null,
            payableWalletAmountStr: String? = null,
            defaultPaymentMethodPOJO: OrderAlertsPerformClick? = null,
            payableAmountStr: String? = null,
            payNowStr: String? = null,
            creditNoteStr: String? = null,
            reorderStr: String? = null
        ) : Status()

        class ENABLED(
            showWalletOption: Boolean? = null,
            isWalletChecked: Boolean? = null,
            walletAmountLabel: String? = null,
            walletAmountStr: String? = null,
            payableWalletAmountStr: String? = null,
            defaultPaymentMethodPOJO: OrderAlertsPerformClick? = null,
            payableAmountStr: String? = null,
            payNowStr: String? = null,
            creditNoteStr: String? = null,
            reorderStr: String? = null
        ) : Status()

        class PAY_NOW_IN_PROGRESS(
            showWalletOption: Boolean? = null,
            isWalletChecked: Boolean? = null,
            walletAmountLabel: String? = null,
            walletAmountStr: String? = null,
            payableWalletAmountStr: String? = null,
            defaultPaymentMethodPOJO: OrderAlertsPerformClick? = null,
            payableAmountStr: String? = null,
            payNowStr: String? = null,
            creditNoteStr: String? = null,
            reorderStr: String? = null
        ) : Status()

        class REORDER_DISABLED(
            showWalletOption: Boolean? = null,
            isWalletChecked: Boolean? = null,
            walletAmountLabel: String? = null,
            walletAmountStr: String? = null,
            payableWalletAmountStr: String? = null,
            defaultPaymentMethodPOJO: OrderAlertsPerformClick? = null,
            payableAmountStr: String? = null,
            payNowStr: String? = null,
            creditNoteStr: String? = null,
            reorderStr: String? = null
        ) : Status()

        class REORDER_IN_PROGRESS(
            showWalletOption: Boolean? = null,
            isWalletChecked: Boolean? = null,
            walletAmountLabel: String? = null,
            walletAmountStr: String? = null,
            payableWalletAmountStr: String? = null,
            defaultPaymentMethodPOJO: OrderAlertsPerformClick? = null,
            payableAmountStr: String? = null,
            payNowStr: String? = null,
            creditNoteStr: String? = null,
            reorderStr: String? = null
        ) : Status()
    }
}
