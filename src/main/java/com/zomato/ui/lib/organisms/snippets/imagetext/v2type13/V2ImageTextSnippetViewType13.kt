/*
 * Binds a V2ImageTextSnippetDataType13 into a card with a title, an optional subtitle, an image, a
 * tag, a right-hand button and a separator, and reports taps to an optional Interaction. init
 * inflates the layout, caches the child views, loads a state-list animator and wires click
 * listeners. Those listeners read the `data` field when the click happens, so they always act on
 * the item bound most recently. setData stores the item, shows or hides each optional part and
 * picks the root margins based on whether a separator is present.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type13

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.setPadding

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorTypeView
import androidx.core.content.ContextCompat

class V2ImageTextSnippetViewType13 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(context, attributeSet, defStyleAttr),
    DataBindable<V2ImageTextSnippetDataType13> {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * These two paddings are used only for the right button, and which sides get which value
     * depends on whether the button shows only an icon.
     */
    private val basePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    private val endPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    /**
     * This stays null until the first non-null setData, and the click listeners read it when a
     * click happens.
     */
    var data: V2ImageTextSnippetDataType13? = null
        private set

    private val image: ZRoundedImageView
    private val tag: ZTag
    private val rootView: ConstraintLayout
    private val separator: SnippetConfigSeparatorTypeView
    private val rightAction: ZButton
    private val title: ZTextView
    private val subtitle: ZTextView
    val overlayView: View


    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_13, this)

        //Binding views
        image = findViewById(R.id.image)
        tag = findViewById(R.id.tag)
        rootView = findViewById(R.id.pro_snippet_root_view)
        separator = findViewById(R.id.separator)
        rightAction = findViewById(R.id.rightAction)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        overlayView = findViewById(R.id.snippet_overlay_view)

        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        )

        val strokeWidth = resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
        //Setting layout params
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // The first lambda supplies the button data to the helper. The callback reads the data
        // again and does nothing when the interaction or the button data is null, so a click
        // before any bind reports nothing.
        ViewUtils.setClickListenerWithData(rightAction, { data?.getButtonData() }) {
            interaction?.let {
                data?.getButtonData()?.let { buttonData -> it.onV2Type13RightButtonClicked(buttonData, data?.id) }
            }
        }

        // A tap on the card before any bind reports a null item.
        setOnClickListener { interaction?.onV2Type13ItemClicked(data) }
        // In Android, setting even a null listener makes the overlay clickable, so touches on it
        // are used up there and not passed to the card's listener where the two overlap.
        overlayView.setOnClickListener(null)
    }

    override fun setData(item: V2ImageTextSnippetDataType13?) {
        // A null item is ignored, so the previous binding and `data` stay in place.
        if (item == null) return

        // The item is stored before any view is updated, so a click during or after this bind sees
        // the new item.
        data = item

        //SettingTitle Data
        ViewUtils.setTextData(
            title,
            ZTextData.fromTextModel(
                22,
                item.titleData
            )
        )

        //Setting subtitle Data
        subtitle.apply {
            val subtitleData = item.getSubtitleData()
            if (subtitleData != null) {
                visibility = VISIBLE
                // With no icons, the subtitle is plain styled text with the default text colour
                // attribute.
                if (subtitleData.prefixIcon == null && subtitleData.suffixIcon == null) {
                    ViewUtils.setTextDataWithOptions(
                        subtitle,
                        ZTextData.fromTextModel(
                            12,
                            item.getSubtitleData(),
                            textColorAttr = R.attr.color_text_default
                        )
                    )
                } else {
                    // The prefix icon wins only when its trimmed code is not blank. For example, a
                    // prefix with a blank code and a suffix present gives showTextAsIcon = false,
                    // so the suffix is used. A missing code or text becomes "", a missing font
                    // falls back to sushi_textsize_300 and 12f, and a missing colour falls back to
                    // black.
                    val showTextAsIcon =
                        subtitleData.prefixIcon?.trimmedCode.isNullOrBlank().not()
                    val iconUsed = if (showTextAsIcon) subtitleData.prefixIcon else subtitleData.suffixIcon

                    ViewUtils.setIconWithText(
                        subtitle,
                        showTextAsIcon,
                        iconUsed?.trimmedCode ?: "",
                        subtitleData.text ?: "",
                        subtitleData.font
                            ?.let { ViewUtils.getTextSize(it) } ?: context.resources.getDimension(
                            R.dimen.sushi_textsize_300
                        ),
                        ViewUtils.getColorFromData(context, subtitleData.color)
                            ?: ContextCompat.getColor(
                                context,
                                R.color.sushi_black
                            ),
                        context.resources.getDimension(R.dimen.sushi_textsize_400),
                        subtitleData.font
                            ?.let { ViewUtils.getTextSize(it) } ?: 12f
                    )
                }
            } else {
                visibility = GONE
            }
        }

        //Setting Gradient Background

        if (item.shouldUseDecoration != true) {
            rootView.background = item.gradientColorData?.let {
                it.createBackgroundDrawable(context)
            }
        }

        //Setting Image Data
        ViewUtils.loadImage(image, item.imageData, 1f)

        //Setting Tag Data
        val tagData = item.getTagData()
        if (tagData != null) {
            tag.visibility = VISIBLE
            tag.bindTagWithStyle(tagData)
        } else {
            tag.visibility = GONE
        }

        //Setting Button Data
        val buttonData = item.getButtonData()
        if (buttonData != null) {
            rightAction.visibility = VISIBLE
            rightAction.setData(buttonData)

            // An icon-only button, meaning one with null or empty text and at least one icon, gets
            // base padding on the start, top and bottom and endPadding on the end. Every other
            // button gets endPadding on all sides.
            if ((buttonData.text.isNullOrEmpty()) && (buttonData.prefixIcon != null || buttonData.suffixIcon != null)) {
                rightAction.setPadding(
                    basePadding,
                    basePadding,
                    endPadding,
                    basePadding
                )
            } else {
                rightAction.setPadding(endPadding)
            }
        } else {
            rightAction.visibility = GONE
        }

        //Setting Separator Data
        val separatorType = item.getSeparatorData()?.snippetConfigSeparatorType
        // With a separator, the root gets a zero end margin. Without one, it gets base margins on
        // both sides. The vertical padding is the same in both cases.
        if (separatorType != null) {
            separator.visibility = VISIBLE
            separator.setData(separatorType)

            ViewUtils.applyLayoutConfig(
                rootView,
                LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_base,
                    marginEnd = R.dimen.dimen_0,
                    paddingTop = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_base
                )
            )
        } else {
            separator.visibility = GONE
            ViewUtils.applyLayoutConfig(
                rootView,
                LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_base,
                    marginEnd = R.dimen.sushi_spacing_base,
                    paddingTop = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_base
                )
            )
        }
    }

    /**
     * The callback's trackingData receives the item's id, and buttonData is never null when this
     * view calls it.
     */
    interface Interaction {
        fun onV2Type13ItemClicked(item: V2ImageTextSnippetDataType13?)
        fun onV2Type13RightButtonClicked(buttonData: ButtonData?, trackingData: String?)
    }

}
