/*
 * Holds a nullable rider rating as a list item whose equality and hash depend on the rating alone.
 */
package com.application.services.partner.order.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class DetailRiderModel(val rating : Int?) : ListItem {

  /**
   * Two models with equal ratings share a diff id, and a null rating yields "0".
   */
  fun getDiffId() : String {
    return this.hashCode().toString()
  }

  override fun equals(other : Any?) : Boolean {
    if (this === other) return true
    if (other !is DetailRiderModel) return false

    if (rating != other.rating) return false
    return true
  }

  override fun hashCode() : Int {
    return rating?.hashCode() ?: 0
  }

  override fun toString() : String {
    return "DetailRiderModel(rating=$rating)"
  }
}
