package com.elsavo.app.v2.carterror

import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.HPToastPOJO

/**
 * Cart error screen observer; [kind] 0 writes the header (title and subtitle), 1 shows a message
 * as a toast.
 */
class LoadingObserver(private val activity: HPCartErrorActivityV2, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val header = value as? HPCartErrorInteractor.HeaderPOJO
                activity.binding.numberPickerView.setData(text = header?.headerText)
                activity.binding.amountTextView.setData(text = header?.subHeaderText)
            }
            else -> (value as? String)?.let { activity.showToast(HPToastPOJO(it)) }
        }
    }
}
