/*
 * Shows a SushiButton and applies the text, colour, dimension, type and action tag from
 * ButtonData, or hides the button when there is no data.
 */
package com.application.services.partner.base.approval

import android.view.View
import com.application.services.uikit.utils.ButtonData
import com.zomato.sushilib.atoms.buttons.SushiButton

object ApprovalButtonBinder {
  @JvmStatic
  fun bindButton(
    button: SushiButton?,
    data: ButtonData?,
  ) {
    button?.apply {
      // Hiding leaves the button's previous text, style and tag in place.
      if (data == null) {
        visibility = View.GONE
        return
      }
      visibility = View.VISIBLE
      text = data.text
      setButtonColor(data.buttonColor)
      setButtonDimension(data.buttonDimension)
      setButtonType(data.buttonType)
      tag = data.actionType
    }
  }
}
