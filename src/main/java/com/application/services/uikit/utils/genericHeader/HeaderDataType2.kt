/*
 * Renders a header with a title, two subtitles, up to three icons, a navigation icon and a
 * progress bar, and applies background and size settings to its root. createViewHolder inflates
 * the view, and bindView fills it. Each view gets its own click handler, built from the shared
 * ItemActionListener, a number and a payload. The text views and the navigation icon carry the
 * header itself as payload, while the icons carry their own IconData. Progress changes by building
 * a new instance through copyWithProgress.
 */
package com.application.services.uikit.utils.genericHeader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.application.services.partner.ui.viewrenderers.ClickDispatcher
import com.application.services.partner.ui.viewrenderers.ClickDispatcher2
import com.application.services.uikit.databinding.HeaderType2Binding
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

data class HeaderDataType2(
  val title: TextData? = null,
  val subtitle1: TextData? = null,
  val subtitle2: TextData? = null,
  val icons: List<IconData?>? = null,
  val navigationIcon: IconData? = null,
  val showProgress: Boolean = false,
  override var bgConfigData: BgConfigData = BgConfigData(),
  override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
) : GenericHeaderData<HeaderType2Binding>, BackgroundConfigurable, LayoutConfigurable {
  /**
   * The data-class copy keeps every other field but is shallow, so it shares the same TextData,
   * IconData list and config objects. Because showProgress is a constructor field, the copy is
   * unequal whenever the value differs, and getIdString normally changes with it.
   */
  fun copyWithProgress(showProgress: Boolean): HeaderDataType2 {
    return this.copy(showProgress = showProgress)
  }

  companion object {
    /** The static form of [copyWithProgress] that the orders screen calls. */
    fun copyWithProgress(data: HeaderDataType2, showProgress: Boolean): HeaderDataType2 =
      data.copyWithProgress(showProgress)
  }

  override fun createViewHolder(parent: ViewGroup): ViewBinding {
    val inflater = LayoutInflater.from(parent.context)
    return HeaderType2Binding.inflate(inflater)
  }

  override fun getIdString(): String {
    return this.hashCode().toString()
  }

  override fun bindView(
    binding: ViewBinding,
    listener: ItemActionListener?,
  ): Boolean {
    // Any other binding type returns false and leaves the views unchanged.
    val headerBinding =
      binding as? HeaderType2Binding
        ?: return false
    headerBinding.title1.bindTextView(title)
    with(headerBinding.title1) {
      setOnClickListener(ActionClickListener(2, listener, payload = this@HeaderDataType2))
    }
    headerBinding.subtitle1.bindTextView(subtitle1)
    with(headerBinding.subtitle1) {
      setOnClickListener(ClickDispatcher2(4, listener, extra = this@HeaderDataType2))
    }
    headerBinding.subtitle2.bindTextView(subtitle2)
    // subtitle2 and the navigation icon both use HeaderClickListener with the header as payload
    // and differ only in the last number, 0 versus 1.
    with(headerBinding.subtitle2) {
      setOnClickListener(HeaderClickListener(listener, this@HeaderDataType2, 0))
    }

    // getOrNull turns a null list, or a missing entry, into null instead of throwing. For example,
    // with two icons, icon1 and icon2 are filled and icon3 is bound with null.
    val iconData1 =
      icons
        ?.getOrNull(0)
    headerBinding.icon1.bindIconTextView(iconData1)
    with(headerBinding.icon1) {
      setOnClickListener(ClickDispatcher(3, listener, payload = iconData1))
    }

    val iconData2 =
      icons
        ?.getOrNull(1)
    headerBinding.icon2.bindIconTextView(iconData2)
    with(headerBinding.icon2) {
      setOnClickListener(ActionClickListener(3, listener, payload = iconData2))
    }

    val iconData3 =
      icons
        ?.getOrNull(2)
    headerBinding.icon3.bindIconTextView(iconData3)
    with(headerBinding.icon3) {
      setOnClickListener(ClickDispatcher2(5, listener, extra = iconData3))
    }

    headerBinding.navigationIcon.bindIconTextView(navigationIcon)
    with(headerBinding.navigationIcon) {
      setOnClickListener(HeaderClickListener(listener, this@HeaderDataType2, 1))
    }

    headerBinding.progressBar.visibility = if (showProgress) View.VISIBLE else View.GONE
    headerBinding.root.applyBackgroundConfig(bgConfigData)
    headerBinding.root.applySizeConfig(layoutConfigData)
    return true
  }
}
