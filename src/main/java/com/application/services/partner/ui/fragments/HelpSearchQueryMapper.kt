/*
 * Maps a help search query to its name as text; a null query or a null name yields the string
 * "null".
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.data.model.HelpSearchQuery

object HelpSearchQueryMapper : (HelpSearchQuery?) -> String {

  override fun invoke(helpSearchQuery: HelpSearchQuery?): String {
    return helpSearchQuery?.name.toString()
  }
}
