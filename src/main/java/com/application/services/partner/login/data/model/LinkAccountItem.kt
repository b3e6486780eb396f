/*
 * Models one linkable account as a recycler list item: its login method, optional account id and
 * name, an icon, and three flags for whether padding, margin and background come from config.
 * Layout and background config live in two holder objects, and the overridden config properties
 * read and write through them. The item can be configured either through the interface properties
 * or through the holders directly, and both see the same state. Equality, hashing and toString use
 * only the constructor values, so config changes never affect them.
 */
package com.application.services.partner.login.data.model

import android.graphics.drawable.Drawable
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class LinkAccountItem(
	val loginMethod: String,
	val accountId: String?,
	val name: String?,
	val loginMethodIcon: Drawable?,
	val applyPaddingFromConfig: Boolean = false,
	val applyMarginFromConfig: Boolean = false,
	val applyBgFromConfig: Boolean = false
) : ListItem, LayoutConfigurable, BackgroundConfigurable {


	/**
	 * The config values are exposed through layoutConfigData and bgConfigData; the renderer and
	 * the screen also set them through the holders.
	 */
	val layoutConfigHolder: ConfigHolder = ConfigHolder()


	/**
	 * Reads and writes go straight to layoutConfigHolder, so a value set through the holder is
	 * what this property returns.
	 */
	override var layoutConfigData: LayoutConfigData
		get() = layoutConfigHolder.layoutConfigData
		set(value) {
			layoutConfigHolder.layoutConfigData = value
		}

	val bgConfigHolder: BgConfigHolder = BgConfigHolder()
	/**
	 * Backed by bgConfigHolder.config in the same way, so the holder and this property never drift
	 * apart.
	 */
	override var bgConfigData: BgConfigData
		get() = bgConfigHolder.config
		set(value) {
			bgConfigHolder.config = value
		}

	/**
	 * Joins the three values with no separator; a null name or id becomes the text "null", so name
	 * null, accountId "12", loginMethod "google" gives "null12google".
	 */
	fun getIdentifier(): String = name + accountId + loginMethod

	/**
	 * Compares all seven constructor values but not the layout or background config, so two items
	 * differing only in config are equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LinkAccountItem) return false

		if (loginMethod != other.loginMethod) return false
		if (accountId != other.accountId) return false
		if (name != other.name) return false
		if (loginMethodIcon != other.loginMethodIcon) return false

		if (applyPaddingFromConfig != other.applyPaddingFromConfig) return false
		if (applyMarginFromConfig != other.applyMarginFromConfig) return false
		if (applyBgFromConfig != other.applyBgFromConfig) return false

		return true
	}

	/**
	 * Combines the same values equals checks, with each null counting as 0 and each step
	 * multiplying by 31, so equal items always hash alike.
	 */
	override fun hashCode(): Int {
		var result = loginMethod.hashCode()
		result = 31 * result + (accountId?.hashCode() ?: 0)
		result = 31 * result + (name?.hashCode() ?: 0)
		result = 31 * result + (loginMethodIcon?.hashCode() ?: 0)

		result = 31 * result + applyPaddingFromConfig.hashCode()
		result = 31 * result + applyMarginFromConfig.hashCode()
		result = 31 * result + applyBgFromConfig.hashCode()
		return result
	}

	override fun toString(): String {
		return "LinkAccountItem(" +
			"loginMethod=$loginMethod, " +
			"accountId=$accountId, " +
			"name=$name, " +
			"loginMethodIcon=$loginMethodIcon, " +
			"applyPaddingFromConfig=$applyPaddingFromConfig, " +
			"applyMarginFromConfig=$applyMarginFromConfig, " +
			"applyBgFromConfig=$applyBgFromConfig)"
	}

}
