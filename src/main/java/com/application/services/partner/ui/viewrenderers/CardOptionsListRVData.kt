/*
 * Holds the data for one options card: its option rows, elevation, layout settings and background
 * settings. The background default is built from two theme colors and a corner radius.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * options is a var so the delegate can store lists with replaced options back into the item. The
 * default background reads colors through AppContextHolder.mContext whenever it is built, so that
 * context must already be set.
 */
data class CardOptionsListRVData constructor(
	val id: String? = null,
	var options: List<ListItem>,
	val elevation:Float = 0f,
	override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
	override var bgConfigData:BgConfigData = BgConfigData(AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant,AppContextHolder.mContext.theme), AppContextHolder.mContext.resources.getColor(R.color.colorPrimary,AppContextHolder.mContext.theme), cornerRadius = R.dimen.sushi_spacing_macro)
): ListItem, LayoutConfigurable, BackgroundConfigurable {
	private val bgConfigHolder = BgConfigHolder()

	// Falls back to the options' text when no explicit id was given
	override fun getItemId(): String
		= id ?: options.toString()
}
