/*
 * Holds the statistics home snippet list and turns one growth action into a card of UI snippet
 * data. The list lives in a single MutableLiveData that is exposed under two property names, so a
 * write through either name reaches the same observers. Card building sits in the companion so it
 * can run without a view model instance, and the instance method just forwards to it. A card holds
 * the action's image, a title/subtitle block and, when the action has button data, a status-styled
 * button, in that order.
 */
package com.application.services.partner.statistics.viewmodel

import android.content.Context
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.application.services.partner.data.model.order.buildHighlightedMessage
import com.application.services.partner.data.model.order.buildIconDrawable
import com.application.services.partner.data.ButtonDrawableFactory
import com.application.services.partner.statistics.data.ResGrowthAction
import com.application.services.partner.statistics.repository.StatisticsHomeRepository
import com.application.services.partner.ui.customviews.AppBarStateChangeListener.AppBarState
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.getAlpha
import com.application.services.uikit.utils.AppContextHolder.getColor
import com.application.services.uikit.utils.getFloatDimen
import com.application.services.uikit.utils.getPixelDimen
import com.application.services.uikit.utils.getPixelSize
import com.application.services.uikit.utils.AppContextHolder.mContext
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.play.core.splitinstall.l0

class StatisticsHomeViewModel(repo: StatisticsHomeRepository) : BaseViewModel() {

    /**
     * Starts as EXPANDED and is a plain mutable field, so whoever changes it is responsible for
     * keeping it in step with the app bar.
     */
    var appBarState = AppBarState.EXPANDED

    private val _snippetList = MutableLiveData<List<ListItem>>()
    /**
     * Exposes the backing MutableLiveData itself rather than a read-only view, so callers can post
     * new lists directly.
     */
    val snippets: MutableLiveData<List<ListItem>> = _snippetList

    /** The same list, under the name the growth details screen updates it by. */
    val snippetList: MutableLiveData<List<ListItem>>
        get() = _snippetList

    /** One growth action card of the details screen (see the companion's buildResGrowthSnippet). */
    fun buildResGrowthSnippet(
        context: Context,
        action: ResGrowthAction,
        useBaseMarginStart: Boolean,
        useBaseMarginEnd: Boolean,
    ): CardContainerData = Companion.buildResGrowthSnippet(context, action, useBaseMarginStart, useBaseMarginEnd)



    /**
     * Every value here comes from resource lookups through the imported helpers, so nothing
     * depends on view model state.
     */
    companion object {
        fun buildResGrowthSnippet(
            context: Context,
            action: ResGrowthAction,
            useBaseMarginStart: Boolean,
            useBaseMarginEnd: Boolean,
        ): CardContainerData {
            // This one color is used three times: as the highlight color of the title and the
            // subtitle, and as the icon's default text color.
            val neutralSemanticColor = getColor(R.color.textColorPrimary)

            // The order of the adds below is the order of the card's children: image first, then
            // the text block, then the optional button.
            val toBeAdded = mutableListOf<ListItem>()

            val model = ImageSnippetData(
                src = action.imageUrl,
                imageRes = -1,
                alphaImage = getAlpha(0.45f),
                scaleType = ImageView.ScaleType.CENTER_CROP,
            )
            toBeAdded.add(model)


            // If the action has no title, message is null and the title text falls back to an
            // empty string.
            val message = action.title?.buildHighlightedMessage(neutralSemanticColor)

            val completeText = if (message != null) {
                val fullSpannable = l0.spannableOf(message)
                // The tag is shown only when currentCount is null or non-zero and titleTag is not
                // blank. For example, a currentCount of 0 hides the tag, while a null count with
                // the tag "NEW" shows it. The !! below is reached only after the non-blank check
                // has passed.
                if((action.currentCount == null || action.currentCount!=0) && action.titleTag?.isNotBlank() == true){
                    fullSpannable.append(" ").append(ColorUtils.createStyledText(
                        text = action.titleTag!!,
                        bgColor = getColor(R.color.sushi_red_500),
                        textColor = getColor(R.color.sushi_white))
                        .apply {
                            // The span covers the tag from 0 to its full length, so the whole tag
                            // gets the absolute text size.
                            setSpan(
                                AbsoluteSizeSpan(
                                    getPixelSize(R.dimen.sushi_textsize_400)
                                ), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        })
                }
                fullSpannable
            }else ""

            // maxLines = 1 keeps the title, including any appended tag, on a single line.
            val headerTitleModal = TextData(
                text = completeText,
                textSize = getFloatDimen( R.dimen.sushi_textsize_500),
                textColor = getColor(R.color.textColorPrimaryVariant),
                fontWeight = 600,
                maxLines = 1,
            )


            val subtitle = action.subTitle?.buildHighlightedMessage(neutralSemanticColor)

            // This is null when there is no subtitle, so the subtitle row is then drawn without a
            // start icon.
            val iconModel = action.subTitle?.buildIconDrawable(
                context = context,
                iconSize = getPixelSize(R.dimen.sushi_textsize_200),
                defaultTypeTextColor = neutralSemanticColor
            )

            val headerSubtitleModal = TextData(
                text = subtitle ?: "",
                textSize = getFloatDimen( R.dimen.sushi_textsize_200),
                textColor = getColor(R.color.textColorSecondaryVariant),
                startDrawable = iconModel,
                drawablePadding = getPixelDimen(R.dimen.sushi_spacing_micro),
                drawableTintColor = getColor(R.color.sushi_green_500),
                maxLines = 1
            ).apply {
                // This replaces the whole layoutConfig with one that sets only a top padding, so
                // the subtitle sits slightly below the title.
                layoutConfig = LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_mini
                )
            }

            val headerTitleSubtitleDividerModal = TitleData(
                title = headerTitleModal,
                subtitle = headerSubtitleModal
            )

            // Starts from the base-margin preset and overrides only the top and bottom margins.
            headerTitleSubtitleDividerModal.layoutConfig = LayoutConfigData.Presets.createBaseMargins().apply {
                marginTop = R.dimen.sushi_spacing_extra
                marginBottom = R.dimen.sushi_spacing_extra
            }

            toBeAdded.add(headerTitleSubtitleDividerModal)


            // Without button data the card has only two children, the image and the text block.
            action.buttonData?.let {
                // Only "COMPLETED" and "PENDING" get styled text with a drawable, and any other
                // status gives an empty string. If the button's text is null, the let yields null,
                // and the src below turns that into an empty string.
                val buttonText = when (action.status) {
                    "COMPLETED" -> {
                        it.text?.let { text->
                            ColorUtils.createCompletedText(
                                text = text,
                                imageDrawable = ButtonDrawableFactory.create(
                                    buttonData = it,
                                    context = context,
                                    size = mContext.resources.getDimensionPixelSize(R.dimen.sushi_textsize_400),
                                    defaultColor = mContext.resources.getColor(R.color.sushi_white, mContext.theme)
                                ),
                                spacing = 2
                            )
                        }
                    }

                    "PENDING" -> {
                        it.text?.let { text->
                            ColorUtils.createPendingText(
                                text = text,
                                imageDrawable = ButtonDrawableFactory.create(
                                    buttonData = it,
                                    context = context,
                                    size = mContext.resources.getDimensionPixelSize(R.dimen.sushi_textsize_400),
                                    defaultColor = mContext.resources.getColor(R.color.sushi_white, mContext.theme)
                                ),
                                spacing = 2
                            )
                        }
                    }

                    else -> ""
                }

                // The background is green only for "COMPLETED"; "PENDING" and any other status use
                // blue. internalAction sends the whole action along with the button under the key
                // "action_get_started".
                val button =
                    SimpleStringModel(
                        src = buttonText ?: "",
                        srcSize = getFloatDimen(R.dimen.sushi_textsize_400),
                        srcColor = getColor(R.color.sushi_white),
                        background = getColor(
                            when (action.status) {
                                "COMPLETED" -> R.color.sushi_green_500
                                else -> R.color.sushi_blue_500
                            })
                        , isAllCaps = false
                        , isUnderlined = false
                        , srcFontWeight = 500
                        , gravity = 17
                        , isClickable = true
                        , internalAction = Pair("action_get_started",action)
                    )

                // Vertical paddings are set on top of the base-padding preset.
                button.layoutConfig = (LayoutConfigData.Presets.createBasePaddings().apply {
                    paddingTop = R.dimen.sushi_spacing_extra
                    paddingBottom = R.dimen.sushi_spacing_extra
                })

                toBeAdded.add(button)
            }


            // The card's id is action.header, while elevation and corner radius are taken from
            // spacing dimensions.
            return CardContainerData(
                id = action.header,
                childDataList = toBeAdded,
                elevation = getPixelDimen(R.dimen.sushi_spacing_nano),
                cornerRadius = getPixelDimen(R.dimen.sushi_spacing_base)
            ).apply {
                // Each side margin is picked on its own. For example, useBaseMarginStart = true
                // with useBaseMarginEnd = false gives sushi_spacing_base at the start and
                // spacing_normal at the end.
                layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_nano,
                    marginBottom = R.dimen.sushi_spacing_loose,

                    marginStart = if(useBaseMarginStart)  R.dimen.sushi_spacing_base else R.dimen.spacing_normal,
                    marginEnd = if(useBaseMarginEnd)  R.dimen.sushi_spacing_base else R.dimen.spacing_normal ,

                    )
            }
        }
    }

}
