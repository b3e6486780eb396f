package com.application.services.partner.ui.fragments

import com.application.services.partner.data.model.RefreshPageConfig
import com.application.services.partner.ui.snippet.model.clickaction.RefreshPageAction

/**
 * Interface for Fragments that can handle refresh page actions
 */
@Suppress("ktlint")
interface RefreshPageHandler {
  /**
   * Called when a refresh page action is triggered
   * @param refreshPageAction Configuration for the refresh action
   */
  fun handleRefreshPageAction(refreshPageAction: RefreshPageAction?)

  /**
   * Returns the refresh page configuration of the fragment
   */
  fun getRefreshPageConfig(): RefreshPageConfig?
}
