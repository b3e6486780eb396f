package com.elsavo.app.v2.productrequest

import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.HPToastPOJO

/**
 * The product request screen's message streams; kind picks which one: 0 a toast, 1 the submit and
 * dismiss buttons (their texts and colours).
 */
class ImageTextType16ClickHandler(
    private val fragment: HPProductRequestFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> fragment.showToast(value as? HPToastPOJO)
            else -> {
                val data = value as? HPProductRequestIntr.BottomCTAsData ?: return
                with(fragment.binding) {
                    // submitCl/submitHitv and dismissCl/dismissHitv.
                    submitIcon.setData(text = data.submitCTA?.text, textColorHex = data.submitCTA?.textColor)
                    backIcon.setData(text = data.dismissCTA?.text, textColorHex = data.dismissCTA?.textColor)
                    footerLayout.setBackgroundColor(
                        com.elsavo.app.hpuikit.utilities.parseColorOrNull(data.submitCTA?.bgColor) ?: 0
                    )
                    searchLayout.setBackgroundColor(
                        com.elsavo.app.hpuikit.utilities.parseColorOrNull(data.dismissCTA?.bgColor) ?: 0
                    )
                }
            }
        }
    }
}
