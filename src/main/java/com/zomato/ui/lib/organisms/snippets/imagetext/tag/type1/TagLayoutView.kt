/*
 * Renders a list of tag items as white, outlined buttons inside a FlowLayout inflated from
 * layout_text_tag_type1. setData first styles the flow layout from the row settings and then hides
 * the view. It stops there when the data or item list is null or empty. Otherwise it clears the
 * old buttons and builds one button per item with text, an optional matched-query highlight, an
 * icon, colours and sizes. It wires each button's click to the optional interaction callback and
 * sends an impression at most once per item object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import android.animation.AnimatorInflater
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

import kotlinx.coroutines.Dispatchers

class TagLayoutView : FrameLayout, DataBindable<TagLayoutDataType1> {

    /**
     * When this is null, taps on tags do nothing.
     */
    val interaction: TagLayoutInteraction?
    val MAX_LINES = 2

    /**
     * Generates Java constructor overloads for the trailing default parameters.
     */
    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = defaultValue,
        interaction: TagLayoutInteraction? = null
    ) : super(ctx, attrs, defStyle) {
        this.interaction = interaction
        // Inflates the tag layout into this frame so that findViewById can later locate the flow
        // layout.
        View.inflate(context, R.layout.layout_text_tag_type1, this)
        val animator =
            AnimatorInflater.loadStateListAnimator(context, com.application.services.partner.R.animator.scale_animator)
        // Attaches a state-list animator loaded from the scale_animator resource.
        stateListAnimator = animator
    }

    override fun setData(dataType1: TagLayoutDataType1?) {
        // If the layout has no FlowLayout with this id, every flexLayout step below is skipped,
        // but visibility is still handled.
        val flexLayout = findViewById(R.id.trending_search_flexboxlayout) as? FlowLayout
        flexLayout?.run {
            background = null
            // This runs even for null data, so the line limit falls back to MAX_LINES, which is 2.
            maxLines = dataType1?.flowLayoutMaxLines ?: this@TagLayoutView.MAX_LINES
            ViewUtils2.getColor(context, dataType1?.bgColor)?.let {
                setBackgroundColor(it)
            }
            // The spacing values are resource ids, not pixels.
            dataType1?.flowLayoutHorizontalSpacing?.let {
                setHorizontalSpacing(resources.getDimensionPixelOffset(it))
            }
            dataType1?.flowLayoutVerticalSpacing?.let {
                setVerticalSpacing(resources.getDimensionPixelOffset(it))
            }

            dataType1?.flowLayoutConfigData?.let {
                ViewUtils2.applyLayoutConfig(this@run, it)
            }
        }

        // Hides the view before the early returns, so null data or an empty list leaves nothing
        // visible.
        visibility = View.GONE

        dataType1 ?: return

        val tagLayoutItemList = dataType1.data?.takeIf { it.isNotEmpty() } ?: return

        visibility = View.VISIBLE
        // Clears the buttons from an earlier bind so that rebinding does not pile up tags.
        flexLayout?.removeAllViews()

        // This grey tints every icon and is also the text colour when an item gives none.
        val normalBGColor = context.getResources().getColor(R.color.sushi_grey_800)
        val mediumSpacing = context.getResources().getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        tagLayoutItemList?.forEach {
            val tagTemplate = ZButton(context)
            tagTemplate.setButtonType(0)

            val textSpannableString = SpannableStringBuilder(it.titleData?.text)
            val spannableColor = context.resources.getColor(com.application.services.partner.R.color.sushi_black)

            // Highlights only the first case-insensitive match. For example, the title "Chicken
            // Biryani" with the query "biryani" gives a start of 8, so both spans cover 8 to 15.
            // When there is no match, indexOf returns -1, takeIf turns it into null and no span is
            // set.
            it.boldWordsList?.get("query")?.let { boldText ->
                val start =
                    it.titleData?.text?.lowercase()?.indexOf(boldText.lowercase(), 0, false)?.takeIf { it >= 0 }

                start?.let { textStartPosition ->
                    textSpannableString.setSpan(
                        ForegroundColorSpan(spannableColor),
                        textStartPosition,
                        textStartPosition + boldText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // The returned weight is divided by ten with integer division, then 3 is added
                    // and the sum is multiplied by 100. For an input of 400 this gives (40 + 3) *
                    // 100 = 4300.
                    val sizeInt = (ViewUtils2.getFontWeight(TextSizeData("extrabold", "400")) / 10 + 3) * 100
                    val textStyle = ViewUtils2.getTextAppearanceStyle(sizeInt)
                    textSpannableString.setSpan(
                        TextAppearanceSpan(context, textStyle),
                        textStartPosition,
                        textStartPosition + boldText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            tagTemplate.text = textSpannableString
            tagTemplate.buttonDimension = dataType1.buttonDimension
            tagTemplate.setButtonColor(context.getResources().getColor(R.color.sushi_white))
            tagTemplate.compoundDrawablePadding = context.getResources().getDimensionPixelSize(R.dimen.sushi_spacing_macro)

            //Setting Font Weight, Stroke Width, Stroke Color and CornerRadius
            tagTemplate.setTextFontWeight(it.titleData?.font?.let { ViewUtils2.getFontWeight(it) } ?: 400)
            // Every tag gets the same thin grey outline, and only the corner radius varies per
            // item.
            tagTemplate.setStrokeWidthResource(R.dimen.dimen_point_five)
            tagTemplate.setStrokeColorResource(R.color.sushi_grey_300)
            it.cornerRadius?.let { cornerRadius ->
                tagTemplate.cornerRadius = ViewUtils2.dpToPx(cornerRadius)
            }

            it.titleData?.iconData?.let { iconData ->
                val icon = iconData.trimmedCode
                // Builds the icon from the icon's trimmed code, tinted grey and sized to the
                // sushi_textsize_100 dimension, then places it at the start of the button.
                val drawable = icon.let {
                    IconDrawable.Builder(context)
                        .iconic(it)
                        .iconColor(normalBGColor)
                        .iconSizePx(getContext().getResources().getDimensionPixelSize(R.dimen.sushi_textsize_100))
                        .build()
                }
                tagTemplate.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }

            tagTemplate.setPadding(mediumSpacing, mediumSpacing, mediumSpacing, mediumSpacing)
            // Passes the bound item to the callback, which can tell which tag was tapped.
            tagTemplate.setOnClickListener { _ -> interaction?.onTagLayoutType1Clicked(it) }
            tagTemplate.setTextColor(ViewUtils2.getColor(context, it.titleData?.color) ?: normalBGColor)
            // Maps the size key to a text-size resource and applies it in raw pixels.
            dataType1.buttonTextSize?.let { textSize ->
                tagTemplate.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@TagLayoutView.resources.getDimension(
                        ZTextView.textSizeResFor(textSize)
                    )
                )
            }
            // When no appearance is given, the regular sushi text style is used, and gravity below
            // defaults to centre.
            tagTemplate.setTextAppearance(dataType1.buttonTextAppearance ?: R.style.TextAppearance_Sushi_Regular)
            tagTemplate.setGravity(dataType1.buttonGravity ?: Gravity.CENTER)

            flexLayout?.addView(tagTemplate)

            // The flag is set even when no tracker or tracking list exists, so a given item object
            // is never checked again on later binds.
            if (!it.isTracked) {
                SharedAppState.uiInitProvider?.also { tracker ->
                    it.trackingDataList?.also { data ->

                        TapTrackingEvent(
                            data,
                            "impression",
                            null,
                            null
                        ).sendOnServerAnalytics(
                            context = context,
                            analyticsTracker = tracker,
                            dispatcher = Dispatchers.IO
                        )
                    }
                }
                it.isTracked = true
            }
        }

        // Asks for one layout pass after all buttons have been added.
        flexLayout?.requestLayout()
    }

    /**
     * Receives tag taps from the host of this view.
     */
    interface TagLayoutInteraction {

        fun onTagLayoutType1Clicked(item: TagLayoutItemDataType1?)
    }

    companion object {
        /**
         * Used as the default defStyle when a constructor call gives none.
         */
        const val defaultValue: Int = 0
    }
}
