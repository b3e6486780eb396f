/*
 * A form field that also exposes a selection flag and can be switched between checkable and not.
 */
package com.zomato.ui.lib.data.textfield

interface CheckableFormField : FormField {
  val isSelected: Boolean

  fun isCheckEnabled(): Boolean

  fun setCheckable(check: Boolean)
}
