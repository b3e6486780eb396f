package com.application.services.partner.menu.catalogue.ui.viewrenderer

import com.application.services.partner.data.model.menu.ItemProperty
import com.application.services.partner.menu.home.network.model.Variant
import com.application.services.partner.menu.home.network.response.VariantModifyErrorMessage
import com.application.services.partner.menu.home.ui.model.ItemPrice
import com.application.services.partner.menu.utils.InputDataLimiter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Several fields are var and are changed in place after creation; only title takes part in the
 * stable id.
 */
data class AddCustomisationsRvData(
    val title: String,
    var addVariantTitle: String? = null,
    val variantsList: List<ListItem> = ArrayList(),
    var displayUI: List<ListItem> = ArrayList(),
    var dataList: List<ListItem>? = null,
    val catalogueName: String?,
    var itemPropertyList: List<ItemProperty>? = null,
    var basePrice: Double? = null,
    val catalogueId: String? = null,
    val prices: List<ItemPrice>? = null,
    val currencySymbol: String? = null,
    var defaultVariantList: List<Variant> = ArrayList(),
    var shouldShowDescMsg: Boolean = false,
    val variantModifyErrorMessage: VariantModifyErrorMessage? = null,
    val priceLimiter: InputDataLimiter?,
) : ListItem, java.io.Serializable {
    /** Set when the variants were reset to one simple variant (EditCatalogueDataCuratorImpl.getPriceRange). */
    var isVariantsReset: Boolean = false

    /**
     * Whether the variant name screen also takes values to add as rows. PLACEHOLDER: no response
     * sets it, so values may always be added.
     */
    var isAppendEnabled: Boolean = true

    /**
     * The title alone is the stable id, so two entries with the same title count as the same list
     * item even when their variants or prices differ.
     */
    override fun getStableId(): String {
        return title
    }
}
