/*
 * Forwards each error, null included, to the fragment's renderError, paired with a new empty
 * Bundle.
 */
package com.elsavo.app.v2.offers

import android.os.Bundle
import com.elsavo.app.v2.utilities.HPError

class OffersErrorBundleObserver(private val fragment: HpOffersFragment) : Function1<HPError?, Unit> { override fun invoke(e: HPError?) { fragment.renderError(Bundle(), e) } }
