/*
 * Hands nullable toast data to the fragment's showToast without checking it.
 */
package com.elsavo.app.v2.quicklinksdetail

import com.elsavo.app.hpuikit.HPToastPOJO

class ToastHandler(
    private val fragment: HPQLDetailFragment
) : Function1<HPToastPOJO?, Unit> {

    override fun invoke(data: HPToastPOJO?) {
        fragment.showToast(data)
    }
}
