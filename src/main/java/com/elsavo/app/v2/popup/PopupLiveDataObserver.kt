/*
 * Observes LiveData for HPVerifyOTPPopup. Type 0 draws a non-null CTA into the icon text with 8
 * padding on every side, and a null CTA is ignored. Any other type cancels the popup's dialog,
 * whatever the value.
 */
package com.elsavo.app.v2.popup

import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.models.CTA

class PopupLiveDataObserver(
  private val popup: HPVerifyOTPPopup,
  private val type: Int
) : Observer<Any?> {

  override fun onChanged(it: Any?) {
    when (type) {
      0 -> {
        it as CTA? ?: return
        with(popup.binding.iconText) {
          setData(
            text = it.text,
            textColor = it.textColor,
            bgColor = it.bgColor,
            borderColor = it.borderColor,
            paddingStart = 8f,
            paddingTop = 8f,
            paddingEnd = 8f,
            paddingBottom = 8f
          )
        }
      }

      else -> {
        popup.dialog?.cancel()
      }
    }
  }
}
