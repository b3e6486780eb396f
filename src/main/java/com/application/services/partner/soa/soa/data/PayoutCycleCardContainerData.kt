package com.application.services.partner.soa.soa.data

import android.os.Parcelable
import android.view.Gravity
import androidx.annotation.DimenRes
import com.application.services.partner.R
import com.application.services.partner.soa.PayoutCycleRVData
import com.application.services.partner.soa.SectionData as SectionData2
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Data class representing the payout cycle card container.
 * This data class is used to hold the data for the payout cycle card container.
 * It includes section one and section two data, the card meta data and a disclaimer text.
 * It also includes a click action for the container.
 */
@Parcelize
data class PayoutCycleCardContainerData(
    @SerializedName("section_1")
    @Expose
    val sectionOneData: CardSectionData?,
    @SerializedName("section_2")
    @Expose
    val sectionTwoData: CardSectionData?,
    @SerializedName("click_action")
    @Expose
    val clickAction: ClickActionData?,
    @SerializedName("meta")
    @Expose
    private val payoutCycleCardMetaData: PayoutCycleCardMetaData?,
    @SerializedName("disclaimer_text")
    @Expose
    val disclaimerText : ZMTextConfig?
) : BaseSnippetConfig(), Parcelable {

    /**
     * Builds the data for the payout cycle card based on the provided configuration.
     * This function constructs sections for the card, including top and bottom padding.
     * It also sets the background configuration based on the snippet configuration.
     * @return PayoutCycleRVData containing the built card data
     */
    fun buildCardData(): PayoutCycleRVData {
        // A missing section_1 leaves section1 null rather than an empty section. Its title3,
        // title4 and action rows all use micro padding on both sides.
        val section1 = sectionOneData?.let {
            SectionData2(
                createGravityTextData(
                    config = it.title1,
                    gravity = Gravity.START
                ),
                createGravityTextData(
                    config = it.title2,
                    gravity = Gravity.END
                ),
                createTextData(
                    config = it.title3,
                    paddingTop = R.dimen.sushi_spacing_micro,
                    paddingBottom = R.dimen.sushi_spacing_micro,
                    gravity = Gravity.START
                ),
                createTextData(
                    config = it.title4,
                    paddingTop = R.dimen.sushi_spacing_micro,
                    paddingBottom = R.dimen.sushi_spacing_micro,
                    gravity = Gravity.END
                ),
                createTextData(
                    config = it.actionTextData,
                    paddingTop = R.dimen.sushi_spacing_micro,
                    paddingBottom = R.dimen.sushi_spacing_micro,
                    gravity = Gravity.START
                ),
                showBottomSeparator = it.showBottomSeparator
            )
        }

        // Unlike section one, the action row here has extra padding on top and bottom.
        val section2 = sectionTwoData?.let {
            // Titles 3 and 4 get extra bottom padding when there is no action text, femto padding otherwise
            val title3 = it.actionTextData?.value
            val title4 = it.actionTextData?.value
            // A value such as "  " counts as blank, so the title gets extra padding as if no
            // action text were present.
            val title3BottomPadding =
                if (title3 != null && !title3.isBlank()) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_extra
            // This is the inverse test of the one above, so it gives the same result: femto when
            // action text is non-blank, extra otherwise.
            val title4BottomPadding =
                if (title4 == null || title4.isBlank()) R.dimen.sushi_spacing_extra else R.dimen.sushi_spacing_femto
            SectionData2(
                createGravityTextData(
                    config = it.title1,
                    gravity = Gravity.START
                ),
                createGravityTextData(
                    config = it.title2,
                    gravity = Gravity.END
                ),
                createTextData(
                    config = it.title3,
                    paddingTop = R.dimen.sushi_spacing_micro,
                    paddingBottom = title3BottomPadding,
                    gravity = Gravity.START
                ),
                createTextData(
                    config = it.title4,
                    paddingTop = R.dimen.sushi_spacing_micro,
                    paddingBottom = title4BottomPadding,
                    gravity = Gravity.END
                ),
                createTextData(
                    config = it.actionTextData,
                    paddingTop = R.dimen.sushi_spacing_extra,
                    paddingBottom = R.dimen.sushi_spacing_extra,
                    gravity = Gravity.START
                ),
                showBottomSeparator = it.showBottomSeparator
            )
        }

        // A null enableSnippetConfigV2 falls to the fixed colours below, the same as false.
        val bgConfigData = if (enableSnippetConfigV2 == true) {
            buildBgConfig(this)
        } else {
            // Colours are resolved against the app context's theme when the card is built, not
            // when it is drawn.
            BgConfigData(
                strokeColor = AppContextHolder.mContext.resources.getColor(
                    R.color.colorSecondaryVariant,
                    AppContextHolder.mContext.theme
                ),
                bckColor = AppContextHolder.mContext.resources.getColor(
                    com.application.services.partner.zmfeaturesoa.R.color.payout_card_bg,
                    AppContextHolder.mContext.theme
                ),
                cornerRadius = R.dimen.sushi_spacing_macro
            )
        }

        // This holds only the top padding for the card layout config. Margins are set separately
        // on cardLayoutHolder below.
        val layoutConfigData = LayoutConfigData(
            paddingTop = R.dimen.sushi_spacing_base
        )
        // A missing meta or cycle_type gives an empty payoutCycleType instead of null.
        return PayoutCycleRVData(
            sectionOneData = section1,
            sectionTwoData = section2,
            cardLayoutConfigData = layoutConfigData,
            cardBgConfigData = bgConfigData,
            clickActionData = clickAction,
            extraData = this,
            payoutCycleType = payoutCycleCardMetaData?.payoutCycleType.nullToEmpty(),
            disclaimerTextConfig = disclaimerText
        ).apply {
            // The holders are set after construction. The same bgConfigData is used in both the
            // constructor and cardBgHolder, so the two never differ.
            cardLayoutHolder.layoutConfig = LayoutConfigData.Presets.createBaseMargins()
            cardBgHolder.config = bgConfigData
        }
    }

    /**
     * createTextData
     * Creates a TextData object from a ZMTextConfig object
     * @param config The ZMTextConfig object to convert
     * @param paddingTop The padding top for the TextData object
     * @param paddingBottom The padding bottom for the TextData object
     * @param gravity The gravity for the TextData object
     */
    private fun createTextData(
        config: ZMTextConfig?,
        @DimenRes paddingTop: Int,
        @DimenRes paddingBottom: Int,
        gravity: Int
    ): TextData? {
        // A null config yields no row at all rather than an empty text.
        return if (config == null) {
            null
        } else {
            config.toTextData().apply {
                // This starts from the base paddings and overrides only top, bottom and gravity.
                // Any other preset values stay as they are.
                layoutConfig = LayoutConfigData.Presets.createBasePaddings().apply {
                    this.paddingTop = paddingTop
                    this.paddingBottom = paddingBottom
                    this.gravity = gravity
                }
            }
        }
    }

    /**
     * Creates the TextData for a section's top title with macro top padding,
     * femto bottom padding and the given gravity.
     * @param config The text config of the title.
     * @param gravity The gravity of the title.
     */
    private fun createGravityTextData(
        config: ZMTextConfig?,
        gravity: Int
    ) = createTextData(
        config = config,
        paddingTop = R.dimen.sushi_spacing_macro,
        paddingBottom = R.dimen.sushi_spacing_femto,
        gravity = gravity
    )

    /**
     * The meta field is private, so this accessor is the only read path outside the class.
     */
    fun getPayoutCycleCardMetaData(): PayoutCycleCardMetaData? {
        return payoutCycleCardMetaData
    }
}
