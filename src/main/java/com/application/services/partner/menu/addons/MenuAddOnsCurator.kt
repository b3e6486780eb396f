package com.application.services.partner.menu.addons

import com.application.services.partner.R
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.network.model.ModifierGroup
import com.application.services.partner.ui.viewrenderers.ActionVR
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.ActionsRenderer
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.RestaurantListItemVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.TwoTextSectionsVR
import com.application.services.uikit.utils.expandcollapse.DummyViewVR
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MenuAddOnsCurator(val markdownParser: MarkdownParser) {
    companion object {
        fun buildRenderers(
            view: MenuAddOnsView
        ): ArrayList<ItemViewBinder<*, *>> {
            // TitleVR, ActionVR, RestaurantListItemVR and ButtonVR get the view to report actions
            // and clicks; the others take no listener.
            val renderers = arrayListOf<ItemViewBinder<*, *>>(
                SpaceVR(), TitleVR(view), ActionVR(view), RestaurantListItemVR(
                    view
                ), DummyViewVR(), ButtonVR(view), TwoTextSectionsVR()
            )
            // ActionsRenderer wraps the same renderer instances and comes first, and those
            // instances are then also registered on their own.
            return arrayListOf<ItemViewBinder<*, *>>(ActionsRenderer(renderers)).apply {
                addAll(renderers)
            }
        }
    }

    var items: List<ListItem> = arrayListOf<ListItem>()
    var isTabEnabled: Boolean = true

    suspend fun curateAddOnsOosDetails(
        modifierGroup: ModifierGroup,
        modifierGroups: List<ModifierGroup>,
        isEnabled: Boolean,
        catalogues: List<Catalogue> = emptyList(),
        isUpdated: Boolean = false
    ) = withContext(Dispatchers.IO) {
        // The returned value is whatever this call yields, computed on IO; isUpdated defaults to
        // false and catalogues to empty.
        curateAddOnsOosDetailsCoroutine(isUpdated, modifierGroup, catalogues, isEnabled, items)
    }

    suspend fun curateInventoryAddonsTabData(
        modifierGroups: List<ModifierGroup>,
        catalogues: List<Catalogue>
    ) {
        // Cards are built on IO, and items is assigned only after the build returns, so it is
        // replaced as a whole.
        items = withContext(Dispatchers.IO) {
            // The builder takes this curator (it reads its markdown parser) and returns mixed rows;
            // only the list rows are kept.
            curateOosCards(
                modifierGroups,
                this@MenuAddOnsCurator,
                R.dimen.spacing_secondary_large,
                catalogues
            ).filterIsInstance<ListItem>()
        }
    }

    /**
     * The catalogue entries that are add-ons of [modifierGroup]: for each of its variants, every
     * catalogue holding that variant id (a catalogue matching two variants is listed only once).
     */
    fun loadAddOnsForModifierGroup(modifierGroup: ModifierGroup, catalogues: List<Catalogue>): List<Catalogue> =
        modifierGroup.variants.orEmpty().flatMap { variant ->
            catalogues.filter { addOn -> addOn.variants?.any { it.variantId == variant.variantId } == true }
        }.distinct()

    /** The same, under the name the out-of-stock checks use. */
    fun getAddOnsForModifierGroup(modifierGroup: ModifierGroup, catalogues: List<Catalogue>): List<Catalogue> =
        loadAddOnsForModifierGroup(modifierGroup, catalogues)

    /**
     * The rows of one add-on group's screen: the group header, its add-ons (only the first three
     * and a "view all" row when [itemsOnly]) and the items using it; [items] is the list shown
     * now, whose expanded sections stay expanded.
     */
    suspend fun curateAddOns(
        selectedAddOn: ModifierGroup,
        catalogues: List<Catalogue>,
        itemsOnly: Boolean,
        items: List<ListItem>,
    ): List<ListItem> = curateAddOnsOosDetailsCoroutine(false, selectedAddOn, catalogues, itemsOnly, items)

    /**
     * The rows inside one group's card: as [curateAddOns] builds them for [group] ([itemsOnly]:
     * the first add-ons and a "view all" row). [isOOSScreen] is accepted for the callers' form.
     */
    suspend fun curateAddOnGroupSnippets(
        group: ModifierGroup,
        catalogues: List<Catalogue>?,
        itemsOnly: Boolean,
        isOOSScreen: Boolean,
    ): List<ListItem> = curateAddOns(group, catalogues.orEmpty(), itemsOnly, items)

    /** Whether the restaurant has add-ons switched on; the menu view model sets it from the menu. */
    var addOnsEnabled: Boolean = false

    /** The renderers of the add-ons rows, reporting to [view] (the companion's list, from an instance). */
    fun buildRenderers(view: MenuAddOnsView): ArrayList<ItemViewBinder<*, *>> = Companion.buildRenderers(view)

    /** The renderers of the add-ons rows, reporting to [view]. */
    fun getViewRenderers(view: MenuAddOnsView): ArrayList<ItemViewBinder<*, *>> = buildRenderers(view)

    /**
     * The add-ons tab's rows: the out-of-stock cards of [modifierGroups], ending with a spacer of
     * [paddingBottomRes].
     */
    suspend fun fetchMenuStatus(
        modifierGroups: List<ModifierGroup>,
        paddingBottomRes: Int,
        catalogues: List<Catalogue>?
    ): List<ListItem> = withContext(Dispatchers.IO) {
        curateOosCards(modifierGroups, this@MenuAddOnsCurator, paddingBottomRes, catalogues)
            .filterIsInstance<ListItem>()
    }
}
