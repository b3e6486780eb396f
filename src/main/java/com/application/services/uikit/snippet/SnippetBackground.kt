/*
 * Closed set of snippet backgrounds; its one case pairs a background config with a nullable data
 * id.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigData

sealed class SnippetBackground(open val dataID: String?) {
  data class Background(
      val bgConfigData: BgConfigData,
      override val dataID: String?
  ) : SnippetBackground(dataID)
}
