package com.application.services.partner.photoshoot

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/** The photo screens' rows report no taps: the renderers that need a listener get this one. */
internal object NoRowActions : ItemActionListener {
    override fun onItemClicked(item: ListItem?, position: Int) {}
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}
}

// The rows hold their own configs: the holder names the photo screens set them through.

internal val LayoutConfigurable.layoutConfigHolder: LayoutConfigurable
    get() = this

internal val LayoutConfigurable.configHolder: LayoutConfigurable
    get() = this

internal var LayoutConfigurable.layoutConfig: LayoutConfigData
    get() = layoutConfigData
    set(value) {
        layoutConfigData = value
    }

internal val BackgroundConfigurable.bgConfigHolder: BackgroundConfigurable
    get() = this

internal var BackgroundConfigurable.bgConfig: BgConfigData
    get() = bgConfigData
    set(value) {
        bgConfigData = value
    }

internal var BackgroundConfigurable.config: BgConfigData
    get() = bgConfigData
    set(value) {
        bgConfigData = value
    }
