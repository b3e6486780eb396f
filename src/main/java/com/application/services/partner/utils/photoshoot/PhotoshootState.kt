package com.application.services.partner.utils.photoshoot

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * State class, that defines what type of action was performed in photoshoot module.
 */
sealed class PhotoshootState {
  /**
   * position is the adapter index of the clicked item.
   */
  class PhotoItemClickEvent(val data: ListItem, val position: Int) : PhotoshootState()
}
