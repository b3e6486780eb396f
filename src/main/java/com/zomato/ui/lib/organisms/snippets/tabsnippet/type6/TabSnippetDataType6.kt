/*
 * Describes a tab strip read from JSON by Gson: its configuration, title, header, the
 * TabSnippetItemDataType6 tabs, a right button, and styling such as background colour and bottom
 * padding. It meets the TabSnippetData and SelectableTabData contracts in two ways: it exposes the
 * private title through titleData, and it discards any tab count or selected index it is given.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.models.SnippetHeaderResponseData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.SelectableTabData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData

class TabSnippetDataType6(
  @SerializedName("tab_config")
  @Expose
  override var tabConfig: TabConfig? = null,

  @SerializedName("title")
  @Expose
  private val title: TextData?,

  @SerializedName("header")
  @Expose
  private val header: SnippetHeaderResponseData? = null,

  @SerializedName("items")
  @Expose
  override val items: List<TabSnippetItemDataType6>? = null,

  @SerializedName("hide_bottom_separator")
  @Expose
  private val hideBottomSeparator: Boolean? = null,

  @SerializedName("right_button")
  @Expose
  override val rightButton: ButtonData?,

  // Accepted but not stored.
  tabIndex: Int? = null,

  @SerializedName("id")
  @Expose
  override var tabId: Int? = null,

  @SerializedName("bg_color")
  @Expose
  var bgColor: ColorData? = null,

  @SerializedName("bottom_padding")
  @Expose
  var bottomPadding: Float? = null,

  var selected: Boolean? = null

) : BaseSnippetData(), TabSnippetData, SelectableTabData {
  
  override val titleData: TextData? get() = title

  /**
   * The empty body drops the count, so nothing in this class records how many tabs exist.
   */
  override fun setTabCount(tabCount: Int?) {}

  override fun setSelectedTabIndex(selectedTabIndex: Int?) {}

  override var areChildViewsAlreadyCreated: Boolean? = null
}
