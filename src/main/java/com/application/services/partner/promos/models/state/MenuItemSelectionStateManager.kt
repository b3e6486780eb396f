/*
 * Holds the selection state for a promo's menu-item selector sheet and turns it into list rows, a
 * summary string and key/value options. On construction it curates the page data, collects summary
 * pairs, builds the selector rows (which also records limits, input keys and the group key), then
 * walks those rows to record which values are selected and how many per type. Rows come from a
 * recursive walk over nested `Value` inputs, and each row's checkbox or radio state is derived
 * from its children. `getValue`, `getOptions` and `isEnabled` all read the selected set stored
 * under `currentGroupKey`. Parceling writes only the constructor arguments, so a recreated
 * instance derives all of this again from `menuData`.
 */
package com.application.services.partner.promos.models.state

import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.promos.models.network.ValidFor
import com.application.services.partner.promos.models.network.createpromos.Value
import com.application.services.partner.promos.models.network.createpromos.selectordata.InputSelectorMenuData
import com.application.services.partner.promos.viewmodels.CreatePromosDataCurator
import com.application.services.partner.promos.viewrenderers.ChoiceMetadata
import com.application.services.partner.promos.viewrenderers.ExpandableSelectableActionData
import com.application.services.partner.promos.viewrenderers.options
import com.application.services.partner.promos.viewrenderers.ExpandableSelectableActionData.Action as Action2
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.JsonUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet

class MenuItemSelectionStateManager(

    val menuData: InputSelectorMenuData,
    val promoType: String?,
    val selectionType: String? = null
) : ChoiceMetadata, Serializable,
    Parcelable {

    /**
     * Comes from `hashCode()`, which this class does not override, so the id differs between
     * instances built from equal data.
     */
    val id: String
        get() = hashCode().toString()

    override fun getValidFor(): ValidFor? = null

    // ─── Configurable Keys (set during initialization) ─────────────────────────
    var currentGroupKey: String? = selectionType            // e.g. "item" or "category"
    /**
     * Set as a side effect of reading `selectorRows`, so it stays null until that getter has run
     * and stays null if there is no dropdown section.
     */
    private var selectionTypeLabel: String? = null          // key of the first input of the dropdown selector
    /**
     * Set only when a "menu_items" section exists, and `getOptions` emits the selected-values pair
     * only when it is set.
     */
    private var selectedValuesLabel: String? = null         // key of the first input of the menu items selector
    // Option pairs collected from the ChoiceMetadata items of the curated page data
    private var summaryPairs: List<Pair<String, String>> = emptyList()

    /**
     * Lazy, so the curator is first created by the `curatedItems` initializer just below.
     */
    private val curator by lazy { CreatePromosDataCurator() }
    /**
     * Replaced in `init` by the rows built from `selectorRows`.
     */
    var rowItems: List<ListItem> = ArrayList()
    /**
     * A missing `pageData` curates an empty list rather than failing.
     */
    var curatedItems: ArrayList<ListItem> = ArrayList(
        curator.curateCreateMenuData(
            pageData = menuData.pageData?: emptyList()
        )
    )


    // Type → selected Values
    val selectedValuesByGroup = HashMap<String?, MutableSet<Value>>()
    // Type → selected count
    val selectedCounts = HashMap<String?, Int>()

    /**
     * Maximum selections per limit type, filled from the "menu_items" input's limits while
     * `selectorRows` runs; a null limit is stored as Int.MAX_VALUE and a null limit entry is
     * stored under a null key.
     */
    val maxLimits = HashMap<String?, Int>()

    /**
     * Error message per limit type, filled in the same pass as `maxLimits`.
     */
    val limitLabels = HashMap<String?, String?>()

    /**
     * Kotlin runs property initializers and `init` blocks in source order, so this block must stay
     * below the maps it fills; if it ran first those maps would still be null when `selectorRows`
     * writes to them.
     */
    init {
        // Fills `summaryPairs` from the curated items; `getValue` reads the name of its first
        // pair.
        updateSummary(curatedItems)
        // Reading this getter builds a fresh list and also sets `maxLimits`, `limitLabels`, both
        // input keys and possibly `currentGroupKey`.
        rowItems = selectorRows
        // Must run after the rows exist, because selection is read back from each row's action
        // state and not from the raw values.
        fillSelectedValues(selectedValuesByGroup, rowItems)
        // Adds to whatever counts the map already holds, so it relies on `selectedCounts` being
        // empty at this point.
        countSelected(selectedCounts, rowItems)
    }

    // ─── Selector Row List ────────────────────────────────────────────────────
    val selectorRows: ArrayList<ListItem>
        get() {
            // Rebuilt on every read, and each read writes the limit maps and input keys again.
            val dataList = ArrayList<ListItem>()
            menuData.viewSelectionData?.forEach {
                when (it.type) {
                    "menu_items" -> {
                        val inputContent =
                            it.inputs?.firstOrNull()
                        // Later limits with the same type overwrite earlier ones in both maps.
                        inputContent?.limits?.forEach { limit ->
                            maxLimits[limit?.type] =
                                (limit?.limit ?: Int.MAX_VALUE)
                            limitLabels[limit?.type] =
                                limit?.errorMessage
                        }
                        selectedValuesLabel = inputContent?.key
                        // The selectable rows are framed by a pico-height spacer above and below.
                        dataList.add(SpaceVRModel(height = AppContextHolder.mContext.resources.getDimensionPixelSize(
                            R.dimen.sushi_spacing_pico
                        )))
                        // Built with the default predicates, so only "category" types count as
                        // chosen groups and a value is selected when its own `selected` flag is
                        // true.
                        dataList.addAll(
                            buildRows(inputContent?.values).toList()
                        )
                        dataList.add(SpaceVRModel(height = AppContextHolder.mContext.resources.getDimensionPixelSize(
                            R.dimen.sushi_spacing_pico
                        )))
                    }

                    "dropdown", "dropdown_button", "multi_dropdown_button" -> {
                        // Selection type falls back to the default value of the first input
                        currentGroupKey = currentGroupKey ?: it.inputs?.firstOrNull()?.defaultValue
                        // The group key is only filled while it is still null, so a
                        // `selectionType` passed to the constructor, or the first dropdown's
                        // default, wins over later dropdowns; the label key, by contrast, is taken
                        // from the last dropdown seen.
                        selectionTypeLabel = it.inputs?.firstOrNull()?.key
                        // Only include this selector if it has input choices
                        if ((it.inputs?.size ?: 0) > 0) {
                            // The curator turns the whole selection section into a single dropdown
                            // row.
                            val dropDownData =
                                curator.createDropdownButtonRv(
                                    selectionData = it,
                                    promoType = promoType
                                )
                            dataList.add(dropDownData)
                        }
                    }

                    else -> {}
                }
            }
            // Sections of any other type add no rows.
            return dataList
        }

    /**
     * Builds the selectable rows for the given values, recursing into their nested input values
     */
    private fun buildRows(
        values: List<Value?>?,
        parentValue: Value? = null,
        level: Int = 0,
        parentBtnData: Pair<String?, Action2?>? = null,
        isEnabled: Boolean = false,
        addLeadingPadding: Boolean = false,
        isGroupSelected: (String?) -> Boolean = { type -> isGroupChecked(type) },
        isValueSelected: (Value) -> Boolean = { isSelectedValue(it) },
        isValueIncluded: (Value) -> Boolean = { true },
    ): ArrayList<ListItem> {
        // Output for this level only; each value contributes its row, an optional collapse marker
        // and an optional spacer.
        val items = ArrayList<ListItem>()

        // Null entries are dropped, and values rejected by `isValueIncluded` produce no row and no
        // children.
        values?.filterIsInstance<Value>()?.forEach { value ->
            if (!isValueIncluded(value)) return@forEach

            // True for values nested under a "checkbox_button" parent, and passed on as the row's
            // `isEnabled`.
            val subLayoutGroup = parentValue?.type == "checkbox_button"
            // A row is indented when its type is a chosen group, or when its parent was indented
            // and it sits in a checkbox group; with the defaults, a checkbox "category" gives
            // true, and its checkbox children inherit true even if their type is "item".
            val enabledFlag = isGroupSelected(value.valueType) ||
                    (isEnabled && subLayoutGroup)

            // Only the first nested input is walked; the values of any further inputs are not
            // turned into rows.
            val subValues = value.inputs?.firstOrNull()?.values
            val children: List<Value?>? = subValues

            // The recursion stops once a value has no nested values; deeper rows always get
            // `addLeadingPadding` true and the same predicates and button data.
            val rvDataList = buildRows(
                values = children,
                parentValue = value,
                level = level + 1,
                parentBtnData = parentBtnData,
                isEnabled = enabledFlag,
                addLeadingPadding = true,
                isGroupSelected = isGroupSelected,
                isValueSelected = isValueSelected,
                isValueIncluded = isValueIncluded
            )

            // Counts only the direct child rows, not spacers or collapse markers, and this count
            // feeds the subtitle.
            val count = rvDataList.count { it is ExpandableSelectableActionData }
            // A leading spacer goes in when the children already contain a spacer or consist of
            // exactly one selectable row; for a "variant" parent `createSpacer` returns null, so
            // nothing is added.
            if (rvDataList.isNotEmpty()
                && (rvDataList.firstOrNull { it is SpaceVRModel } != null || count == 1))
                 {
                // The spacer is sized by the parent's type, not the children's.
                val spacer = createSpacer(value.valueType)
                spacer?.let { rvDataList.add(0, it) }
            }

            // A value marked collapsible with no child rows is shown as a plain row.
            val isCollapsible =
                value.collapsible == true && rvDataList.isNotEmpty()
            val (subtitleText, subtitleColor) =
                value.getSubtitleAndColor(count)
            // Passed to the title model as its padding.
            val basePadding = AppContextHolder.getDimenPixelSize(R.dimen.sushi_spacing_base)

            items.add(
                ExpandableSelectableActionData(
                    id = value.id.orEmpty(),
                    isCollapsible = isCollapsible,
                    isExpanded = false,
                    defaultExpanded = value.expanded == true,
                    rvDataList = rvDataList,
                    groupId = parentValue?.id,
                    title = buildTextModel(value.valueType, value.title, basePadding),
                    subtitle = SimpleStringModel(
                        title = subtitleText.orEmpty(),
                        textColor = subtitleColor,
                        textFontWeight = 400,
                        gravity = Gravity.END
                    ),
                    selected = isValueSelected(value),
                    errorMessage = value.reason,
                    action = if (value.type == parentBtnData?.first) {
                        // When the value's `type` matches the button data, the row takes the
                        // supplied action instead of a checkbox or radio state; the match uses
                        // `type`, not `valueType`.
                        parentBtnData?.second
                    } else {
                        // Built after the children so a checkbox can derive its tri-state from
                        // them.
                        selectorData(
                            value = value,
                            rvDataList = rvDataList
                        )
                    },
                    addStartPadding = enabledFlag,
                    isEnabled = subLayoutGroup,
                    iconBorderColor = when (value.valueType) {
                        "category" ->
                            AppContextHolder.mContext.resources.getColor(
                                R.color.colorSecondary,
                                AppContextHolder.mContext.theme
                            )

                        else ->
                            AppContextHolder.mContext.resources.getColor(
                                R.color.colorPrimary,
                                AppContextHolder.mContext.theme
                            )
                    },

                    chevronVisibility = if (addLeadingPadding) View.INVISIBLE else View.GONE,
                    type = value.valueType,
                    data = value
                ).apply {
                        // `paddingStart` receives a dimension resource id, not a pixel size.
                        layoutConfigData.apply {
                            // For example, a top-level "item" with no leading padding gets femto,
                            // and an "item" at level 1 with leading padding gets loose; "variant"
                            // uses the same scheme one level deeper.
                            paddingStart = when(value.valueType) {
                                "item" ->

                                    if (!addLeadingPadding) {
                                        if(level == 0) R.dimen.sushi_spacing_femto
                                        else R.dimen.sushi_spacing_base
                                    } else {
                                        if(level == 0) R.dimen.sushi_spacing_base
                                        else R.dimen.sushi_spacing_loose
                                    }
                                "category" -> R.dimen.sushi_spacing_base
                                "variant" ->
                                    if (!addLeadingPadding) {
                                        if(level <= 1) R.dimen.sushi_spacing_femto
                                        else R.dimen.sushi_spacing_base
                                    } else {
                                        if(level <= 1) R.dimen.sushi_spacing_base
                                        else R.dimen.sushi_spacing_loose
                                    }
                                "sub-category" -> R.dimen.sushi_spacing_base
                                else -> R.dimen.sushi_action_item_size
                            }
                        }
                    }
            )

            // A collapsible row is followed by a marker row that carries the same id.
            if (isCollapsible) items.add(DummyViewData2(value.id.orEmpty()))

            // Every value except "variant" is followed by a spacer sized by its type.
            createSpacer(value.valueType)?.let(items::add)
        }

        // A trailing spacer is not needed
        if (items.lastOrNull() is SpaceVRModel) {
            // Only one spacer is removed; every row is followed by at most one spacer, so the list
            // never ends with two.
            items.removeAt(items.lastIndex)
        }

        // Callers get the rows for this level, with each value's descendants held in its row's
        // `rvDataList`.
        return items
    }

    /**
     * The rows of [values] as the selection sheet lists them: [itemNamesKey] tells the value types
     * whose rows are indented as a chosen group, [availableKey] which values show as chosen,
     * [nameMatchesCategoryNameKey] which values are listed at all, [defaultsStateKey] the action
     * (the sheet's delete icon) that the rows of that value type take, and [isExpandedCategory]
     * whether the rows sit under a chosen category.
     */
    fun buildRowsWithDefaults(
        values: List<Value?>?,
        defaultsStateKey: Pair<String?, Action2?>? = null,
        isExpandedCategory: Boolean = false,
        itemNamesKey: (String) -> Boolean = SelectedItemPredicate(this),
        nameMatchesCategoryNameKey: (Value?) -> Boolean = SelectionFlagPredicate(this),
        availableKey: (Value?) -> Boolean = { it != null && isSelectedValue(it) },
    ): ArrayList<ListItem> = buildRows(
        values = values,
        parentBtnData = defaultsStateKey,
        isEnabled = isExpandedCategory,
        isGroupSelected = { type -> type != null && itemNamesKey(type) },
        isValueSelected = { availableKey(it) },
        isValueIncluded = { nameMatchesCategoryNameKey(it) },
    )

    /**
     * Checkbox rows get a 0/1/2 position and single radios get a flag; any other type gets a null
     * action.
     */
    private fun selectorData(
        value: Value,
        rvDataList: List<ListItem>,
    ) = when (value.type) {
        "checkbox_button" -> {
            // A checkbox with no children is 2 when selected and 0 when not; a checkbox with
            // children takes its state from theirs, so its own `selected` flag is ignored.
            Action2.StateAction.IntStateAction(
                position = if (rvDataList.isEmpty()) {
                if (value.selected == true) 2 else 0
            } else {
                countSelectedStates(rvDataList)
            }
            )
        }
        "radio_single" -> {
            Action2.StateAction.BooleanStateAction(
                flag = value.selected == true
            )
        }
        else -> null
    }

    /**
     * The default selection test, which only reads the value's own flag; a null flag means not
     * selected.
     */
    private fun isSelectedValue(value: Value): Boolean {
        return value.selected == true
    }

    /**
     * The default group test, under which only "category" is a chosen group.
     */
    private fun isGroupChecked(valueType: String?): Boolean {
        return when (valueType) {
            "category" -> true
            else -> false
        }
    }

    /**
     * Height is pico plus femto for "category" and pico plus base for other types; "variant" gets
     * no spacer at all.
     */
    private fun createSpacer(valueType: String?): SpaceVRModel? {
        val bottomPadding = when(valueType) {
            "category" -> AppContextHolder.mContext.resources.getDimensionPixelSize(
                R.dimen.sushi_spacing_femto
            )
            "variant" -> return null
            else -> AppContextHolder.mContext.resources.getDimensionPixelSize(
                R.dimen.sushi_spacing_base
            )
        }
        return SpaceVRModel(
            height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico) + bottomPadding
        )
    }

    /**
     * Chooses text size and weight by value type: 500/600 for "category", 500/500 for
     * "sub-category", 400/500 for "item", 400/400 for "variant"; any other type gets no title
     * model.
     */
    private fun buildTextModel(
        valueType2: String?,
        title: String?,
        bottomPadding: Int
    ) : SimpleStringModel? = when(valueType2) {
        "item" ->
                    SimpleStringModel(
                        title = title.orEmpty(),
                        textSize = AppContextHolder.getDimenFloat(R.dimen.sushi_textsize_400),
                        textColor = AppContextHolder.getColor(R.color.textColorPrimary),
                        textFontWeight = 500,
                        padding = bottomPadding,
                        includeTopPadding = false
                    )
        "category" ->
            SimpleStringModel(
                title = title.orEmpty(),
                textSize = AppContextHolder.getDimenFloat(R.dimen.sushi_textsize_500),
                textColor = AppContextHolder.getColor(R.color.textColorPrimary),
                textFontWeight = 600,
                padding = bottomPadding,
                includeTopPadding = false
            )
        "variant" ->
            SimpleStringModel(
                title = title.orEmpty(),
                textSize = AppContextHolder.getDimenFloat(R.dimen.sushi_textsize_400),
                textColor = AppContextHolder.getColor(R.color.textColorPrimary),
                textFontWeight = 400,
                padding = bottomPadding,
                includeTopPadding = false
            )
        "sub-category" ->
            SimpleStringModel(
                title = title.orEmpty(),
                textSize = AppContextHolder.getDimenFloat(R.dimen.sushi_textsize_500),
                textColor = AppContextHolder.getColor(R.color.textColorPrimary),
                textFontWeight = 500,
                padding = bottomPadding,
                includeTopPadding = false
            )
        else -> null
    }

    /**
     * Returns the summary shown for the current group key; a null or unknown key gives an empty
     * string.
     */
    fun getValue(): String {
        return when(currentGroupKey) {

            "category" -> {
                // With no selection, this yields an empty string, and a missing subtitle adds
                // nothing after the title.
                selectedValuesByGroup[currentGroupKey]?.firstOrNull().let {
                    return@let it?.title.orEmpty() + it?.subtitle.orEmpty()
                }
            }
            "item" -> {
                // A missing set for the group counts as zero selections.
                val selectedCount = selectedValuesByGroup[currentGroupKey]?.size ?: 0
                var finalValue = ""
                if(selectedCount > 0) {
                    // The display name comes from the first summary pair collected from the
                    // curated items.
                    val itemName = summaryPairs.firstOrNull()?.second
                    // With 3 selected this is that name, a space, then the plural string for 3 in
                    // parentheses.
                    finalValue = itemName + " ("+
                            AppContextHolder.mContext.resources.getQuantityString(
                                R.plurals.number_of_items,
                                selectedCount,
                                selectedCount,
                            )+")"
                }
                finalValue
            }
            else -> ""
        }
    }

    // Builds flat option list from the selected values, the selection type and summaryPairs
    override fun getOptions(): List<Pair<String, String>> {
            // The order matters to readers of this list: selected values, then selection type,
            // then the curated items' options.
            val list = mutableListOf<Pair<String, String>>()

            // 1. Selected values serialized as JSON — always first
            val selectedValues = selectedValuesByGroup[currentGroupKey]?.takeIf { it.isNotEmpty() }?.toList()
            // When nothing is selected, `selectedValues` is null and Gson writes "null"; a
            // serialization failure yields an empty string instead.
            selectedValuesLabel?.let { label ->
                val json = try { JsonUtils.getGson().toJson(selectedValues) } catch (_: Exception) { "" }
                // Added whenever the menu-items key is known, even when nothing is selected.
                list.add(Pair(label, json))
            }

            // 2. Selection type metadata
            currentGroupKey?.let { group ->
                selectionTypeLabel?.let { label ->
                    list.add(Pair(label, group))
                }
            }

            // 3. Options of the curated ChoiceMetadata items
            list.addAll(summaryPairs)

            // Returns a new list each call; the stored state is not changed.
            return list
        }

    /**
     * A null argument keeps the existing pairs, while an empty list clears them.
     */
    fun updateSummary(summary: List<ListItem>?) {
        summary?.let {
            list ->
            summaryPairs = list.filterIsInstance<ChoiceMetadata>().flatMap { it.options }
        }
    }

    /**
     * Incoming values are ignored; selection changes reach this object only through its maps.
     */
    override fun setSelectedValue(value: String) {}

    /**
     * True only when the current group has a stored set with at least one value; a null key or
     * missing set gives false.
     */
    override fun isEnabled(): Boolean {
        return selectedValuesByGroup[currentGroupKey]?.isEmpty() == false
    }


    // ─── Parcelable / Serializable ────────────────────────────────────────────

    override fun describeContents(): Int = 0

    /**
     * Only the three constructor arguments are written, in the order `createFromParcel` reads
     * them; the maps and rows are not written and are rebuilt in `init` on the receiving side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        menuData.writeToParcel(dest, flags)
        dest.writeString(promoType)
        dest.writeString(selectionType)
    }

    companion object {
        /**
         * Exposed as a static field so the Android runtime can find the creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<MenuItemSelectionStateManager> {
            // Reads in the same order `writeToParcel` wrote, and the constructor re-runs the full
            // row and selection setup.
            override fun createFromParcel(source: Parcel): MenuItemSelectionStateManager =
                MenuItemSelectionStateManager(
                    InputSelectorMenuData.CREATOR.createFromParcel(source),
                    source.readString(),
                    source.readString()
                )

            // Plain Parcelable array factory; its slots start as null.
            override fun newArray(size: Int): Array<MenuItemSelectionStateManager?> =
                arrayOfNulls(size)
        }

        /**
         * Returns the checkbox position for a checkbox row, or null for any other action.
         */
        fun getCheckboxState(data: ExpandableSelectableActionData): Int? {
            return when (val action = data.action) {
                is Action2.StateAction.IntStateAction -> action.position
                else -> null
            }
        }

        // 2 when every checkbox row is fully checked, 1 when some are, 0 otherwise
        fun countSelectedStates(rvDataList: List<ListItem>): Int {
            // Folds over the rows with the pair (any row at 2, all rows at 2), starting from
            // (false, true), so a list with no checkbox rows yields 2.
            val (hasShuffledFlag, allShuffledFlag) =
                rvDataList.fold(Pair(false, true)) { s, data2 ->
                    val prevHasShuffledFlag = s.first
                    val prevAllShuffledFlag = s.second

                    // Rows that are not selectable rows, or that lack a checkbox action, leave the
                    // fold state unchanged.
                    if (data2 !is ExpandableSelectableActionData) {
                        return@fold s
                    }

                    if (data2.action !is Action2.StateAction.IntStateAction) {
                        return@fold s
                    }

                    val value = getCheckboxState(data2)

                    // Only a full state of 2 counts; a partial 1 is treated like 0, so children at
                    // [1, 1] give 0, [2, 0] gives 1 and [2, 2] gives 2.
                    val isShuffledValue = value == 2

                    Pair(
                        prevHasShuffledFlag || isShuffledValue,
                        prevAllShuffledFlag && isShuffledValue
                    )
                }

            return when {
                allShuffledFlag -> 2
                hasShuffledFlag -> 1
                else -> 0
            }
        }

        /**
         * Walks the rows depth first and returns how many selected rows there are at every depth,
         * also adding one per selected row to the count for that row's type.
         */
        fun countSelected(selectedItemsCountMap: HashMap<String?, Int>, values: List<ListItem>?): Int {
            var totalQuantity = 0
            values?.forEach { value ->
                if (value is ExpandableSelectableActionData) {
                    val rvDataList = value.rvDataList

                    // Children are counted before their parent, and their totals are added to this
                    // level's total.
                    val s = countSelected(selectedItemsCountMap, rvDataList)
                    totalQuantity += s

                    val action = value.action
                    val type = value.type
                    if(action is Action2.StateAction.IntStateAction) {
                        when(action.position) {
                            // Both full (2) and partial (1) checkbox states count as selected; for
                            // example, a category at 1 with one child item at 2 gives item:1,
                            // category:1 and a total of 2.
                            2,1 -> {
                                totalQuantity += 1
                                selectedItemsCountMap.apply {
                                    set(type,
                                        (get(type) ?: 0).plus(1))
                                }
                            }
                            else -> {}
                        }
                    } else if (action is Action2.StateAction.BooleanStateAction && action.flag) {
                        // A radio row counts only when its flag is true.
                        totalQuantity += 1
                        selectedItemsCountMap.apply {
                            set(type,
                                (get(type) ?: 0).plus(1))
                        }
                    }
                }
            }
            return totalQuantity
        }

        /**
         * Collects the selected `Value`s per row type into `sv`, using the rows' action states.
         */
        fun fillSelectedValues(sv: HashMap<String?, MutableSet<Value>>?, values: List<ListItem>?) {
            values?.forEach { value ->
                if (value is ExpandableSelectableActionData) {
                    val action = value.action
                    val type = value.type

                    val dataValue = value.data

                    if(action is Action2.StateAction.BooleanStateAction) {
                        val flag = action.flag
                        if(flag) {
                            val data = dataValue as? Value
                            if (data != null && sv != null) {
                                // A selected radio replaces the whole set for its type, so the
                                // last selected radio in walk order is the one kept.
                                sv[type] = mutableSetOf(data)
                            }
                        }
                    } else if(action is Action2.StateAction.IntStateAction) {
                        // Creates an insertion-ordered set the first time a type is seen, so
                        // `getValue` later reads the first value added.
                        val selectedValues = sv?.getOrPut(type) { LinkedHashSet() }
                        val position = action.position

                        when(position) {
                            0 -> {
                                // A cleared checkbox removes its value by equality, which undoes
                                // an add from a row visited earlier.
                                selectedValues?.removeAll { it == value.data }
                            }
                            else -> {
                                val data = dataValue as? Value
                                // Positions 1 and 2 both add the value; rows whose data is not a
                                // `Value` are skipped.
                                data?.let { selectedValues?.add(it) }
                            }
                        }
                    }

                    // Descends only into rows whose `expanded` is false; the children of expanded
                    // rows are not visited.
                    if(!value.expanded) {
                        fillSelectedValues(sv, value.rvDataList)
                    }
                }
            }
        }
    }
}
