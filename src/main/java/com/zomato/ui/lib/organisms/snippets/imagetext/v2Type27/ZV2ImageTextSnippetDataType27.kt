/*
 * Holds the display model for an image-and-text snippet with a title, five subtitle slots, a
 * stepper, a toggle, tags and container styling, and builds it from a
 * V2ImageTextSnippetDataType27. All building goes through create, which first settles the subtitle
 * icons on the source, then converts each text model with a fixed type and colour and copies the
 * other fields. After the constructor runs, it sets tracking and visibleCards on the new instance.
 * The built object exposes its right toggle and its spacing through the interfaces it implements.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.PrimaryToggleProvider

/**
 * Every parameter has a default, so callers pass only what they have. spanLayoutConfig is the only
 * var, so it can be reassigned after construction, while the other properties stay fixed.
 */
class ZV2ImageTextSnippetDataType27(
    val imageData: ImageData2? = null,
    val iconData: IconTextData? = null,
    val ratingData: RatingSnippetItemData? = null,
    val titleData: TextData3? = null,
    val subtitleData: TextData3? = null,
    val subtitle2Data: TextData3? = null,
    val subtitle3Data: TextData3? = null,
    val subtitle4Data: TextData3? = null,
    val subtitle5Data: TextData3? = null,
    val stepper: ZStepperData? = null,
    val actionItemData: ActionItemData? = null,
    val rightToggleButton: ToggleButtonData? = null,
    val topLeftTag: TagSnippetData? = null,
    val subtitleIcon: IconData? = null,
    val subtitle2Icon: IconData? = null,
    val subtitle3Icon: IconData? = null,
    val subtitle5Icon: IconData? = null,
    val tags: List<TagSnippetData>? = null,
    val topTag: TagSnippetData? = null,
    val gradientColorData: GradientColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val dummyTags: List<TagSnippetData>? = null,
    val dummySubtitle5: TextData3? = null,
    val bottomContainer: BottomContainer? = null,
    val maxContainerHeight: Int = Int.MIN_VALUE,
    val elevation: Int? = null,
    val borderWidth: Float? = null,
    val borderColor: ColorData? = null,
    val spacingConfiguration: Spacing? = null,
) : BaseSnippetData(), AnimatableItem, SnippetItem, SpanConfigAware, PrimaryToggleProvider, SpacingWrapper {

    /**
     * This getter reads rightToggleButton on each access, so the toggle-provider view and the
     * field always return the same object.
     */
    override val primaryToggle: ToggleButtonData? get() = rightToggleButton

    /**
     * Returns spacingConfiguration as given at construction, or null when it was not passed.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration

    companion object {
        /**
         * Mutates the caller's object as well as reading it: subtitle icon fields may be filled
         * and subtitle prefix icons are cleared. A second create call on the same source keeps the
         * icons set by the first call, because the Elvis checks below find them non-null.
         */
        fun create(data: V2ImageTextSnippetDataType27): ZV2ImageTextSnippetDataType27 {
            // Move icons embedded in the subtitle text models to the dedicated icon fields
            data.subtitleIcon = data.subtitleIcon ?: data.subtitleData?.iconData
            // An explicit icon wins, and the embedded one is used only when it is null. Example:
            // subtitle2Icon is null and subtitle2Data.iconData is X, so subtitle2Icon becomes X.
            // If subtitle2Data is null, the icon stays null.
            data.subtitle2Icon = data.subtitle2Icon ?: data.subtitle2Data?.iconData
            data.subtitle3Icon = data.subtitle3Icon ?: data.subtitle3Data?.iconData
            data.subtitle5Icon = data.subtitle5Icon ?: data.subtitle5Data?.iconData
            // The clearing happens before the models reach fromTextModel below, so those calls
            // receive subtitle models whose prefixIcon is null. subtitle4Data is neither cleared
            // nor given an icon.
            data.subtitleData?.prefixIcon = null
            data.subtitle2Data?.prefixIcon = null
            data.subtitle3Data?.prefixIcon = null
            data.subtitle5Data?.prefixIcon = null
            // The title uses the sushi_white colour resource, and subtitles 1, 2, 3 and 5 use
            // sushi_grey_900. subtitle4Data and dummySubtitle5 take the color_text_default theme
            // attribute instead. Several fields are renamed on the way: clickAction becomes
            // actionItemData, toggleButtonData becomes rightToggleButton and gradientData becomes
            // gradientColorData.
            return ZV2ImageTextSnippetDataType27(
                subtitleIcon = data.subtitleIcon,
                subtitle2Icon = data.subtitle2Icon,
                subtitle3Icon = data.subtitle3Icon,
                subtitle5Icon = data.subtitle5Icon,
                imageData = data.imageData,
                iconData = IconTextData
                    .create(data.iconData),
                ratingData = data.ratingData,
                titleData = TextData3.factory.fromTextModel(
                    type = 46,
                    model = data.titleData,
                    textColorRes = R.color.sushi_white,
                ),
                subtitleData = TextData3.factory.fromTextModel(
                    type = 23,
                    model = data.subtitleData,
                    textColorRes = R.color.sushi_grey_900,
                ),
                subtitle2Data = TextData3.factory.fromTextModel(
                    type = 23,
                    model = data.subtitle2Data,
                    textColorRes = R.color.sushi_grey_900,
                ),
                subtitle3Data = TextData3.factory.fromTextModel(
                    type = 23,
                    model = data.subtitle3Data,
                    textColorRes = R.color.sushi_grey_900,
                ),
                subtitle4Data = TextData3.factory.fromTextModel(
                    type = 23,
                    model = data.subtitle4Data,
                    textColorAttr = R.attr.color_text_default
                ),
                subtitle5Data = TextData3.factory.fromTextModel(
                    type = 23,
                    model = data.subtitle5Data,
                    textColorRes = R.color.sushi_grey_900,
                ),
                stepper = ZStepperData.create(data.stepper, 20),
                actionItemData = data.clickAction,
                rightToggleButton = data.toggleButtonData,
                topLeftTag = data.topLeftTag,
                tags = data.tags,
                topTag = data.topTag,
                gradientColorData = data.gradientData,
                spanLayoutConfig = data.spanLayoutConfig,
                dummyTags = data.dummyTags,
                dummySubtitle5 = TextData3.factory.fromTextModel(
                    type = 23,
                    model = data.dummySubtitle5,
                    textColorAttr = R.attr.color_text_default
                ),
                bottomContainer = data.bottomContainer,
                maxContainerHeight = data.maxContainerHeight,
                elevation = data.elevation,
                borderWidth = data.borderWidth,
                borderColor = data.borderColor,
                ).apply {
                    // Runs inside apply, so it acts on the newly built instance after its
                    // constructor has finished, and it receives the source object.
                    extractAndSaveBaseTrackingData(data)
                    // visibleCards is not a constructor parameter, so it can only be copied from
                    // the source by assigning it on the built instance.
                    visibleCards = data.visibleCards
                }
        }
    }
}
