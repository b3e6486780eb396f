/*
 * Declares the three states of a go-to-cart view as a sealed hierarchy, so a when over Status can
 * be exhaustive.
 */
package com.elsavo.app.hpuikit.molecule

class HPOrderDetailGoToCartView {
    sealed class Status {
        /**
         * The strings are constructor parameters, not properties.
         */
        class ENABLED(
            totalAmountStr: String? = null,
            ordersInfoStr: String? = null,
            goToCartStr: String? = null
        ) : Status()

        class DISABLED(
            totalAmountStr: String? = null,
            ordersInfoStr: String? = null,
            goToCartStr: String? = null
        ) : Status()

        class IN_PROGRESS(
            totalAmountStr: String? = null,
            ordersInfoStr: String? = null,
            goToCartStr: String? = null
        ) : Status()
    }

}
