/*
 * A card view that shows a scratch-card snippet: title, subtitle, an embedded type-40 image-text
 * view and a button. The init block inflates all of them from a layout. setData stores the bound
 * item in currentData, and the click listeners set in init read it at tap time, so each tap uses
 * the latest bound data. The card's elevation, radius, padding and background follow one of two
 * presets, chosen by whether cardUIData is present.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.cardview.widget.CardView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromColorData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.ViewUtils2.getGravityForAlignment
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40

/**
 * Views inflated from XML get a null interaction, so taps on the card and on its children trigger
 * no action.
 */
class ScratchCardSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    val interaction: ScratchCardType1Interaction? = null
) : CardView(context, attrs, defStyleAttr), DataBindable<ScratchCardSnippetDataType1> {

    private val button: ZButton
    /**
     * This is public, unlike the other children, so code outside the card can reach the embedded
     * view.
     */
    val scratchView: ZV2ImageTextSnippetType40
    private val subtitleView: ZTextView
    private val titleView: ZTextView

    /**
     * Both offsets are resolved to pixels once, at construction, and reused by setData.
     */
    private val sidePadding: Int = getDimensionPixelOffset(R.dimen.sushi_spacing_page_side, context)
    private val femtoSpacing: Int = getDimensionPixelOffset(R.dimen.sushi_spacing_femto, context)

    var currentData: ScratchCardSnippetDataType1? = null

    init {
        View.inflate(context, R.layout.layout_scratch_card_snippet_type_1, this)

        button = findViewById(R.id.button)
        scratchView = findViewById(R.id.scratchView)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
        clipChildren = false
        clipToPadding = false
        // setData overwrites radius and elevation in both branches, so these values apply only
        // before the first bind.
        radius = getDimensionPixelOffset(R.dimen.size_10_point_five, context).toFloat()
        cardElevation =
            getDimensionPixelOffset(R.dimen.corner_radius_micro, context).toFloat()
        // Before any bind, currentData is null, so both listeners pass a null action.
        button.setOnClickListener { interaction?.performAction(currentData?.getButton()?.clickAction) }
        setOnClickListener { interaction?.performAction(currentData?.clickAction) }
    }

    override fun setData(x: ScratchCardSnippetDataType1?) {
        // A null item is ignored, leaving the previous content and currentData in place.
        x ?: return
        currentData = x

        // The embedded view receives the same interaction, so its actions go to the same handler.
        scratchView.interaction = interaction
        scratchView.setData(x.getImageTextData())


        titleView.applyTextData(
            ZTextData.create(
                type = 44,
                data = x.titleData,
                defaultTextColorAttr = R.attr.color_text_default
            )
        )
        // A missing title or alignment centres the text.
        titleView.gravity = x.titleData?.alignment?.let {
            getGravityForAlignment(
                it
            )
        } ?: Gravity.CENTER
        subtitleView.applyTextData(
            ZTextData.create(
                type = 11,
                data = x.subtitleData,
                defaultTextColor = R.color.sushi_grey_700
            )
        )
        subtitleView.gravity = x.subtitleData?.alignment?.let {
            getGravityForAlignment(
                it
            )
        } ?: Gravity.CENTER

        ZButton.bindButtonData(button, x.getButton())
        val cardUIData = x.cardUIData
        // Example: a cardUIData with radius 12f and null elevation gives radius 12 and elevation
        // femtoSpacing, with page-side padding on all four sides.
        if (cardUIData != null) {
            cardElevation = cardUIData.elevation ?: femtoSpacing.toFloat()
            radius = cardUIData.radius ?: femtoSpacing.toFloat()
            setContentPadding(sidePadding, sidePadding, sidePadding, sidePadding)
            // The background uses bgColor when it resolves, otherwise the surface-primary colour
            // token.
            setCardBackgroundColor(
                getColorFromColorData(context, x.bgColor)
                    ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            )
        } else {
            cardElevation = femtoSpacing.toFloat()
            radius = femtoSpacing.toFloat()
            setContentPadding(femtoSpacing, femtoSpacing, femtoSpacing, femtoSpacing)
            // bgColor is ignored in this branch.
            setCardBackgroundColor(null)
        }

    }

    companion object {
        /**
         * Zero as defStyleAttr means no default style attribute is applied.
         */
        private const val DEFAULT_VALUE = 0
    }
}
