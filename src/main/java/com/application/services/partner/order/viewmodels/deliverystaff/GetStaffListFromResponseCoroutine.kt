/*
 * Appends the delivery-staff sheet's rows to a list the caller supplies. It adds one row per
 * non-null staff entry, then at most one button row. Staff names, descriptions and status messages
 * pass through the view model's markdown parser.
 */
package com.application.services.partner.order.viewmodels.deliverystaff

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.data.model.deliverystaff.response.DeliveryStaffListResponse
import com.application.services.partner.ui.viewrenderers.DeliveryStaffListRVData
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class GetStaffListFromResponseCoroutine(
    private val rows: MutableList<ListItem>,
    private val response: DeliveryStaffListResponse,
    private val viewModel: AssignDeliveryStaffViewModel
) {
    /**
     * A null staff list adds no staff rows. The following let discards the result of addAll, so
     * the function returns true when a button row is added and null otherwise. Each row's country
     * code is the default ISD code from the partner settings, with an empty string as the
     * fallback.
     */
    suspend fun getStaffListFromResponse() = rows.addAll(response.staffList?.filterNotNull()?.map {
        DeliveryStaffListRVData(
            staffId = it.id,
            name = viewModel.markdownParser.parse(it.name, 1),
            displayPicUrl = it.displayPicUrl,
            countryCode = PartnerSettings.getString(
                "default_country_isd_code",
                ""
            ),
            phoneNumber = it.phoneNumber.toString(),
            description = viewModel.markdownParser.parse(it.description, 1),
            isSelected = it.statusInfo?.isSelected,
            statusMessage = viewModel.markdownParser.parse(it.statusInfo?.message, 1)
        )
    } ?: listOf()).let { _ ->
        response.button?.text?.let {
            // A missing or blank button text adds no button row. Otherwise the text gets a
            // trailing space before the end arrow icon.
            if (it.isNotBlank()) rows.add(
                ButtonData(
                    text = it + " ",
                    textSize = AppContextHolder.getDimenFloat(R.dimen.sushi_textsize_500),
                    buttonType = 2,
                    textFontWeight = 600,
                    isEnabled = true,
                    deeplink = response.button?.deepLink,
                    endIconData = IconData(
                        iconSize = AppContextHolder.getDimenPixelSize(R.dimen.sushi_textsize_500),
                        iconColor = AppContextHolder.getColor(R.color.sushi_blue_500),
                        iconChar = AppContextHolder.getString(R.string.iconfont_circle_filled_right_arrow)
                    )
                ).apply {
                    // The uniform extra padding is set first, so the start margin, start padding
                    // and centre gravity set after it take precedence.
                    layoutConfigData = LayoutConfigData.Presets.createUniformPaddings(R.dimen.sushi_spacing_extra).apply{marginStart = R.dimen.sushi_spacing_base; paddingStart = R.dimen.sushi_spacing_femto; gravity = Gravity.CENTER}
                }
            ) else null
        }
    }
}
