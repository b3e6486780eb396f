/*
 * Builds a vertical list of rows from MultilineTextSnippetType4Data each time setData is called,
 * and drops whatever views the previous call created. Each item becomes a horizontal row that can
 * hold an icon, a title with or without a tag, a subtitle, a button, a right title and a right
 * column that flips between masked and unmasked states when its button is tapped. The rows, any
 * second subtitles and the separators between rows go into an inner container. When the aero
 * border flag is true, two rotated squares are added above that container to draw a notch. Padding
 * and the rounded background or border are applied last, and all clicks go to the
 * InteractionListener given to the constructor.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The view is rebuilt from scratch on every bind and keeps no row views between calls. The only
 * state that outlives a bind is the accent square references and the currentState that the right
 * column's button writes back into the bound data.
 */
class MultilineTextSnippetType4
/**
 * Generates the Java constructor overloads so the view can be created from XML with (context,
 * attrs) and also from code with a listener.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE,
    val interaction: InteractionListener? = null,
) : LinearLayout(context, attrs, defStyle),
    DataBindable<MultilineTextSnippetType4Data> {
    // Gets every click in the snippet: row buttons pass their own click action, and right column
    // buttons pass the action of the state that was showing when tapped.
    interface InteractionListener {
        fun handleMultilineTextSnippetType4ClickAction(actionItemData: ActionItemData?)
    }

    // currentState is compared against this key case-sensitively, so any other value, including
    // null or "Masked", is treated as unmasked.
    val maskedKey = "masked"
    val unmaskedKey = "unmasked"
    // These tags are set on each row and on each right column. Nothing in this class reads them
    // back.
    private val childViewTag = "child_view"
    private val superChildViewTag = "super_child_view"

    init {
        // Vertical orientation stacks the accent squares above the inner container, because both
        // squares are added to this view before the container.
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    // Both values are in dp. resultWidth converts them to pixels and subtracts half of offsetWidth
    // from overlapWidth.
    private val overlapWidth = 24f
    private val offsetWidth = 8f

    // They are reassigned only on binds that show the aero border. Otherwise they keep the last
    // squares, which removeAllViews has already detached.
    private var primaryAccentView: View? = null
    private var secondaryAccentView: View? = null

    // Makes a square of sushi_spacing_macro on each side, filled with one color. Only the two
    // accent squares use it.
    fun createColoredView(color: Int): View =
        View(context).apply {
            layoutParams =
                LayoutParams(
                    ViewUtils.getDimenPx(R.dimen.sushi_spacing_macro, context),
                    ViewUtils.getDimenPx(R.dimen.sushi_spacing_macro, context),
                )
            setBackgroundColor(color)
        }

    // Shared by subtitleData and rightTitleData, so both render with the same text style and sit
    // after the title in the row.
    fun createTextView(textData: TextData): ZTextView =
        ZTextView(context).apply {
            layoutParams =
                LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                ).apply {
                    // Layout gravity centres the view vertically within the row. The text gravity
                    // END on the next line right-aligns the text inside the view's own bounds.
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
            gravity = Gravity.END
            compoundDrawablePadding = ViewUtils.getDimenPx(R.dimen.sushi_spacing_micro, context)
            ViewUtils.setTextData(
                this,
                ZTextData.create(23, textData),
            )
        }

    override fun setData(item: MultilineTextSnippetType4Data?) {
        // A null item returns early and leaves the views from the previous bind in place.
        item ?: return
        // Clears the old squares and container so that binding again, for example on a recycled
        // view, does not add duplicates.
        removeAllViews()

        val hasAeroAccent = item.shouldShowAeroBorder
        var container = LinearLayout(context)
        container.apply {
            orientation = VERTICAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // With the notch shown, the container gets its own padding: base on the sides and
            // bottom, femto on top.
            if (hasAeroAccent == true) {
                ViewUtils.setPaddingRes(
                    this,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base,
                )
            }
        }

        // Two squares rotated by 45 degrees and drawn over each other form the arrow notch of the border
        if (item.shouldShowAeroBorder == true) {
            // The back square uses the border color, or grey 500 if that color does not resolve,
            // so its visible edges match the border.
            primaryAccentView =
                createColoredView(
                    ViewUtils.getColorFromData(context, item.borderColor) ?: context.getColor(R.color.sushi_grey_500),
                )
            // The front square uses the container background color, or the surface primary token
            // if that does not resolve.
            secondaryAccentView =
                createColoredView(
                    ViewUtils.getColorFromData(context, item.containerBgColorData)
                        ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                )

            primaryAccentView?.rotation = 45f
            secondaryAccentView?.rotation = 45f
            // The positive translationZ draws the front square over the back one. A null
            // outlineProvider keeps that elevation from casting a shadow.
            secondaryAccentView?.translationZ = ViewUtils.getDimenPx(R.dimen.sushi_spacing_nano, context).toFloat()
            secondaryAccentView?.outlineProvider = null

            // Both squares are added before the container at the end of setData, so in this
            // vertical layout they come first.
            addView(primaryAccentView)
            addView(secondaryAccentView)

            // Translations only move where a view is drawn and leave its layout slot unchanged.
            // The squares still take their own height in the stack, and the front square ends up
            // offset from the back one by size_7_negative minus dimen_point_five pixels.
            primaryAccentView?.translationY = resources.getDimension(R.dimen.sushi_spacing_base)
            secondaryAccentView?.translationY = (primaryAccentView?.translationY ?: 0f) +
                resources.getDimensionPixelSize(R.dimen.size_7_negative) -
                resources.getDimensionPixelSize(R.dimen.dimen_point_five)

            // Only offsetWidth is halved, because of operator precedence. At a density of 2, 24dp
            // is 48px and 8dp is 16px, so the result is 48 − 8 = 40px.
            val resultWidth = (ViewUtils.floatDpToPx(overlapWidth) - ViewUtils.floatDpToPx(offsetWidth) / 2)

            // Setting x on both squares puts their left edges at the same position, so they
            // overlap horizontally and differ only in vertical offset.
            primaryAccentView?.x = resultWidth.toFloat()
            secondaryAccentView?.x = resultWidth.toFloat()
        }

        // Each entry in itemsList produces one row and is followed by its optional second subtitle
        // and separator. A null list leaves the container empty.
        item.itemsList?.forEachIndexed { index, childItem ->
            val parentLayout =
                LinearLayout(context).apply {
                    tag = childViewTag
                    orientation = HORIZONTAL
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

                    // The prefix icon is built before anything else in the row, with top and end
                    // padding to line it up with the title.
                    childItem.prefixIcon?.let { itemData ->
                        ZIconFontTextView(context).apply {
                            val iconParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                            ViewUtils.updatePaddingRes(
                                this,
                                top = R.dimen.size_3,
                                end = R.dimen.sushi_spacing_macro,
                            )
                            layoutParams = iconParams
                            ViewUtils.setIconData(this, itemData)
                            addView(this)
                        }
                    }

                    // With a right tag, the title and the tag share a weighted inner layout.
                    // Without one, the title itself takes the weight.
                    val rightTagItem = childItem.rightTag
                    if (rightTagItem != null) {
                        // If titleData is null, this let returns null and the following let adds
                        // nothing, so the right tag is not shown without a title.
                        childItem.titleData?.let { titleData ->
                            val tagView =
                                ZTag(context).apply {
                                    val tagParams =
                                        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                                            gravity = Gravity.START or Gravity.CENTER_VERTICAL
                                        }

                                    ViewUtils.setPaddingRes(
                                        this,
                                        R.dimen.sushi_spacing_base,
                                        R.dimen.sushi_spacing_macro,
                                        R.dimen.sushi_spacing_base,
                                        R.dimen.sushi_spacing_macro,
                                    )

                                    layoutParams = tagParams
                                    // The tag is bound first, and then its background is set from
                                    // the same tag data.
                                    ZTag.bindTag(this, rightTagItem)
                                    setBackgroundColorOrGradient(rightTagItem)
                                }

                            val titleView =
                                ZTextView(context)
                                    .apply {
                                        layoutParams =
                                            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

                                        ViewUtils.setTextData(
                                            this,
                                            ZTextData.create(13, titleData),
                                        )

                                        ViewUtils.setPaddingRes(
                                            this,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_macro,
                                            R.dimen.sushi_spacing_femto,
                                        )
                                    }

                            // A near-zero width with weight 1 makes this wrapper take the row
                            // width left over after its fixed-size siblings.
                            LinearLayout(context).apply {
                                layoutParams =
                                    LinearLayout
                                        .LayoutParams(
                                            ViewUtils.getDimenPx(R.dimen.sushi_spacing_femto, context),
                                            LayoutParams.WRAP_CONTENT,
                                        ).apply {
                                            weight = 1f
                                        }
                                gravity = Gravity.CENTER_VERTICAL
                                ViewUtils.setLayoutGravity(Gravity.CENTER_VERTICAL, this)
                                // The title is added before the tag, so the tag sits right after
                                // the title text.
                                addView(titleView)
                                addView(tagView)
                            }
                        }?.let { addView(it) }
                    } else {
                        childItem.titleData?.let { titleData ->
                            val alignment = if (childItem.rightContainerData != null) Gravity.TOP else Gravity.CENTER_VERTICAL
                            addView(
                                ZTextView(context).apply {
                                    val titleParams =
                                        LinearLayout.LayoutParams(
                                            ViewUtils.getDimenPx(R.dimen.sushi_spacing_femto, context),
                                            LayoutParams.WRAP_CONTENT,
                                        ).apply {
                                            // Weight 1 lets the title fill the remaining row
                                            // width, the same way as the wrapper in the tag case.
                                            weight = 1f
                                        }
                                    compoundDrawablePadding = ViewUtils.getDimenPx(R.dimen.sushi_spacing_micro, context)

                                    titleParams.gravity = alignment or Gravity.START
                                    layoutParams = titleParams
                                    ViewUtils.setTextData(
                                        this,
                                        ZTextData.create(13, titleData),
                                    )
                                    childItem.prefixIcon?.let { setTextDrawableStart(null) }
                                },
                            )
                        }
                    }

                    childItem.subtitleData?.let {
                        // The subtitle comes after the title and before any button, right title or
                        // right column, in the order the children are added.
                        addView(createTextView(it))
                    }

                    childItem.buttonData?.let { buttonData ->
                        addView(
                            ZButton(context)
                                .apply {
                                    layoutParams =
                                        LayoutParams(
                                            LayoutParams.WRAP_CONTENT,
                                            LayoutParams.WRAP_CONTENT,
                                        ).apply {
                                            gravity = Gravity.END
                                        }
                                    // The button's visibility and content come from buttonData,
                                    // with dimen_0 passed as the dimension argument.
                                    updateVisibility(buttonData, R.dimen.dimen_0)
                                    // The row button passes its clickAction to the listener
                                    // unchanged. If no listener was given, the tap does nothing.
                                    setOnClickListener { interaction?.handleMultilineTextSnippetType4ClickAction(buttonData.clickAction) }
                                },
                        )
                    }

                    childItem.rightTitleData?.let {
                        addView(createTextView(it))
                    }

                    // Both this column and the title have weight 1, so the width left in the row
                    // is split about evenly between them.
                    childItem.rightContainerData?.let {
                        addView(
                            LinearLayout(context)
                                .apply {
                                    tag = superChildViewTag
                                    orientation = VERTICAL
                                    layoutParams =
                                        LayoutParams(
                                            ViewUtils.getDimenPx(R.dimen.dimen_0, context),
                                            LayoutParams.WRAP_CONTENT,
                                        ).apply {
                                            weight = 1f
                                            gravity = Gravity.END or Gravity.CENTER_VERTICAL
                                        }

                                    // The first render picks the data for the stored currentState.
                                    // Only an exact "masked" match selects maskedState.
                                    val stateData =
                                        when {
                                            it.currentState.equals(maskedKey, ignoreCase = false) -> it.maskedState
                                            else -> it.unMaskedState
                                        }

                                    addView(
                                        ZTextView(context)
                                            .apply {
                                                // Generated ids give these dynamically created views
                                                // unique ids.
                                                id = View.generateViewId()
                                                layoutParams =
                                                    LayoutParams(
                                                        LayoutParams.WRAP_CONTENT,
                                                        LayoutParams.WRAP_CONTENT,
                                                    ).apply {
                                                        // The text's own alignment sets the layout gravity
                                                        // when it is present. Otherwise the text sits at the
                                                        // end.
                                                        stateData?.titleData?.alignment?.let { gravity = ViewUtils.getGravityFromAlignment(it) }
                                                            ?: run { gravity = Gravity.END }
                                                    }

                                                ViewUtils.bindTextData(
                                                    this,
                                                    ZTextData.create(
                                                        23,
                                                        stateData?.titleData,
                                                    ),
                                                )
                                            },
                                    )

                                    addView(
                                        ZButton(context)
                                            .apply {
                                                id = View.generateViewId()
                                                layoutParams =
                                                    LayoutParams(
                                                        LayoutParams.WRAP_CONTENT,
                                                        LayoutParams.WRAP_CONTENT,
                                                    ).apply {
                                                        gravity = Gravity.END
                                                    }
                                                // The column starts with the button for the current
                                                // state. A null stateData is passed through as null
                                                // button data.
                                                updateVisibility(stateData?.buttonData, R.dimen.dimen_0)
                                                // Example: if currentState is "masked", the listener
                                                // receives maskedState's action, currentState
                                                // becomes "unmasked", and the text and button are
                                                // rebound from unMaskedState.
                                                setOnClickListener { view ->
                                                    val clickedStateData =
                                                        when {
                                                            it.currentState.equals(maskedKey, ignoreCase = false) -> it.maskedState
                                                            else -> it.unMaskedState
                                                        }

                                                    // The new state is written into the bound data
                                                    // object. A later setData with the same item
                                                    // therefore renders the toggled state.
                                                    it.currentState =
                                                        when {
                                                            it.currentState.equals(maskedKey, ignoreCase = false) -> unmaskedKey
                                                            else -> maskedKey
                                                        }

                                                    val updatedStateData =
                                                        when {
                                                            it.currentState.equals(maskedKey, ignoreCase = false) -> it.maskedState
                                                            else -> it.unMaskedState
                                                        }

                                                    // This relies on the text view being the column's
                                                    // first child, as added above. Changing the order of
                                                    // those addView calls would break the rebind.
                                                    val stateContainer = view.parent as? LinearLayout
                                                    (stateContainer?.getChildAt(0) as? ZTextView)?.let { textView ->
                                                        ViewUtils.bindTextData(
                                                            textView,
                                                            ZTextData.create(
                                                                23,
                                                                updatedStateData?.titleData,
                                                            ),
                                                        )
                                                    }
                                                    (view as? ZButton)?.updateVisibility(updatedStateData?.buttonData, R.dimen.dimen_0)

                                                    interaction?.handleMultilineTextSnippetType4ClickAction(clickedStateData?.buttonData?.clickAction)
                                                }
                                            },
                                    )
                                },
                        )
                    }
                    // The row background falls back to transparent, so rows with no bgColor show
                    // the container's background.
                    val bgColor =
                        ViewUtils.getColorFromData(context, childItem.bgColor)
                            ?: ContextCompat.getColor(context, R.color.color_transparent)

                    // cornerRadius is in dp and is converted to pixels. If it is absent, the femto
                    // spacing offset is used.
                    ViewUtils.setRoundedBackground(
                        bgColor = bgColor,
                        view = this,
                        cornerRadius =
                            childItem.cornerRadius?.let { ViewUtils.dpToPx(it) }
                                ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    )
                    // itemViewPadding, if present, fully replaces the default row padding below.
                    item.itemViewPadding?.let {
                        ViewUtils.applyLayoutConfig(this, it)
                    } ?: run {
                        // Rows get base bottom padding when they have a right column or when
                        // separators are drawn, and femto otherwise.
                        val bottomSpacing =
                            if (childItem.rightContainerData != null || item.separatorData != null) {
                                R.dimen.sushi_spacing_base
                            } else {
                                R.dimen.sushi_spacing_femto
                            }

                        ViewUtils.setPaddingRes(
                            this,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_base,
                            R.dimen.sushi_spacing_femto,
                            bottomSpacing,
                        )
                    }
                }

            container.addView(parentLayout)

            // The second subtitle is added to the container under the row, not inside it, so it
            // spans the full width below the row, with a size_6 top margin.
            childItem.subtitleData2?.let {
                container.addView(
                    ZTextView(context).apply {
                        layoutParams =
                            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                                gravity = Gravity.START
                            }
                        val data = ZTextData.create(23, it)

                        ViewUtils.setTextData(
                            this,
                            data,
                        )

                        // DEFAULT_VALUE is 0 here, so only the top margin is non-zero.
                        ViewUtils.setMarginPx(
                            this,
                            DEFAULT_VALUE,
                            ViewUtils.getDimenPx(R.dimen.size_6, context),
                            DEFAULT_VALUE,
                            DEFAULT_VALUE,
                        )
                    },
                )
            }

            item.separatorData?.let {
                // Separators go only between items. With 3 items, index 0 and 1 pass the check (0
                // < 2, 1 < 2) and index 2 does not, so there is no trailing separator.
                if (index < (item.itemsList?.size ?: 0) - 1) {
                    ZSeparator(context).apply {
                        // Only the exact lowercase string "dashed" switches the separator type.
                        // Any other value keeps the default type.
                        if (it.snippetConfigSeparatorType?.type == "dashed") {
                            setZSeparatorType(4)
                        }

                        // The separator is dimen_point_five tall and falls back to grey 200 when
                        // colorData does not resolve.
                        setSeparatorColor(
                            ViewUtils.getColorFromData(context, it.colorData) ?: context.resources.getColor(R.color.sushi_grey_200),
                        )

                        layoutParams =
                            LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                ViewUtils.getDimenPx(R.dimen.dimen_point_five, context),
                            )

                        // The separator is added to the container inside apply, after its color
                        // and layout params are set, so it follows this item's row and second
                        // subtitle.
                        container.addView(this)
                    }
                }
            }
        }

        // The container is added last, after any accent squares.
        this.addView(container)

        // rootViewPadding, if present, replaces both default paddings for this view.
        item.rootViewPadding?.let {
            ViewUtils.applyLayoutConfig(this, it)
        } ?: run {
            // The notch case uses sushi_spacing_macro_negative as top padding, while the plain
            // case uses base side padding.
            if (item.shouldShowAeroBorder == true) {
                ViewUtils.setPaddingRes(
                    this,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_macro_negative,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                )
            } else {
                ViewUtils.setPaddingRes(
                    this,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_femto,
                )
            }
        }

        // sideSpacing is used only as the corner radius for the background below. It does not
        // change any padding.
        val horizontalSpacing = item.sideSpacing

        // With the notch shown, the background goes on the inner container, so the root view
        // holding the squares gets no background from this code.
        val viewToApplyStyle: View =
            if (item.shouldShowAeroBorder == true) {
                container
            } else {
                this
            }

        // A border color switches to the bordered background. If the border color does not
        // resolve, the border falls back to the same surface token as the fill.
        item.borderColor?.let {
            ViewUtils.setRoundedBorderBackground(
                view = viewToApplyStyle,
                bgColor = ViewUtils.getColorFromData(context, item.bgColor) ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                borderColor = ViewUtils.getColorFromData(context, it) ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                strokeWidth = ViewUtils.getDimenPx(R.dimen.dimen_point_five, context),
                cornerRadius =
                    horizontalSpacing?.toFloat()
                        ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side).toFloat(),
            )
        } ?: run {
            // Without a border color, only a rounded fill is drawn. The radius is an integer here,
            // while the bordered branch converts it to a Float.
            ViewUtils.setRoundedBackground(
                view = viewToApplyStyle,
                bgColor = ViewUtils.getColorFromData(context, item.bgColor) ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                cornerRadius = horizontalSpacing ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
            )
        }
    }

    companion object {
        /**
         * Used both as the default defStyle and as the zero margins for the second subtitle.
         */
        private const val DEFAULT_VALUE = 0
    }
}
