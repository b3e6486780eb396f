package com.application.services.partner.menu.home.network.model

import com.application.services.partner.menu.home.network.response.DeeplinkText
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each flag is nullable, so a key absent from the payload stays null rather than false. Kotlin
 * defaults here apply only to constructor calls; Gson reflection can leave every field null,
 * including ones given defaults.
 */
data class MenuEditable(
	@Expose @SerializedName("menuEditable") var isMenuEditable: Boolean?,
	@Expose @SerializedName("itemEditable") var itemEditable: Boolean?,
	@Expose @SerializedName("itemPriceEditable") var itemPriceEditable: Boolean?,
	@Expose @SerializedName("itemAllFieldsEditable") var isAllPropertiesEditable: Boolean?,
	@Expose @SerializedName("canAddNewItem") var canAddNewItem: Boolean?,
	@Expose @SerializedName("isPrepTimeEditSupported") var isPrepTimeEditSupported: Boolean?,
	@Expose @SerializedName("canAddNewProperties") var shouldSupportVariantModification: Boolean?,
	@Expose @SerializedName("propertyVariantPriceEditable") var variantsPriceEditable: Boolean?,
	@Expose @SerializedName("canAddNewPropertyVariant") var canAddNewPropertyVariant: Boolean?,
	@Expose @SerializedName("stockToggle") var isStockToggleEnabled: Boolean?,
	@Expose @SerializedName("nonEditableReason") var reason: String? = null,
	@Expose @SerializedName("pollAfter") var pollTime: Long? = null,
	@Expose @SerializedName("header") val deeplinkText: DeeplinkText?,
	@Expose @SerializedName("nonEditableReasonInfoBanner") var nonEditableReasonInfoBanner: ZMTextConfig? = null
) {
	/** Whether the restaurant has add-ons switched on (the menu's add-ons tab); absent means off. */
	@Expose @SerializedName("addOnsEnabled") var isAddOnsEnabled: Boolean? = null

	/**
	 * Whether this session holds the menu for editing ([isMenuEditable]), under the names the menu
	 * bar (its lock, released on leaving) and the photo screens (the gallery opened editable) read.
	 */
	val isMenuLocked: Boolean? get() = isMenuEditable
	val shouldReplaceImages: Boolean? get() = isMenuEditable
}
