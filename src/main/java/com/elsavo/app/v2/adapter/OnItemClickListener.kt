/*
 * Callback for item clicks, passing an int, an optional label and an optional payload.
 */
package com.elsavo.app.v2.adapter

interface OnItemClickListener {
  fun onItemClick(
    order: Int,
    label: String?,
    data: Any?
  )
}
