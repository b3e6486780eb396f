/*
 * Shows a rail of snippets under one or two filter chips and lets each chip's radio dropdown
 * choose which filter is active. setData reads the first two filters, works out the chip colours,
 * draws both chips, fills the list and wires the chip clicks. A click on an unselected chip opens
 * showDropdown, a popup of radio options. Checking an option goes through ActionCallback, which
 * updates the shared data and the chip state, then passes the option's click action and the stored
 * snippets to the listener. The snippet, the callback and outside callers that use the public
 * accessors all share the filter objects and the data object.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.sushilib.molecules.inputfields.RadioButtonView
import com.zomato.sushilib.molecules.inputfields.RadioGroupView
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

class InfoRailType16Snippet @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val interaction: InfoRailType16Listener? = null,
    val list: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<InfoRailType16Data> {

    /**
     * Holds the latest bound model; a null bind leaves the previous filters, colours and items on
     * screen.
     */
    private var data: InfoRailType16Data? = null
    /**
     * The first entry of data.filters drives the left chip and the second drives the right chip;
     * either may be null.
     */
    private var leftFilter: FilterObject? = null
    private var rightFilter: FilterObject? = null

    private val dropdownPadding = context.resources.getDimensionPixelOffset(R.dimen.dimen_10)
    private val smallPadding = context.resources.getDimensionPixelOffset(R.dimen.dimen_5)

    /**
     * Stays null when no renderer list is passed, so every adapter call below is null-safe and the
     * rail then shows nothing.
     */
    private val adapter: ItemAdapter?

    private val recyclerView: ZTouchInterceptRecyclerView
    private val leftFilterLayout: FrameLayout
    private val leftFilterTitle: ZTextView
    private val rightFilterLayout: FrameLayout
    private val rightFilterTitle: ZTextView

    /**
     * These defaults match the fallbacks in setData, so the chips have colours before the first
     * bind; setData overwrites them on each non-null bind.
     */
    private var themeColor: Int = ThemeUtils.getThemeColor(R.attr.themeColor100, context)
    private var unselectedBackgroundColor: Int = context.resources.getColor(R.color.sushi_grey_300)
    private var selectedBorderColor: Int = context.resources.getColor(R.color.sushi_red_500)
    /**
     * Used as the border of an unselected chip and filled from unselectedBorderColor, despite its
     * name.
     */
    private var defaultBackgroundColor: Int = context.resources.getColor(R.color.sushi_grey_100)
    private var selectedTextColor: Int = context.resources.getColor(R.color.sushi_grey_900)
    /**
     * Used as the title and icon colour of an unselected chip.
     */
    private var defaultTextColor: Int = context.resources.getColor(R.color.sushi_grey_100)

    init {
        inflate(getContext(), R.layout.layout_info_rail_type_16, this)
        recyclerView = findViewById(R.id.recycler_view)
        leftFilterLayout = findViewById(R.id.left_filter)
        leftFilterTitle = findViewById(R.id.left_filter_title)
        rightFilterLayout = findViewById(R.id.right_filter)
        rightFilterTitle = findViewById(R.id.right_filter_title)

        // The decoration below gets this possibly null adapter together with the RecyclerView
        // context.
        adapter = list?.let { ItemAdapter(it) }

        recyclerView.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                SpacingDecoration(
                    ImageTextType16ClickHandler(
                        adapter,
                        recyclerView.context
                    )
                )
            )
        }

    }

    override fun setData(data: InfoRailType16Data?) {
        this.data = data
        if (data == null) return
        // Only indices 0 and 1 are read, so any third filter is ignored.
        this.leftFilter = getOrNull(0, data.filters)
        this.rightFilter = getOrNull(1, data.filters)

        if (this.rightFilter != null) {
            rightFilterLayout.visibility = View.VISIBLE
        } else {
            rightFilterLayout.visibility = View.GONE
        }

        val config = data.filterItemsConfig

        // Each colour falls back to the same resource as its field initializer when the config or
        // that entry is missing or cannot be resolved.
        this.themeColor =
            ViewUtils2.resolveColorData(context, config?.selectedBgColor)
                ?: ThemeUtils.getThemeColor(R.attr.themeColor100, context)

        this.unselectedBackgroundColor =
            ViewUtils2.resolveColorData(context, config?.unselectedBgColor)
                ?: context.resources.getColor(R.color.sushi_grey_300)

        this.selectedBorderColor =
            ViewUtils2.resolveColorData(context, config?.selectedBorderColor)
                ?: context.resources.getColor(R.color.sushi_red_500)

        this.defaultBackgroundColor =
            ViewUtils2.resolveColorData(context, config?.unselectedBorderColor)
                ?: context.resources.getColor(R.color.sushi_grey_100)

        this.selectedTextColor =
            ViewUtils2.resolveColorData(context, config?.selectedTextColor)
                ?: context.resources.getColor(R.color.sushi_grey_900)

        this.defaultTextColor =
            ViewUtils2.resolveColorData(context, config?.unselectedTextColor)
                ?: context.resources.getColor(R.color.sushi_grey_100)


        // A chip is drawn selected only when its isSelected is exactly true; null counts as
        // unselected.
        updateFilterState(leftFilterLayout, leftFilterTitle, leftFilter?.isSelected)
        updateFilterState(rightFilterLayout, rightFilterTitle, rightFilter?.isSelected)
        // Passes null for isSelected, so the initial items appear at once without the fade-in.
        updateItems(null, data.initialAdditionalSnippets)

        // Listeners are set again on every bind, so they always act on the filters read by this
        // call.
        ViewUtils2.setOnClickListenerWithTracking(leftFilterLayout, leftFilter) {
            // Turns a null or empty override text into an empty string; updateFilterState treats
            // both the same way, so the chip still shows the filter title.
            if (this.data?.leftFilterObjectText.isNullOrEmpty())
                this.data?.leftFilterObjectText = ""
            // Tapping the chip that is already selected does not reopen its dropdown;
            // clearLeftFilter deselects it and selects the right chip instead.
            if (leftFilter?.isSelected == true)
                clearLeftFilter()
            else if (leftFilter != null) {
                showDropdown(
                    leftFilter?.radioDropdownObject,
                    leftFilterLayout,
                    InfoRailType16Data.LEFT_FILTER_OBJECT
                )
            }
        }

        ViewUtils2.setOnClickListenerWithTracking(rightFilterLayout, rightFilter) {
            if (this.data?.rightFilterObjectText.isNullOrEmpty())
                this.data?.rightFilterObjectText = ""
            if (rightFilter?.isSelected == true)
                clearRightFilter()
            else if (rightFilter != null) {
                showDropdown(
                    rightFilter?.radioDropdownObject,
                    rightFilterLayout,
                    InfoRailType16Data.RIGHT_FILTER_OBJECT
                )
            }
        }

        // With a background colour, the rail gets a rounded drawable whose radius is converted
        // from dp to pixels. An unresolved colour becomes 0, and the last argument of 2 is passed
        // with the border colour. Margins and padding then use dimen_12 in place of the femto
        // spacing.
        if(data.snippetBgColor != null) {
            recyclerView.background = ViewUtils2.createRoundedDrawable(
                ViewUtils2.resolveColorData(context, data.snippetBgColor) ?: 0,
                data.cornerRadius?.let { ViewUtils2.dpIntToPixels(it).toFloat() } ?: 0f,
                ViewUtils2.resolveColorData(context, data.borderColor) ?: 0,
                2
            )
            ViewUtils2.setMarginsDefaults(recyclerView, 
                R.dimen.dimen_12,
                null,
                R.dimen.dimen_12)
            ViewUtils2.setPaddingDimens(recyclerView, 
                null,
                R.dimen.dimen_12,
                null,
                R.dimen.dimen_12)
        } else {
            // Without a background colour, the drawable is removed and the smaller femto spacing
            // is used, so a rebind from coloured to plain does not keep the old look.
            recyclerView.background = null
            ViewUtils2.setMarginsDefaults(recyclerView, 
                R.dimen.sushi_spacing_femto,
                null,
                R.dimen.sushi_spacing_femto)
            ViewUtils2.setPaddingDimens(recyclerView,
            null,
                R.dimen.sushi_spacing_femto,
                null,
                R.dimen.sushi_spacing_femto)
        }
    }

    /** The left filter chip, as the shared click dispatcher (V3ImageTextType81ClickListener case 7) names it and its parts. */
    val filterItem: FilterObject?
        get() = leftFilter
    /**
     * The right chip's filter, read by outside code next to filterItem.
     */
    val otherFilterItem: FilterObject?
        get() = rightFilter
    /**
     * Always the left chip, even when the right chip was tapped.
     */
    val anchorView: FrameLayout
        get() = leftFilterLayout
    val infoRailData: InfoRailType16Data?
        get() = data

    /**
     * Public entry point to showDropdown, for outside callers that have the dropdown object and
     * anchor.
     */
    fun showRadioDropdown(dropdownItem: RadioDropdownObject?, view: FrameLayout?, key: String?) =
        showDropdown(dropdownItem, view, key)

    /** Unselects both filters. */
    fun clearSelection() {
        // Only flags change here; neither chip is redrawn and the dropdown options keep their
        // selection.
        leftFilter?.isSelected = false
        rightFilter?.isSelected = false
    }

    /**
     * Deselecting the right chip makes the left chip the selected one. Its override text is
     * cleared so the chip shows its plain title again, and every option is unchecked so the next
     * dropdown opens with nothing chosen.
     */
    fun clearRightFilter() {
        data?.rightFilterObjectText = null
        leftFilter?.isSelected = true
        rightFilter?.isSelected = false
        updateFilterState(leftFilterLayout, leftFilterTitle, true)
        updateFilterState(rightFilterLayout, rightFilterTitle, false)
        rightFilter?.radioDropdownObject?.options?.forEach { it.isSelected = false }
    }

    /**
     * Mirror of clearRightFilter with the sides swapped.
     */
    fun clearLeftFilter() {
        data?.leftFilterObjectText = null
        leftFilter?.isSelected = false
        rightFilter?.isSelected = true
        updateFilterState(leftFilterLayout, leftFilterTitle, false)
        updateFilterState(rightFilterLayout, rightFilterTitle, true)
        leftFilter?.radioDropdownObject?.options?.forEach { it.isSelected = false }
    }

    /**
     * The view and isSelected only control the colours of that one chip. Both chip titles are
     * bound again on every call, whichever chip is passed.
     */
    fun updateFilterState(
        view: FrameLayout,
        filterTitleView: ZTextView,
        isSelected: Boolean?
    ) {

        // A non-empty override text is shown in place of the filter title. The title is bound
        // first so the style and size from fromTextModel still apply, and then its text is
        // replaced.
        if (data?.leftFilterObjectText.isNullOrEmpty()) {
            ViewUtils2.bindTextWithDefaults(
                leftFilterTitle,
                TextData3.factory.fromTextModel(
                    13,
                    leftFilter?.title,
                    textColor = R.color.sushi_grey_900
                )
            )
        } else {
            ViewUtils2.bindTextWithDefaults(
                leftFilterTitle,
                TextData3.factory.fromTextModel(
                    13,
                    leftFilter?.title,
                    textColor = R.color.sushi_grey_900
                )
            )
            leftFilterTitle.text = data?.leftFilterObjectText
        }
        if (data?.rightFilterObjectText.isNullOrEmpty()) {
            ViewUtils2.bindTextWithDefaults(
                rightFilterTitle,
                TextData3.factory.fromTextModel(
                    13,
                    rightFilter?.title,
                    textColor = R.color.sushi_grey_900
                )
            )
        } else {
            ViewUtils2.bindTextWithDefaults(
                rightFilterTitle,
                TextData3.factory.fromTextModel(
                    13,
                    rightFilter?.title,
                    textColor = R.color.sushi_grey_900
                )
            )
            rightFilterTitle.text = data?.rightFilterObjectText
        }

        // Both values receive the same colour, so the title text and its compound drawable are
        // tinted alike.
        val bgColor: Int
        val textColor: Int
        if (isSelected == true) {
            // A selected chip uses the resolved selected background and border colours. The corner
            // radius is size_40, and the border width is sushi_spacing_pico.
            ViewUtils2.setSolidBackgroundWithDefaults(
                view,
                themeColor,
                context.resources.getDimension(R.dimen.size_40),
                selectedBorderColor,
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
            bgColor = this.selectedTextColor
            textColor = bgColor
        } else {
            ViewUtils2.setSolidBackgroundWithDefaults(
                view,
                unselectedBackgroundColor,
                context.resources.getDimension(R.dimen.size_40),
                defaultBackgroundColor,
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
            bgColor = this.defaultTextColor
            textColor = bgColor
        }
        filterTitleView.setTextColor(bgColor)
        filterTitleView.setCompoundDrawableColor(textColor)

    }

    /**
     * Non-null items replace the adapter contents and are also written back to
     * data.initialAdditionalSnippets. An empty list still leaves the rail visible, while null
     * clears the adapter and hides the rail.
     */
    fun updateItems(isSelected: Boolean?, items: List<SnippetItem>?) {
        recyclerView.apply {
            if (items != null) {
                visibility = View.VISIBLE
                this@InfoRailType16Snippet.adapter?.clearItems()
                data?.initialAdditionalSnippets = items

                this@InfoRailType16Snippet.adapter?.replaceItems(items)

                // A true flag fades the rail in from transparent over 800 ms; otherwise the alpha
                // is reset to 1 so an earlier fade that was cut short does not leave it dim.
                if (isSelected == true) {
                    alpha = 0f
                    visibility = View.VISIBLE
                    this.animate().alpha(1f).setDuration(800)
                } else {
                    alpha = 1f
                    visibility = View.VISIBLE
                }

            } else {
                this@InfoRailType16Snippet.adapter?.clearItems()
                visibility = View.GONE
            }

        }

    }

    fun showDropdown(
        dropdownItem: RadioDropdownObject?,
        view: FrameLayout?,
        key: String?
    ) {

        // A null dropdown object shows nothing.
        dropdownItem?.also { dropdownObject ->

            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                ViewUtils2.setSolidBackgroundWithDefaults(
                    this,
                    ColorToken.COLOR_SURFACE_PRIMARY.let { ViewUtils2.getColorForToken(context, it) },
                    context.resources.getDimension(R.dimen.dimen_16),
                    context.resources.getColor(R.color.sushi_grey_100),
                    context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
            }

            val titleView = ZTextView(context).apply {

                ViewUtils2.bindTextWithDefaults(
                    this,
                    TextData3.factory.fromTextModel(
                        13,
                        dropdownObject.title,
                        textColor = R.color.sushi_grey_900
                    )
                )
                ViewUtils2.setMargins(
                    this,
                    start = this.left,
                    top = this.top,
                    end = this.right,
                    bottom = this.bottom
                )
                setPadding(
                    smallPadding,
                    smallPadding,
                    smallPadding,
                    smallPadding
                )
            }

            // The end padding uses the femto spacing, which is smaller than dropdownPadding on the
            // other three sides.
            layout.setPadding(
                dropdownPadding,
                dropdownPadding,
                ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_femto, context),
                dropdownPadding

            )

            // Text heights are measured in pixels with smallPadding and 22 as arguments, so the
            // popup's height can be estimated before it is laid out.
            val titleHeight = ViewUtils2.measureTextHeight(
                dropdownObject.title,
                smallPadding, 22
            )
            layout.addView(titleView)

            val radioGroupView = RadioGroupView(context).apply {
                dropdownObject.options?.forEachIndexed { index, item ->
                    val radioButton = RadioButtonView(context, null, 0, 0, 0, true).apply {
                        ViewUtils2.setMargins(
                            this,
                            start = this.left,
                            top = this.top,
                            end = this.right,
                            bottom = this.bottom
                        )
                        ViewUtils2.setViewWidth(
                            this,
                            this.context.resources.getDimension(R.dimen.size_200)
                        )
                        textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                        // The option title's own colour is used when it resolves, and black is
                        // used otherwise.
                        val textColor = ViewUtils2.resolveColorData(this.context, item?.title?.color)
                        setDefaultColor(
                            textColor ?: this.context.resources.getColor(R.color.sushi_black)
                        )


                        setPadding(
                            smallPadding,
                            smallPadding,
                            smallPadding,
                            smallPadding
                        )
                        setPrimaryText(item?.title?.text)
                        // The stored selection is restored before the change listener is attached
                        // at the end, so reopening the dropdown shows the earlier choice without
                        // firing the callback again.
                        isSelected = item?.isSelected ?: false
                        isChecked = item?.isSelected ?: false
                        id = index
                    }
                    this.addView(radioButton)
                }
            }
            // Every option is assumed to be as tall as the first one; with no options itemHeight
            // is multiplied by 0.
            val itemHeight = ViewUtils2.measureTextHeight(
                getOrNull(0, dropdownObject.options)?.title,
                smallPadding, 22
            )
            // Example: titleHeight 40, itemHeight 50, 3 options and dropdownPadding 10 give 40 +
            // 150 + 10 + 10 = 210.
            val popupHeight =
                titleHeight + itemHeight * (dropdownObject.options?.size ?: 0) + dropdownPadding + dropdownPadding

            layout.addView(radioGroupView)


            // The popup wraps its content and is focusable.
            val popupWindow = PopupWindow(
                layout,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )

            // The callback gets the popup so that it can dismiss it after a choice.
            radioGroupView.setOnCheckedChangeListener(
                ActionCallback(
                    this,
                    dropdownObject,
                    key,
                    popupWindow
                )
            )

            popupWindow.elevation = 10F

            val location = IntArray(2)
            // If view is null, the location stays at 0,0.
            view?.getLocationOnScreen(location)

            val screenHeight: Int = context.resources.displayMetrics.heightPixels

            // The estimate is padded by half again, because it is not the measured size. Example:
            // 210 becomes 315.
            val popupHeightWithBuffer = (popupHeight * 1.5).toInt()
            val yOffset = location[1]

            // If the padded popup would pass the bottom of the screen, it is shifted up by the
            // overflow. Example: the anchor's top at 1800 on a 2000 px screen with 315 gives 2000
            // − 1800 − 315 = −115. Otherwise the popup opens right below the anchor.
            if (yOffset + popupHeightWithBuffer > screenHeight) {
                popupWindow.showAsDropDown(view, 0, screenHeight - yOffset - popupHeightWithBuffer)
            } else {
                popupWindow.showAsDropDown(view)
            }
        }


    }

    /**
     * selectionData is filled from data.allAdditionalSnippets, so the host picks the snippets to
     * show, for example by calling updateItems.
     */
    interface InfoRailType16Listener {
        fun onInfoRailType16FilterItemClicked(actionData: ActionItemData?, selectionData: Map<String, List<SnippetItem>>?)
    }

    /**
     * Applies the option checked in a filter's dropdown ([key] tells which filter): unless the
     * dropdown keeps its selection, the option becomes the only selected one and its title shows on
     * that filter's chip, that filter is drawn selected and the other not; the listener then gets
     * the option's click action with the snippets to show, and the popup closes.
     */
    class ActionCallback(
        private val snippet: InfoRailType16Snippet,
        private val dropdownObject: RadioDropdownObject,
        private val key: String?,
        private val popupWindow: PopupWindow
    ) : RadioGroupView.OnCheckedChangeListener {
        override fun onCheckedChanged(checkedId: Int) {
            // checkedId is the option's index, because showDropdown set each button's id that way.
            // An id with no matching option returns early and leaves the popup open.
            val option = getOrNull(checkedId, dropdownObject.options) ?: return
            with(snippet) {
                if (dropdownObject.shouldNotUpdateSelection != true) {
                    // Options are compared by identity, so only this exact option object stays
                    // selected, even if two options are equal.
                    dropdownObject.options?.forEach { it.isSelected = it === option }
                    val isLeft = key == InfoRailType16Data.LEFT_FILTER_OBJECT
                    if (isLeft) data?.leftFilterObjectText = option.title?.text
                    else data?.rightFilterObjectText = option.title?.text
                    leftFilter?.isSelected = isLeft
                    rightFilter?.isSelected = !isLeft
                    updateFilterState(leftFilterLayout, leftFilterTitle, isLeft)
                    updateFilterState(rightFilterLayout, rightFilterTitle, !isLeft)
                }
                // The listener is called even when shouldNotUpdateSelection is true; only the chip
                // state and option flags are left unchanged then.
                interaction?.onInfoRailType16FilterItemClicked(option.clickAction, data?.allAdditionalSnippets)
            }
            popupWindow.dismiss()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
