/*
 * Parcelable list entry that pairs a view-type id with the item it displays.
 */
package com.elsavo.app.v2.adapter

import android.os.Parcelable

interface ViewType<T> : Parcelable {
  val viewType: Int
  val item: T
}
