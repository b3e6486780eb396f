/*
 * Turns an FssaiDetailsResponse into an ordered list of recycler-view row models, appended to a
 * list the caller supplies. The rows come in a fixed order: an optional coloured banner, then
 * label and value pairs for the license number, application number and expiry date, each pair
 * followed by a divider. After those come a document row, which is either a download row or "NA",
 * then either an update button or the response's raised-ticket row, a spacer and a bottom image
 * banner. Colours, sizes and strings are resolved through AppContextHolder. The view model
 * supplies the date formats and receives currentFilter.
 */
package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.support.model.responses.FssaiDetailsResponse
import com.application.services.partner.support.ui.viewrenderers.FssaiBannerRvData
import com.application.services.partner.support.ui.viewrenderers.FssaiDetailsBannerData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.ui.viewrenderers.TwoTextIconModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.play.core.splitinstall.l0
import java.text.ParseException

/**
 * Holds the response to render, the list that receives the rows and the view model that is read
 * for date formats and written for currentFilter. The list is only appended to and never cleared,
 * so a second call to curateRvData adds a second full copy of the rows after the first.
 */
class FssaiDetailsCurateRvData(
    val fssaiResponse: FssaiDetailsResponse?,
    val rvList: ArrayList<ListItem>,
    val viewModel: FssaiDetailsViewModel
) {
    /**
     * Returns null when fssaiResponse is null and adds nothing to the list. Otherwise it ends by
     * returning the result of ArrayList.add, which is always true, so a non-null result means the
     * rows were appended. The add order below is the on-screen order.
     */
    suspend fun curateRvData(): Boolean? {
        // Inside this block `it` is the non-null response until an inner let rebinds it to the
        // field being shown.
        fssaiResponse?.let {
            val context = AppContextHolder.mContext
            // The banner is skipped entirely when bannerFSSAIDetails is null; a missing title or
            // description only passes null text to the banner model.
            fssaiResponse.bannerFSSAIDetails?.let {
                var bannerData = FssaiDetailsBannerData(fssaiResponse.bannerFSSAIDetails.getTitle()?.getText(), fssaiResponse.bannerFSSAIDetails.getDescription()?.getText(), fssaiResponse.bannerFSSAIDetails.getType())
                // The comparison is case-sensitive (ignoreCase is false), so "Alert" or "SUCCESS"
                // fall through to the default colours, not the alert or success ones.
                var strokeColor : Int
                if(it.getType().equals("alert",false)){
                    strokeColor = context.resources.getColor(R.color.alert_banner_stroke_color, context.theme)
                } else
                    if(it.getType().equals("success",false)) {
                        strokeColor = context.resources.getColor(R.color.fssai_success_stroke_color, context.theme)
                    } else {
                        strokeColor = context.resources.getColor(R.color.fssai_info_stroke_color, context.theme)
                    }

                // Uses the same two tests as the stroke colour, so the stroke and background
                // always come from the same case: alert with alert, success with success, anything
                // else with the info stroke and the plain details background.
                var bgColor : Int
                if(it.getType().equals("alert",false)){
                    bgColor = context.resources.getColor(R.color.alert_banner_bg_color, context.theme)
                } else
                    if(it.getType().equals("success",false)) {
                        bgColor = context.resources.getColor(R.color.fssai_success_bck_color, context.theme)
                    } else {
                        bgColor = context.resources.getColor(R.color.order_extra_details_bg_color, context.theme)
                    }


                // Stroke and background are resolved colour values, while the last two arguments
                // are dimension resource ids, not pixel sizes.
                var bgConfig = BgConfigData(
                    strokeColor, bgColor,
                    R.dimen.sushi_spacing_pico,
                    R.dimen.sushi_spacing_micro
                )
                // The background config is set after construction, so it must happen before the
                // banner is added for the row to carry these colours.
                bannerData.bgConfigHolder.config = bgConfig
                rvList.add(bannerData)
            }
            // The whole label, value and divider group is left out when licenseNumber is null; a
            // null licenseNumberText only gives an empty label.
            it.licenseNumber?.let {
                // Label row: smaller, secondary-colour text with letter spacing, weight 400.
                var stringModel = SimpleStringModel (
                    fssaiResponse.licenseNumberText?:"",
                    textColor = AppContextHolder.colorValue(R.color.textColorSecondaryVariant),
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                    textFontWeight = 400,
                    letterSpacing = 0.2f,
                )
                stringModel.layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_extra,
                    marginStart = R.dimen.sushi_spacing_base,
                )
                rvList.add (stringModel)

                // Value row: larger primary-colour text at weight 500, with a bottom margin that
                // separates it from the divider.
                var stringModel2 = SimpleStringModel (
                    it,
                    textColor = AppContextHolder.colorValue(R.color.textColorPrimary),
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                    textFontWeight = 500,
                )
                stringModel2.layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_macro,
                    marginStart = R.dimen.sushi_spacing_base,
                    marginBottom = R.dimen.sushi_spacing_extra,
                )

                rvList.add (stringModel2)
                // Thin divider drawn after the pair, using a pico-sized height and a base-sized
                // inset.
                rvList.add (
                    SpaceVRModel(
                        AppContextHolder.colorValue(R.color.colorSecondaryVariant),
                        AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                        AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    )
                )
            }


            // Same label, value and divider layout as the license number, shown only when
            // applicationNumber is not null.
            it.applicationNumber?.let {
                var stringModel = SimpleStringModel (
                    fssaiResponse.applicationNumberText?:"",
                    textColor = AppContextHolder.colorValue(R.color.textColorSecondaryVariant),
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                    textFontWeight = 400,
                    letterSpacing = 0.2f,
                )
                stringModel.layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_extra,
                    marginStart = R.dimen.sushi_spacing_base,
                )
                rvList.add (stringModel)

                var stringModel2 = SimpleStringModel (
                    it,
                    textColor = AppContextHolder.colorValue(R.color.textColorPrimary),
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                    textFontWeight = 500,
                )
                stringModel2.layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_macro,
                    marginStart = R.dimen.sushi_spacing_base,
                    marginBottom = R.dimen.sushi_spacing_extra
                )
                rvList.add (stringModel2)
                rvList.add (
                    SpaceVRModel(
                        AppContextHolder.colorValue(R.color.colorSecondaryVariant),
                        AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                        AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    )
                )
            }


            // Same layout again for the expiry date, except that the value is reformatted before
            // it is shown.
            it.expiryDate?.let {
                var stringModel = SimpleStringModel (
                    fssaiResponse.expiryDateText?:"",
                    textColor = context.resources.getColor(R.color.textColorSecondaryVariant,context.theme),
                    textSize = context.resources.getDimension(R.dimen.sushi_textsize_200),
                    textFontWeight = 400,
                    letterSpacing = 0.2f,
                )
                stringModel.layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_extra,
                    marginStart = R.dimen.sushi_spacing_base,
                )
                rvList.add (stringModel)
                // Show the expiry date in display format; keep the raw value if it can't be parsed
                var origDate = it
                try {
                    // Only ParseException is caught here; any other exception from parse or format
                    // leaves curateRvData.
                    origDate = viewModel.displayDateFormat.format(viewModel.dateFormat.parse(fssaiResponse.expiryDate))
                } catch (e : ParseException) {
                    l0.J("MerchantLogger", "Error occured", e)
                }
                var stringModel2 = SimpleStringModel (
                    origDate,
                    textColor = AppContextHolder.colorValue(R.color.textColorPrimary),
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                    textFontWeight = 500,
                )
                stringModel2.layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_macro,
                    marginStart = R.dimen.sushi_spacing_base,
                    marginBottom = R.dimen.sushi_spacing_extra
                )
                rvList.add (stringModel2)
                rvList.add (
                    SpaceVRModel(
                        AppContextHolder.colorValue(R.color.colorSecondaryVariant),
                        AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                        AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    )
                )
            }

            // A null doc goes to the else branch, just as "NA" does. With
            // ignoreCase set, "na" or "Na" go to the else branch just as "NA" does.
            if(it.doc != null && !it.doc.equals("NA",true)) {
                // The label here uses weight 500, unlike the 400 used by the other labels and by
                // the "NA" branch.
                var stringModel = SimpleStringModel (
                    fssaiResponse.docText?:"",
                    textColor = AppContextHolder.colorValue(R.color.textColorSecondaryVariant),
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                    textFontWeight = 500,
                    letterSpacing = 0.2f,
                )
                stringModel.layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_extra,
                    marginStart = R.dimen.sushi_spacing_base,
                )
                rvList.add (stringModel)

                // Download caption; lineCount 4 lets a long caption wrap instead of being cut at
                // one line.
                var stringModel2 = SimpleStringModel (
                    fssaiResponse.downloadBtnText?:"",
                    textColor = AppContextHolder.colorValue( R.color.textColorSecondaryVariant),
                    lineCount = 4
                )

                stringModel2.layoutConfigData = LayoutConfigData(
                    paddingStart = R.dimen.sushi_spacing_macro,
                    paddingEnd = R.dimen.sushi_spacing_macro
                )
                // Left icon for the document row, drawn from the icon font, so parsedIconChar
                // carries a glyph string and the first argument is null.
                var icon1 = IconData(
                    null,
                    iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.spacing_secondary_large),
                    iconColor = AppContextHolder.colorValue(R.color.sushi_blue_500),
                    parsedIconChar = AppContextHolder.getString(R.string.iconfont_document)
                )
                // Right icon, the download glyph, in the same blue as the document icon but sized
                // with a different dimension.
                var icon2 = IconData(
                    null,
                    iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.spacing_primary_large),
                    iconColor = AppContextHolder.colorValue(R.color.sushi_blue_500),
                    parsedIconChar = AppContextHolder.getString(R.string.iconfont_download)
                )

                // Combines the caption and both icons into one row, with the document glyph on the
                // left and the download glyph on the right.
                var twoTextIconModel = TwoTextIconModel(
                    stringModel2,
                    rightIcon = icon2,
                    leftIcon = icon1
                )
                // Margins place the row like the other groups, and the padding gives the bordered
                // box room around the icons.
                twoTextIconModel.configHolder.layoutConfig = LayoutConfigData(marginTop = R.dimen.sushi_spacing_extra,
                    marginBottom = R.dimen.sushi_spacing_macro,
                    marginStart = R.dimen.sushi_spacing_base,
                    marginEnd = R.dimen.sushi_spacing_base,
                    paddingTop = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_base,
                    paddingEnd = R.dimen.sushi_spacing_macro)

                // Draws the row as a bordered box, with colorTertiary as stroke and colorPrimary
                // as fill, and pico and macro dimension ids as in the banner.
                twoTextIconModel.bgHolder.config =
                    BgConfigData(
                        AppContextHolder.colorValue(R.color.colorTertiary),
                        AppContextHolder.colorValue(R.color.colorPrimary),
                        R.dimen.sushi_spacing_pico,
                        R.dimen.sushi_spacing_macro
                    )
                rvList.add (twoTextIconModel)
                // currentFilter is set only when a document row is shown. It is left unchanged
                // when doc is null or "NA" in any case.
                viewModel.currentFilter = fssaiResponse.doc.toString()
            } else {
                // Fallback for a missing or "NA" doc: the same label, then a literal "NA" value
                // with no download row and no divider.
                var stringModel = SimpleStringModel (
                    fssaiResponse.docText?:"",
                    textColor = AppContextHolder.colorValue(R.color.textColorSecondaryVariant),
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                    textFontWeight = 400,
                    letterSpacing = 0.2f,
                )
                stringModel.layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_extra,
                    marginStart = R.dimen.sushi_spacing_base,
                )
                rvList.add (stringModel)

                var stringModel2 = SimpleStringModel (
                    "NA",
                    textColor = AppContextHolder.colorValue(R.color.textColorPrimary),
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                    textFontWeight = 500,
                )
                stringModel2.layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_macro,
                    marginStart = R.dimen.sushi_spacing_base,
                    marginBottom = R.dimen.sushi_spacing_macro
                )
                rvList.add (stringModel2)
            }


            // Exactly one of this button and the raised-ticket row is added, because both are
            // chosen by whether raisedTicketDetails is null.
            if(fssaiResponse.raisedTicketDetails == null) {
                // A null updateBtnText gives an empty caption; the button is always enabled.
                var button = ButtonData(fssaiResponse.updateBtnText?:"",
                    textSize = context.resources.getDimension(R.dimen.sushi_textsize_400),
                    buttonColor = 0,
                    textFontWeight = 500,
                    isEnabled = true)
                button.layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_macro,
                    marginStart = R.dimen.sushi_spacing_base,
                    marginEnd = R.dimen.sushi_spacing_base,
                    gravity = 17,
                )
                rvList.add (button)
            }


            // The ticket details object from the response is itself the list item, so setting its
            // layoutConfigData changes the response object that was passed in.
            fssaiResponse.raisedTicketDetails?.let {
                fssaiResponse.raisedTicketDetails.layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_macro,
                    marginStart = R.dimen.sushi_spacing_base,
                    marginEnd = R.dimen.sushi_spacing_base,
                )
                rvList.add (it)
            }


            // Spacer of the secondary-variant colour separating the details from the bottom
            // banner; unlike the dividers it sets only a height.
            rvList.add (
                SpaceVRModel(
                    context.resources.getColor(R.color.colorSecondaryVariant,context.theme),
                    height = context.resources.getDimensionPixelSize(R.dimen.spacing_secondary_large)
                )
            )

            // The bottom banner is always added; a missing fssaiBottomBanner or image URL gives an
            // empty URL, not a skipped row.
            var fssaiBannerRvData = FssaiBannerRvData(fssaiResponse.fssaiBottomBanner?.getImageUrl() ?: "", true)
            fssaiBannerRvData.configHolder.layoutConfig = LayoutConfigData(
                marginStart = R.dimen.sushi_spacing_base,
                marginEnd = R.dimen.sushi_spacing_base,
                marginBottom = R.dimen.sushi_spacing_base
            )
            
            // The banner is the last row, and its add result is the method's return value.
            return rvList.add (fssaiBannerRvData) 
        }
        // Reached only when fssaiResponse is null.
        return null
    }
}
