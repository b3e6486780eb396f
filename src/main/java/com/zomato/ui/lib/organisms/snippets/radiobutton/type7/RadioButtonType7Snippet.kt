/*
 * A selectable card in a ConstraintLayout that shows a radio button, texts, an image, a tag and a
 * nested RecyclerView of slot items, and reports selection through RadioButtonInteraction. The
 * init block inflates layout_radio_button_type_7, looks up the child views, and sets up the
 * border, stroke and press animator. setData then restyles every child from RadioButtonType7Data,
 * builds a new ItemAdapter and attaches the listeners. updateSelectionState flips the views
 * between the selected and unselected looks and writes the flag back into data. Both paths call
 * applyLayoutConfig, which puts back the border and the recycler constraint.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type7

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.SelectableGroupItem
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextViewRendererType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextViewRendererType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.V3ImageTextSnippetType25Listener
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.rv.viewrenderer.GenericSeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType66VR

/**
 * Callers pass interaction at construction. It receives click and check events and can be null, in
 * which case those events are dropped.
 */
class RadioButtonType7Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: RadioButtonInteraction? = null
) : ConstraintLayout(context, attrs),
    DataBindable<RadioButtonType7Data> {
    /**
     * The constructor uses the default horizontal value. setData recomputes it before building a
     * new layout manager.
     */
    private var orientation = RecyclerView.HORIZONTAL

    var data: RadioButtonType7Data? = null
        private set
    var adapter: ItemAdapter? = null
    /**
     * scaleFactor and imageSize are passed together to ViewUtils2.setImageScale for the image on
     * each bind.
     */
    private val scaleFactor = 1.167f
    private val imageSize = R.dimen.size_48

    /**
     * Resolved once per instance. If the surface-primary token gives no colour, sushi_white is
     * used, and this fill serves the outer border and the tag fallback.
     */
    private val backgroundColor =
        ViewUtils2.resolveColorInt(context, ColorData(bgColor = BucketData(ColorToken.COLOR_SURFACE_PRIMARY))) ?: resources.getColor(R.color.sushi_white)

    private val title: ZTextView?
    private val tag: ZTag?
    private val subtitle: ZTextView?
    private val subtitle2: ZTextView?
    private val subtitle3: StaticTextView?
    private val image: ZRoundedImageView?
    private var separator: ZSeparator?
    private val separator2: ZSeparator?
    private val radioButton: ZRadioButton?
    private val textContainer: LinearLayout?
    private val topSectionBg: View?
    private val topSectionBgTriangle: ZTriangle?
    private val recyclerView: ZTouchInterceptRecyclerView?

    init {
        inflate(context, R.layout.layout_radio_button_type_7, this)

        title = findViewById(R.id.title)
        tag = findViewById(R.id.tag)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle_2)
        subtitle3 = findViewById(R.id.subtitle_3)
        image = findViewById(R.id.image)
        separator = findViewById(R.id.separator)
        separator2 = findViewById(R.id.separator_2)
        radioButton = findViewById(R.id.radioButton)
        separator = findViewById(R.id.separator)
        textContainer = findViewById(R.id.text_container)
        topSectionBg = findViewById(R.id.top_section_bg)
        topSectionBgTriangle = findViewById(R.id.top_section_bg_triangle)
        recyclerView = findViewById(R.id.rv)

        // At this point adapter is still null, so the list starts empty until setData installs a
        // real adapter.
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(context, 1, orientation)
        // The spacing provider gets a lambda rather than a value, so it reads the adapter property
        // each time and follows the adapter replaced on every setData.
        recyclerView?.addItemDecoration(SpacingDecoration(SlotSpacingProvider { adapter }))

        // A micro-width grey_400 stroke over a transparent fill gives the card its outline before
        // any data is bound.
        ViewUtils2.setBackgroundStroke(
            this,
            ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_micro, context),
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )

        // The card gets rounded corners of sushi_spacing_extra filled with backgroundColor;
        // applyLayoutConfig repeats this on every bind.
        ViewUtils2.applyBorder(
            resources.getDimension(R.dimen.sushi_spacing_extra),
            backgroundColor,
            this
        )
        // The scale_animator state-list animator drives the card's animation on view state changes
        // such as press.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        subtitle?.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        subtitle2?.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    }

    private fun getSlotInteraction(): Any? = null

    override fun setData(data: RadioButtonType7Data?) {
        this.data = data
        // Only the exact string "vertical" selects a vertical list. Null data, null orientation or
        // any other string all fall back to horizontal.
        orientation = if (data?.orientation == "vertical") RecyclerView.VERTICAL else RecyclerView.HORIZONTAL

        // Vertical lists pad the text container with dimen_16 in two slots, while horizontal ones
        // zero those slots, so reused views don't keep stale padding.
        if (data?.orientation == "vertical") {
            ViewUtils2.setPaddingDimens(
                textContainer,
                null,
                R.dimen.dimen_16,
                null,
                R.dimen.dimen_16,
            )
        } else {
            ViewUtils2.setPaddingDimens(textContainer, null, R.dimen.dimen_0, null, R.dimen.dimen_0)
        }

        // The listener is detached first so that setting isChecked below does not fire
        // onRadioButtonSnippet7SelectedChanged during binding; it is attached again after styling.
        radioButton?.setOnCheckedChangeListener(null)

        // The renderer list fixes which slot item types the nested adapter can draw. The Type22
        // renderer is handed the snippet's interaction only if it also implements
        // ImageTextType22Interaction.
        val types = arrayListOf<CommonViewRenderer<*, *>>(
            ZV3ImageTextViewRendererType25(getSlotInteraction() as? V3ImageTextSnippetType25Listener),
            V3ImageTextViewRendererType22(interaction as? ZV3ImageTextSnippetType22.ImageTextType22Interaction),
            GenericSeparatorVR(),
            V2ImageTextSnippetType66VR(),
        )
        // A fresh adapter is built on every bind and replaces whatever the recycler held before.
        adapter = ItemAdapter(types)
        recyclerView?.adapter = adapter

        image?.apply {
            ViewUtils2.setImageScale(this, null, scaleFactor, imageSize)
            ViewUtils2.applyImageOverlay(this, null, null)
            // Unavailable items get a grayscale filter and half opacity. All other cases,
            // including null data, clear the filter and restore full opacity.
            ViewUtils2.setImageFilter(this, if (data?.unavailable == true) ImageFilter("grayscale", null) else null)
            alpha = if (data?.unavailable == true) 0.5f else 1f
        }

        title?.let { ViewUtils2.applyTextStyle(it, null) }
        subtitle?.let { ViewUtils2.applyTextStyle(it, null) }
        subtitle2?.apply {
            ViewUtils2.applyTextStyle(this, null)
            // subtitle2 shows only when selected, and subtitle only when not, so exactly one of
            // the two is visible.
            visibility = if (data?.selected == true) VISIBLE else GONE
        }

        subtitle?.visibility = if (data?.selected == true) GONE else VISIBLE
        radioButton?.apply {
            isChecked = data?.selected ?: false
            // Unavailable disables the button and tints it grey_300. Otherwise the tint comes from
            // the theme's themeColor500 attribute.
            isEnabled = data?.unavailable != true
            buttonTintList = ColorStateList.valueOf(
                if (data?.unavailable == true) resources.getColor(R.color.sushi_grey_300) else ThemeUtils.getColorFromAttr(R.attr.themeColor500, context))
        }

        separator2?.visibility = GONE
        // The separator needs both selected and available. For example, selected=true with
        // unavailable=true hides it.
        separator?.visibility = if (data?.selected == true && data?.unavailable != true) {
            VISIBLE
        } else {
            GONE
        }

        recyclerView?.apply {
            // A new one-span layout manager is built so the orientation computed above takes
            // effect, since the one from init always used the default.
            layoutManager = SpanLayoutConfigGridLayoutManager(this@RadioButtonType7Snippet.context, 1, orientation)
            visibility = if (data?.selected == true) VISIBLE else GONE
        }

        // The newly built adapter is cleared so the bind starts from an empty item list.
        adapter?.clearItems()
        // Horizontal lists get a left-to-right slide-in layout animation. Vertical lists have it
        // removed so a previous bind's animation does not carry over.
        if (orientation == RecyclerView.HORIZONTAL) {
            val controller = AnimationHelper.createSlideInAnimation(isRightToLeft = false)
            recyclerView?.layoutAnimation = controller
        } else {
            recyclerView?.layoutAnimation = null
        }

        if (recyclerView?.visibility == VISIBLE) {
            startLayoutAnimation()
        }

        // Bind tag properties
        tag?.bindTagIfTextPresent(null)
        tag?.typeface = ViewUtils2.getFontTypeface(null, context)
        tag?.let { ViewUtils2.applyBorder(resources.getDimension(R.dimen.sushi_spacing_mini), ViewUtils2.resolveColorInt(context, null) ?: backgroundColor, it) }
        tag?.let { ViewUtils2.setPaddingDimens(it, null, R.dimen.sushi_spacing_nano, null, R.dimen.sushi_spacing_nano) }
        // The tag text is sized in pixels from the size-11 text dimension, which keeps it
        // independent of the font scale applied to sp values.
        tag?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(ZTextView.getTextSizeDimenRes(11)))

        // Tapping anywhere on the card reports the current data. With no data bound, the tap does
        // nothing.
        setOnClickListener {
            data?.let { interaction?.onRadioButtonSnippet7SelectedChanged(it) }
        }

        // The listener goes back on only after isChecked has been set for this bind, so from here
        // on only user or programmatic changes reach the interaction.
        radioButton?.setOnCheckedChangeListener(checkedChangeListener)
        applyLayoutConfig()
        // to setup the top drawable
        setupHighlightDrawable(data)

        // handle slot selection
        if (data?.selected == true) {
            val snippets = adapter?.items?.mapNotNull { it as? SelectableGroupItem }
            var index = -1
            // Pre-selected data is pushed through the same path as a live selection, then the host
            // is told through handlePreSelectedRadioButtonSnippet7.
            updateSelectionState(true)
            interaction?.handlePreSelectedRadioButtonSnippet7(data)

            if (snippets.isNullOrEmpty().not()) {
                snippets?.forEachIndexed { _, item -> item.isSelected() == true }

                if (index != -1) {
                    recyclerView?.post { recyclerView?.scrollToPosition(index) }
                    interaction?.onSlotSelectionMade()
                }
            }
        }
    }

    /**
     * Both highlight views are hidden first and only restyled here, so this method never makes
     * them visible.
     */
    private fun setupHighlightDrawable(data: RadioButtonType7Data?) {
        topSectionBg?.visibility = GONE
        topSectionBgTriangle?.visibility = GONE

        if (topSectionBg != null) {
            // updating top drawable props
            val cornerRadii = ViewUtils2.getCornerRadii(
                CornerRadiusData(true, true),
                resources.getDimension(R.dimen.sushi_spacing_extra)
            )
            // The fill falls back to sushi_blue_100 and the stroke to sushi_blue_300 at
            // sushi_spacing_pico width, with radii built from sushi_spacing_extra.
            ViewUtils2.applyRoundedBackground(
                topSectionBg,
                ViewUtils2.resolveColorInt(context, null) ?: resources.getColor(R.color.sushi_blue_100),
                cornerRadii,
                ViewUtils2.resolveColorInt(context, null) ?: resources.getColor(R.color.sushi_blue_300),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                null,
                null
            )
        }
        // The triangle points north, with a white fill and a blue_300 border that match the stroke
        // of the top section.
        topSectionBgTriangle?.direction = ZTriangle.Direction.NORTH
        topSectionBgTriangle?.setColor(resources.getColor(R.color.sushi_white))
        topSectionBgTriangle?.setBorderColor(
            ViewUtils2.resolveColorInt(context, null) ?: resources.getColor(R.color.sushi_blue_300)
        )
    }

    /**
     * Public so hosts can re-apply it. setData and updateSelectionState both call it, and it reads
     * the data field, so it reflects whatever was last bound.
     */
    fun applyLayoutConfig() {
        data?.layoutConfigData?.let { ViewUtils2.applyLayoutConfig(this, it) }
        // subtitle is padded with sushi_spacing_femto in two slots on every call, so repeated
        // calls leave the same padding.
        ViewUtils2.setPaddingDimens(
            subtitle,
            null,
            R.dimen.sushi_spacing_femto,
            null,
            R.dimen.sushi_spacing_femto,
        )
        // The rounded border is applied again because layout config changes can replace the
        // background set in init.
        ViewUtils2.applyBorder(
            resources.getDimension(R.dimen.sushi_spacing_extra),
            backgroundColor,
            this
        )
        // The recycler's top is tied to the separator's bottom, or left unset when the separator
        // view is absent.
        recyclerView?.layoutParams =
            (recyclerView?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topToBottom = separator?.id ?: ConstraintLayout.LayoutParams.UNSET
            }
    }

    /**
     * This changes the bound data object through data.selected, so the host's copy sees the new
     * flag too.
     */
    fun updateSelectionState(selected: Boolean) {
        if (selected.not()) {
            applyLayoutConfig()
            // The checked listener is attached after setData, so unchecking a checked button here
            // also fires onRadioButtonSnippet7SelectedChanged.
            radioButton?.isChecked = false
        } else if (false) {
            // (Unreachable branch.) The 7-argument form takes per-corner radii and Float dashes.
            ViewUtils2.setRoundedBackgroundWithStroke(
                this,
                backgroundColor,
                FloatArray(8) { resources.getDimension(R.dimen.sushi_spacing_extra) },
                ViewUtils2.resolveColorInt(context, null) ?: resources.getColor(R.color.sushi_blue_300),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                null,
                96f
            )
        } else {
            applyLayoutConfig()
        }

        topSectionBg?.visibility = if (selected && false) VISIBLE else GONE
        topSectionBgTriangle?.visibility = if (selected && false) VISIBLE else GONE
        // The flag is written before the visibility updates below, and separator visibility reads
        // data.unavailable from the same object.
        data?.selected = selected
        subtitle?.visibility = if (selected) GONE else VISIBLE

        subtitle2?.visibility = if (selected) VISIBLE else GONE
        separator?.visibility = if (selected && data?.unavailable != true) VISIBLE else GONE

        separator2?.visibility = GONE
        // Both are hidden in either state, so toggling selection never shows separator2 or
        // subtitle3.
        subtitle3?.visibility = GONE

        recyclerView?.apply {
            visibility = if (selected) VISIBLE else GONE
            // Each toggle resets the list to its first item.
            layoutManager?.scrollToPosition(0)
        }

        // The whole list is rebound and its layout animation replayed, using whatever animation
        // setData last set.
        adapter?.notifyDataSetChanged()
        recyclerView?.startLayoutAnimation()
    }

    /**
     * Both callback arguments are ignored, so any change of checked state, on or off, reports the
     * current data object.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, _ ->
        data?.let { interaction?.onRadioButtonSnippet7SelectedChanged(it) }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Clicks and checked changes call onRadioButtonSnippet7SelectedChanged. setData calls
     * handlePreSelectedRadioButtonSnippet7 when it binds selected data.
     */
    interface RadioButtonInteraction {
        fun onRadioButtonSnippet7SelectedChanged(data: RadioButtonType7Data)
        fun handlePreSelectedRadioButtonSnippet7(data: RadioButtonType7Data)
        fun onSlotSelectionMade()
    }
}
