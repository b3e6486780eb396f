/*
 * Builds the whole list of rows for the outlet details screen and publishes it through the view
 * model's itemsLiveData. It first refreshes the view model's restaurant field from
 * PartnerSettings. It then appends rows in a fixed order: a section header, name and cuisine rows,
 * an address block assembled in its own sublist, and a run of option rows from createTitleData,
 * some of them guarded by flags or by restaurant and outletInfo fields. It reads audioInfo,
 * audioEnabled, outletInfo, layoutConfig and bgConfig from the view model, so the result reflects
 * their values at the moment it runs.
 */
package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.viewrenderers.AudioPlayerRVData
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.capitalizeFirst
import com.application.services.partner.utils.nonNullString
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.MultiLineTextSnippetRvData
import com.application.services.uikit.snippet.TextSeparatorData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.valueIfTrue
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.support.ui.viewmodels.OutletDetailsViewModel.Companion.createLinkText
import com.application.services.partner.support.ui.viewmodels.OutletDetailsViewModel.Companion.createSecondaryText

/**
 * Rebuilds the list from scratch on every call instead of patching the old one. The only thing
 * carried over from the previously published list is the audio player's playback and recording
 * state. A later call therefore picks up any change to audioInfo, outletInfo or the stored
 * restaurant.
 */
internal fun OutletDetailsViewModel.curateRvDataList() {
    // Held in a local and used only for the single post at the end. The audio lookup below reads
    // itemsLiveData.value, which is the list published before this call.
    val liveData = itemsLiveData
    val finalRVDataList = mutableListOf<ListItem>()
    // Stored in the view model field rather than a local, so every later read here sees the same
    // snapshot. When it is null, name and cuisine show "-", the address is empty, the cuisine edit
    // link is disabled and the access row is left out.
    restaurant = PartnerSettings.getRestaurant()
    val titleData = TextData(
        AppContextHolder.getString(com.application.services.partner.zmfeaturesupport.R.string.restaurant_information),
        textColor = AppContextHolder.getColor(com.application.services.partner.R.color.textColorSecondary),
        textSize = AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_textsize_500),
        fontWeight = 600
    )
    titleData.layoutConfigData = LayoutConfigData(
        marginStart = com.application.services.partner.R.dimen.sushi_spacing_micro,
        marginEnd = com.application.services.partner.R.dimen.sushi_spacing_micro,
        paddingStart = com.application.services.partner.R.dimen.sushi_spacing_mini,
        paddingEnd = com.application.services.partner.R.dimen.sushi_spacing_mini
    )

    // Create horizontal line separator for section divider
    val dividerData =
        LineSeparatorData()
    // Pairs the title with the divider created above. Margins come from two levels: the title's
    // own layout config set above and the header's base-margin preset set next.
    val sectionHeader = TextSeparatorData(titleData, lineSeparatorData = dividerData)
    sectionHeader.layoutConfigData = LayoutConfigData.Presets.createBaseMargins()
    finalRVDataList.add(sectionHeader)
    // Name row: a label, the value and an edit link whose enabled state follows
    // isOutletEditAllowed(), with null as the link's third argument. The literal "0" marks this
    // row's clicks, distinct from the "9" and "10" used by the cuisine and address rows.
    val restaurantNameData = MultiLineTextSnippetRvData(
        firstTitle = createSubtitleData(AppContextHolder.getString(com.application.services.partner.zmfeaturesupport.R.string.restaurant_name)),
        secondTitle = createSecondaryText(restaurant?.name ?: "-"),
        thirdTitle = createLinkText(
            AppContextHolder.getString(R.string.edit).lowercase(),
            isOutletEditAllowed(),
            null
        ),
        clickAction = ClickActionData("0")
    ).apply {
        // Both text rows take the view model's shared layoutConfig and bgConfig, so changing those
        // properties restyles the name and cuisine rows together.
        this@curateRvDataList.layoutConfig.let { layoutConfigData = it }
        this@curateRvDataList.bgConfig.let { bgConfigData = it }
    }
    finalRVDataList.add(restaurantNameData)

    // Cuisine text is capped at two lines through copy, which keeps the rest of
    // createSecondaryText's styling. The edit link is enabled only when isEditable is exactly
    // true, so a null restaurant, cuisine or flag disables it. getStatusBadge() fills the argument
    // that the name row leaves null.
    val cuisineRVData = MultiLineTextSnippetRvData(
        firstTitle = createSubtitleData(AppContextHolder.getString(com.application.services.partner.zmfeaturesupport.R.string.cuisine_tags)),
        secondTitle = createSecondaryText(restaurant?.cuisine?.text ?: "-").copy(maxLines = 2),
        thirdTitle = createLinkText(
            AppContextHolder.getString(R.string.edit).lowercase(),
            enabled = restaurant?.cuisine?.isEditable == true,
            phoneText = getStatusBadge()
        ),
        clickAction = ClickActionData("9")
    ).apply {
        this@curateRvDataList.layoutConfig.let { layoutConfigData = it }
        this@curateRvDataList.bgConfig.let { bgConfigData = it }
    }
    finalRVDataList.add(cuisineRVData)

    // The address block is collected separately and appended in one addAll. Its five items
    // therefore stay together and in this order: header, address card, divider,
    // pickup-instructions title, audio player.
    val addressRvDataList = mutableListOf<ListItem>()

    val addressImageData = ImageData(
        url = "https://images.example/merchant-app/93aa8e148ba8ea4cf119680d656da42d1700124644.png",
    )
    // Address card with the address (up to two lines), a view-on-map link and an edit label. The
    // map text is lowercased before capitalizeFirst, so the result does not depend on the
    // resource's casing. The edit label turns blue or disabled with isOutletEditAllowed(), but its
    // click action "10" is set either way. That value matches the card's own click action, so a
    // tap on the label or on the card carries the same value.
    var addressItem = LeftImageWithTitleAndIconData(
        leftImage = addressImageData,
        title = TextData(
            restaurant?.address ?: "",
            textSize = AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_textsize_400),
            textColor = AppContextHolder.getColor(com.application.services.partner.R.color.textColorSecondary),
            fontWeight = 500,
            maxLines = 2
        ).apply {
            layoutConfigData = LayoutConfigData(
                marginStart = com.application.services.partner.R.dimen.sushi_spacing_micro,
                marginEnd = com.application.services.partner.R.dimen.sushi_spacing_base
            )
        },
        subtitle = TextData(
            "${AppContextHolder.getString(com.application.services.partner.R.string.view_on_map).lowercase()}".capitalizeFirst(),
            textColor = AppContextHolder.getColor(com.application.services.partner.R.color.sushi_blue_500),
            fontWeight = 500,
            clickAction = ClickActionData("view_on_maps")
        ).apply {
            layoutConfigData = LayoutConfigData(paddingTop = com.application.services.partner.R.dimen.sushi_spacing_macro)
        },
        rightText = TextData(
            text = AppContextHolder.getString(R.string.edit).lowercase(),
            textSize = AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_textsize_300),
            textColor = AppContextHolder.getColor(if (isOutletEditAllowed()) com.application.services.partner.R.color.sushi_blue_500
            else com.application.services.partner.R.color.textColorDisabled),
            fontWeight = 500,
            layoutConfigData = LayoutConfigData(
                marginTop = com.application.services.partner.R.dimen.sushi_spacing_base,
                paddingBottom = com.application.services.partner.R.dimen.sushi_spacing_base
            ),
            clickAction = ClickActionData("10")
        ),
        clickAction = ClickActionData("10")
    ).apply {
        layoutConfigData = LayoutConfigData(
            marginStart = com.application.services.partner.R.dimen.sushi_spacing_base,
            marginEnd = com.application.services.partner.R.dimen.sushi_spacing_base,
            paddingBottom = com.application.services.partner.R.dimen.sushi_spacing_base,
            paddingStart = com.application.services.partner.R.dimen.sushi_spacing_base,
            paddingEnd = com.application.services.partner.R.dimen.sushi_spacing_base
        )
    }

    // The card gets a stroked background with a negative one-pico inset in the second and fourth
    // positions and no corner radii, unlike the header above it and the audio player at the bottom
    // of the block.
    addressItem.bgConfigData = BgConfigData(
        strokeColor = AppContextHolder.getColor(com.application.services.partner.zmfeaturesupport.R.color.option_stroke_color),
        bckColor = AppContextHolder.getColor(com.application.services.partner.zmfeaturesupport.R.color.option_bg_color),
        strokeWidth = com.application.services.partner.R.dimen.sushi_spacing_femto,
        insets = listOf(
            0,
            -AppContextHolder.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_spacing_pico),
            0,
            -AppContextHolder.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_spacing_pico)
        ),
    )

    // Header of the address block. Its radii list uses macro for the first four values and femto
    // for the last four, while the audio player at the bottom of the block uses the reverse. Its
    // only negative inset is the fourth value; the audio player's only negative inset is the
    // second.
    val addressRvData = TitleData(
        title = TextData(
            textColor = AppContextHolder.getColor(com.application.services.partner.R.color.sushi_merchant_grey_500),
            text = AppContextHolder.getString(R.string.address),
            textSize = AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_textsize_300),
            fontWeight = 500,
        )
    ).apply {
        // The preset is adjusted in place through apply, so the four values set here override
        // whatever the preset gives for those fields.
        layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
            paddingTop = com.application.services.partner.R.dimen.sushi_spacing_extra
            marginStart = com.application.services.partner.R.dimen.sushi_spacing_base
            marginEnd = com.application.services.partner.R.dimen.sushi_spacing_base
            paddingBottom = com.application.services.partner.R.dimen.sushi_spacing_mini
        }

        val strokeRes = com.application.services.partner.zmfeaturesupport.R.color.option_stroke_color
        val bgColorRes = com.application.services.partner.zmfeaturesupport.R.color.option_bg_color
        bgConfigData = BgConfigData(
            strokeColor = AppContextHolder.getColor(
                strokeRes
            ),
            bckColor = AppContextHolder.getColor(bgColorRes),
            cornerRadii = listOf(
                AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_spacing_macro),
                AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_spacing_macro),
                AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_spacing_macro),
                AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_spacing_macro),
                AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_spacing_femto),
                AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_spacing_femto),
                AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_spacing_femto),
                AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_spacing_femto)
            ),
            insets = listOf(
                0,
                0,
                0,
                -AppContextHolder.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_spacing_pico)
            ),
        )
    }

    addressRvDataList.add(addressRvData)
    addressRvDataList.add(addressItem)

    // Divider between the address card and the pickup-instructions title. Its height and margins
    // are converted to pixels here with getDimensionPixelSize, while the other items pass
    // dimension resource ids in their LayoutConfigData.
    val spaceRvData = SpaceView(
        color = AppContextHolder.getColor(com.application.services.partner.R.color.colorSecondaryVariant),
        height = AppContextHolder.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_spacing_pico),
        isDivider = true,
        marginStart = AppContextHolder.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_spacing_base),
        marginEnd = AppContextHolder.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_spacing_base)
    )
    addressRvDataList.add(spaceRvData)

    // Pickup-instructions title and hint. It uses the same stroke color, background, stroke width
    // and insets as the address card.
    val nameRvData = TitleData(
        title = TextData(
            textColor = AppContextHolder.getColor(com.application.services.partner.R.color.sushi_merchant_grey_500),
            text = AppContextHolder.getString(R.string.pickup_instructions),
            textSize = AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_textsize_300),
            fontWeight = 500,
        ),
        subtitle = TextData(
            textColor = AppContextHolder.getColor(R.color.textColorSecondaryVariant),
            text = AppContextHolder.getString(R.string.add_instructions_subtitle),
            textSize = AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_textsize_300),
            fontWeight = 500,
        ).apply {
            layoutConfigData = LayoutConfigData(paddingTop = com.application.services.partner.R.dimen.sushi_spacing_micro)
        }
    ).apply {
        layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
            marginTop = com.application.services.partner.R.dimen.sushi_spacing_macro
            marginStart = com.application.services.partner.R.dimen.sushi_spacing_base
            marginEnd = com.application.services.partner.R.dimen.sushi_spacing_base
            paddingBottom = com.application.services.partner.R.dimen.sushi_spacing_mini
        }

        val strokeRes = com.application.services.partner.zmfeaturesupport.R.color.option_stroke_color
        val bgColorRes = com.application.services.partner.zmfeaturesupport.R.color.option_bg_color
        bgConfigData = BgConfigData(
            strokeColor = AppContextHolder.getColor(
                strokeRes
            ),
            bckColor = AppContextHolder.getColor(bgColorRes),
            strokeWidth = com.application.services.partner.R.dimen.sushi_spacing_femto,
            insets = listOf(
                0,
                -AppContextHolder.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_spacing_pico),
                0,
                -AppContextHolder.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_spacing_pico)
            ),
        )
    }
    addressRvDataList.add(nameRvData)

    // Keep the state of an audio player that is already shown
    val audioPlayerData =
        itemsLiveData.value?.firstOrNull { audioInfo != null && it is AudioPlayerRVData } as? AudioPlayerRVData
    // Built fresh each time with item id "8", editable per audioEnabled, and shown as loading
    // while audioInfo is null. The lookup above checks audioInfo inside its predicate, so no
    // earlier state is kept while audioInfo is null, even if the old list held a player. Without a
    // previous item, the player starts at playerState -1, recordingState 0, seekbar max 0,
    // progress 0 and an empty timer, and createRecordHintData receives null.
    val audioRvData = AudioPlayerRVData(
        itemId = "8",
        isEditAllowed = audioEnabled,
        actionIconFont = audioInfo?.data?.savedInfo?.trashIcon.nullToEmpty(),
        isLoading = audioInfo == null,
        recordAudioInstruction = audioInfo?.data?.toBeSavedInfo?.recordAudioInstruction,
        playerState = audioPlayerData?.playerState ?: -1,
        recordingState = audioPlayerData?.recordingState ?: 0,
        seekbarMaxTime = audioPlayerData?.seekbarMaxTime ?: 0,
        timerText = audioPlayerData?.timerText.nonNullString(),
        seekbarProgress = audioPlayerData?.seekbarProgress ?: (0 / 1000),
        audioPlayerDefaultText = createRecordHintData(
            showMenuCount = audioPlayerData?.recordingState
        )
    ).apply {
        layoutConfigData = (
            LayoutConfigData.Presets.createBasePaddings().apply {
                marginTop = com.application.services.partner.R.dimen.sushi_spacing_micro
                marginStart = com.application.services.partner.R.dimen.sushi_spacing_base
                marginEnd = com.application.services.partner.R.dimen.sushi_spacing_base
                paddingBottom = com.application.services.partner.R.dimen.sushi_spacing_mini
            }
        )
        bgConfigData = (
            BgConfigData(
                strokeColor = AppContextHolder.getColor(
                    com.application.services.partner.zmfeaturesupport.R.color.option_stroke_color
                ),
                bckColor = AppContextHolder.getColor(com.application.services.partner.zmfeaturesupport.R.color.option_bg_color),
                cornerRadii = listOf(
                    AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_spacing_femto),
                    AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_spacing_femto),
                    AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_spacing_femto),
                    AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_spacing_femto),
                    AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_spacing_macro),
                    AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_spacing_macro),
                    AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_spacing_macro),
                    AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_spacing_macro)
                ),
                insets = listOf(
                    0,
                    -AppContextHolder.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_spacing_pico),
                    0,
                    0
                ),
            )
        )
    }
    addressRvDataList.add(audioRvData)

    finalRVDataList.addAll(addressRvDataList)
    // The flag is read when the list is built. The timings row appears only if the flag is on at
    // that moment, and toggling it later changes nothing until the list is rebuilt.
    if (FeatureFlags.outletInfoEntryPointFlags.value.shouldShowEditOutletTiming) {
        finalRVDataList.add(
            createTitleData(
                R.string.outlet_timings,
                R.string.iconfont_time,
                iconFontId = 1,
            )
        )
    }
    // Contact-details row, added unconditionally and placed after the timings row when that row is
    // present.
    finalRVDataList.add(createTitleData(R.string.update_contact_details, R.string.iconfont_phone_line, 2))
    // Shown only when isAccessCxEnabled is exactly true. When valueIfTrue yields a value for
    // isAccessCxOn, the row gets icon id 6, R.string.on and green. Whenever it yields null, each
    // elvis falls back to 5, R.string.off and textColorPrimary. Unlike the other rows, this one
    // resolves its strings, colors and size through AppContextHolder.mContext.resources.
    if (restaurant?.isAccessCxEnabled == true) {
        finalRVDataList.add(
            createTitleData(
                R.string.access_cx_info, R.string.iconfont_call_line,
                restaurant?.isAccessCxOn.valueIfTrue(6) ?: 5,
                subtitle = TextData(
                    AppContextHolder.mContext.resources.getString(
                        restaurant?.isAccessCxOn.valueIfTrue(R.string.on) ?: R.string.off
                    ),
                    textColor = AppContextHolder.mContext.resources.getColor(
                        restaurant?.isAccessCxOn.valueIfTrue(R.color.sushi_green_500) ?: R.color.textColorPrimary,
                        AppContextHolder.mContext.theme
                    ),
                    textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_200),
                    fontWeight = 500
                ).apply {
                    layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_base)
                }
            )
        )
    }

    // Left out when outletInfo is null or when the flag is false or null.
    if (outletInfo?.shouldShowDeliverySettings == true) {
        finalRVDataList.add(
            createTitleData(
                R.string.outlet_settings,
                R.string.icon_font_gear,
                iconFontId = 7
            )
        )
    }
    // Last option row, always added, and the only one given a right icon and a right icon size.
    finalRVDataList.add(
        createTitleData(
            R.string.view_on_zomato,
            R.string.icon_outlet,
            4,
            rightIconFontId = R.string.iconfont_arrow_top_right,
            rightIconSize = R.dimen.sushi_textsize_200
        )
    )

    // The list is published in a single assignment at the end, so observers never see a half-built
    // list; posted, as this runs on the default dispatcher (fetchOutletInfo).
    liveData.postValue(finalRVDataList)
}
