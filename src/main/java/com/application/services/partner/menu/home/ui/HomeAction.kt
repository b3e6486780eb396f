/*
 * Defines the closed set of events that menu home and catalogue rows raise, each subclass carrying
 * the payload its row passes on, usually a list item, a position or a catalogue model. A handler
 * branches on the concrete subclass, so an exhaustive when over HomeAction must gain a branch
 * whenever a subclass is added here. These are plain classes rather than data classes, so
 * instances compare by reference, and two actions with equal payloads are still different values.
 */
package com.application.services.partner.menu.home.ui

import com.application.services.partner.menu.catalogue.ui.model.BasicInfoData
import com.application.services.partner.menu.catalogue.ui.model.CatalogueItemDetailRow
import com.application.services.partner.menu.catalogue.ui.model.FoodTypeData
import com.application.services.partner.menu.catalogue.ui.model.ItemGstTagData
import com.application.services.partner.menu.catalogue.ui.model.TagsItemRVData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.AddCustomisationsRvData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CatalogueItemTagSelection
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CatalogueMetaInfoItem
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CatalogueRenderData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.MeatTypeSelection as MenuMeatTypeSelection
import com.application.services.partner.menu.home.network.model.MenuScoreBannerData
import com.application.services.partner.menu.home.network.model.SuperTaxGroup
import com.application.services.partner.menu.home.network.model.TaxGroups
import com.application.services.partner.menu.home.ui.model.MeatTypeItemData
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.RestaurantRVData
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

sealed class HomeAction {
    class BooleanState(val enabled: Boolean) : HomeAction()
    class IntState(val value: Int) : HomeAction()
    class ListDataRow(val data: ListItem,position:Int) : HomeAction()
    /**
     * flag is nullable, so a handler has three cases to cover: true, false and no value given.
     */
    class ListItemData(val data: ListItem,val position: Int,val flag: Boolean?) : HomeAction()
    class ListData(val listData : ListItem?, val listPosition : Int) : HomeAction()
    class ListRow(val rowData: ListItem?,position: Int) : HomeAction()
    /**
     * entityType is a free string that a handler has to match on; entitySubtype defaults to null
     * when a caller passes only the type.
     */
    class EntityAction(val entityType : String,val entityData : ListItem?,val entitySubtype: String? = null) : HomeAction()
    class ListRowCount(val data : ListItem?, val listPosition : Int) : HomeAction()
    /**
     * As with ListItemData, flag may be null as well as true or false.
     */
    class ListItemFlag(val listData : ListItem?, val listPosition : Int,val flag: Boolean?) : HomeAction()
    class BasicInfo(val basicInfoRVData: BasicInfoData) : HomeAction()
    class ItemRow(val rowData: ListItem?,position: Int) : HomeAction()
    class ItemWithExtra(val itemWithExtra: MenuCategoryRVData?,extra:String?) : HomeAction()
    class ItemList(val items: List<MenuCategoryRVData>?,position: Int) : HomeAction()
    class ItemOnly(val itemOnly : MenuCategoryRVData?) : HomeAction()
    class ItemProperty2(val itemPropertyRvData: CatalogueRenderData) : HomeAction()
    /**
     * itemInfo may be null even when quantity and position are set, so a handler must not assume a
     * food type is present.
     */
    class ItemQuantity(val quantity: Int, val itemInfo: FoodTypeData?, val position: Int) : HomeAction()
    class ItemDetail(val itemDetail: ItemGstTagData?, val detailPosition: Int) : HomeAction()
    class ItemInfoMessage(val messageData: ListItem?,val itemInfoMsgData:ListItem, position: Int) : HomeAction()
    /**
     * MetaInfo, MetaInfoSecondary and MetaInfoTertiary carry the same payload type, so only the
     * subclass tells a handler which of the three the row means.
     */
    class MetaInfo(val catalogueMetaInfoItem: CatalogueMetaInfoItem) : HomeAction()
    class MetaInfoSecondary(val catalogueMetaInfoItem: CatalogueMetaInfoItem) : HomeAction()
    class MetaInfoTertiary(val catalogueMetaInfoItem: CatalogueMetaInfoItem) : HomeAction()
    /**
     * Either list may be null, and a handler has to treat that apart from an empty list.
     */
    class TaxGroupsList(
        val superTaxGroups: List<SuperTaxGroup>?,
        val taxGroups:List<TaxGroups>?,
        position: Int
    ) : HomeAction()
    /**
     * The parameter type is the imported alias because this nested class's own name would
     * otherwise shadow the catalogue type inside HomeAction.
     */
    class MeatTypeSelection(val menuMeatTypeSelection: MenuMeatTypeSelection) : HomeAction()
    class MeatType(val meatTypeItemData: MeatTypeItemData) : HomeAction()
    class TagSelection(val catalogueItemTagSelection: CatalogueItemTagSelection) : HomeAction()
    class TagItem(val tagItemRVData: TagsItemRVData) : HomeAction()
    /**
     * Add, remove and update carry the same payload type, so the subclass alone chooses the
     * operation a handler performs.
     */
    class AddCustomisations(val addCustomisationsRvData: AddCustomisationsRvData) : HomeAction()
    class RemoveCustomisations(val addCustomisationsRvData: AddCustomisationsRvData) : HomeAction()
    class UpdateCustomisations(val addCustomisationsRvData: AddCustomisationsRvData): HomeAction()
    class Availability(val available: Boolean) : HomeAction()
    class PriceInfoType2(val priceInfoType2RVData: CatalogueItemDetailRow) : HomeAction()
    class ImageClick(data: ImageSnippetData, clickActionData: ClickActionData) : HomeAction()
    class RowTaxInfo(restaurantRVData: RestaurantRVData?) : HomeAction()
    class MenuItem2(val menuItem: MenuItemRVData?, position: Int) : HomeAction()

    class Empty(menuScoreBannerData: MenuScoreBannerData?) : HomeAction()
    // Item row taps the menu screen's view model forwards to the fragment.
    class ViewItemDetails(val menuItem: MenuItemRVData?, val position: Int) : HomeAction()
    /**
     * clickedData is typed Any?, so a handler must check its runtime type, and allow for null,
     * before using it.
     */
    class ItemTextClick(val menuItem: ListItem?, val clickedData: Any?, val position: Int) : HomeAction()
    class OpenMenuScore(val menuScoreBannerData: MenuScoreBannerData) : HomeAction()
    class ImageClickAction(val data: ImageSnippetData, val clickActionData: ClickActionData) : HomeAction()

    /**
     * Unspecified and Reset are objects: one shared instance each, with no payload.
     */
    object Unspecified : HomeAction()
    /** Delete the item's photo shown in [image]. */
    class DeleteImage(val image: com.application.services.partner.menu.catalogue.ui.model.ImagesRVData?) : HomeAction()
    object Reset : HomeAction()
}
