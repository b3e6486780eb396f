/*
 * Holds the data for a tag-and-text snippet: a tag, a title, a subtitle, a right icon, and layout,
 * background, click, tracking and search settings. Impression tracking happens once: shouldTrack
 * returns true until setTracked is called, and false after that.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImpressionData2
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.MxTagData
import com.application.services.uikit.utils.SearchData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.Trackable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.tracking.TrackingData2

data class TagTextSnippetType1Data(
  val tag: MxTagData?,
  val title: TextData?,
  val subtitle: TextData?,
  val rightIconData: IconData?,
  override var bgConfigData: BgConfigData = BgConfigData(),
  override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
  override val clickAction: ClickAction? = null,
  override val trackingData: TrackingData2? = null,
  @set:JvmName("setIsTracked") var isTracked: Boolean = false,
  override var searchData: SearchData? = null,
) : LayoutConfigurable, BackgroundConfigurable, ListItem, ClickActionProvider, Trackable, ImpressionData2 {

  override fun getUniqueId(): String
    {
      // The id falls back from the title text to the subtitle text, then to the data-class hash.
      // For example, a null title with subtitle "Open" gives "Open". The hash covers every
      // constructor property, isTracked included, so that last fallback changes once the item is
      // marked tracked.
      return this.title?.text?.toString() ?: subtitle?.text?.toString() ?: hashCode().toString()
    }

  val tracking: TrackingData2?
    get() {
      return trackingData
    }

  /**
   * The argument is never read, so any call leaves isTracked true. The setter of isTracked is
   * renamed to setIsTracked because its default JVM name would be setTracked, the same name as
   * this method.
   */
  override fun setTracked(tracked: Boolean) {
    isTracked = true
  }

  override fun shouldTrack(): Boolean {
    return isTracked.not()
  }

  override fun trackImpression(impressionNumber: Int) {
    super<Trackable>.trackImpression(impressionNumber)
  }
}
