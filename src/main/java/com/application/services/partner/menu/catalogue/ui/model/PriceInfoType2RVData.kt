/*
 * Holds one price row for a list: item and banner texts, current and edited price, edit and parity
 * flags, customisation data, and offered versus selected tax groups.
 */
package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.partner.menu.catalogue.ui.viewrenderer.AddCustomisationsRvData
import com.application.services.partner.menu.home.network.model.SuperTaxGroup
import com.application.services.partner.menu.home.network.model.TaxGroups
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 *
 * This model is used to display price info rv data.
 *
 */
data class PriceInfoType2RVData(
    @get:JvmName("itemIdValue") val itemId: String?,
    val catalogueName: String?,
    val bannerHeaderTxt: String?,
    val bannerSubHeaderTxt: String?,
    val bannerUrl: String?,
    val title: String?,
    var price: Double?,
    var updatedPrice: Double?,
    val currencySymbol: String? = null,
    val nonEditableMessage: String? = null,
    val isPriceEditable: Boolean = false,
    var infoList: List<ListItem>? = null,
    val isPriceParityEnable: Boolean = false,
    var variantData: AddCustomisationsRvData?,
    val superTaxGroups: List<SuperTaxGroup>? = null,
    var selectedTaxGroups: List<TaxGroups>? = null,
    var taxGroupTitle: String? = null,
    val allowUpdateTaxes: Boolean = false,
    val selectedTaxErrorMsg: String? = null
) : ListItem {
    /**
     * Uses the title as the id when present, so rows sharing a title share an id; a null title
     * falls back to the data-class hash over all constructor properties, so editing price changes
     * that id.
     */
    override fun getUniqueId(): String = this.title ?: this.hashCode().toString()
}
