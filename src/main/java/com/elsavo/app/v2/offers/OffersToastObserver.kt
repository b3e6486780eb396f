/*
 * Passes each possibly-null toast model straight to the fragment's showToast.
 */
package com.elsavo.app.v2.offers

import com.elsavo.app.hpuikit.HPToastPOJO

class OffersToastObserver(private val fragment: HpOffersFragment) : Function1<HPToastPOJO?, Unit> { override fun invoke(pojo: HPToastPOJO?) { fragment.showToast(pojo) } }
