/*
 * Turns a LorvaBexHomeResponse into the rows of the home screen list by appending items, in a
 * fixed order, to the list the caller passes in. The order is: top strip, festive banner,
 * carousel, business report card, secondary banner, the parts of the action section, curated
 * results, quick links, the grow-business block and a closing spacer. Most blocks are added only
 * when their part of the response is non-null, so a sparse response gives a short list. Sizes and
 * colours come from AppContextHolder resources. After the list is built, the function writes two
 * stories flags into AppPreferences from the same response.
 */
package lorvabex.viewmodel

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import com.application.services.partner.R
import com.application.services.partner.data.model.common.CarouselBannerRVData
import com.application.services.partner.data.model.common.GenericBannerRVData
import com.application.services.partner.data.model.stories.hasUnseenStories
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.viewrenderers.SettingsPillRvData
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.AppUtils
import com.application.services.uikit.snippet.GrowBusinessSectionData
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.LeftImageTitleSubtitleTagData
import com.application.services.uikit.snippet.LeftImageWithTitleAndSubtitleData
import com.application.services.uikit.snippet.LottieImageRvData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.layoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.spans.BadgeSpan
import com.google.android.play.core.splitinstall.l0

import lorvabex.data.HomeFestiveData
import lorvabex.data.LorvaBexHomeResponse
import lorvabex.viewrenderer.BusinessReportRvData

/**
 * Runs as an extension on LorvaBexHomeViewModel so it can reach the view model's curator; it
 * returns nothing and works only by adding to itemsListAdditional.
 */
suspend fun LorvaBexHomeViewModel.curateFinalData(
    response: LorvaBexHomeResponse,
    itemsListAdditional: ArrayList<ListItem>
) {
    // This is the caller's own list, not a copy, so every add below changes it directly and new
    // rows follow whatever the caller put there first.
    val itemsList = itemsListAdditional

    // Top Strip Banner
    val topStripBanner = response.assets?.topStripBanner?.title?.toTextData()?.also {
        // The padding is set on the TextData before it is wrapped, so the TitleData built next
        // carries the padded text.
        it.layoutConfigData = layoutConfigData { setPaddings(R.dimen.sushi_spacing_base) }
    }?.let { topStripData ->
        TitleData(
            title = topStripData,
            clickAction = response.assets?.topStripBanner?.clickAction ?: response.assets?.topStripBanner?.title?.clickAction
        )
    }

    // A missing topStripBanner or title leaves nothing to add; the strip's click action comes from
    // the banner first and from its title second.
    topStripBanner?.let {
        itemsList.add(it)
    }

    // The festive banner comes from a remote-config JSON string, not from the response, so it can
    // appear or vanish without any change to the home payload.
    val jsonString = RemoteConfigHelper.getHomeFestiveJson()
    // Any parse exception is passed to l0.J and turns into null, so broken JSON drops only the
    // festive banner and the rest of the list is still built.
    val homeFestiveData: HomeFestiveData? = try {
        AppUtils.getGson().fromJson(jsonString, HomeFestiveData::class.java)
    } catch (e: Exception) {
        l0.J("MerchantLogger", "Error occured", e)
        null
    }
    homeFestiveData?.let {
        // Either a non-blank lottie URL or a non-blank image URL is enough; both are passed on,
        // and the bgColorHash string also goes into LottieImageRvData.
        if (!it.lottieUrl.isNullOrBlank() || !it.imageUrl.isNullOrBlank()) {
            val lottieImageRvData = LottieImageRvData(it.lottieUrl, it.imageUrl, it.aspectRatio, it.bgColorHash)
            // The two dimensions fill the eight corner-radius entries below: the first four take
            // the femto spacing and the last four the extra spacing.
            val leftSpace = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_femto)
            val rightSpace = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_extra)
            // Color.parseColor throws on a string it cannot parse; a bad bgColor is logged and
            // the festive banner is skipped.
            val color = try {
                // When bgColorHash is null, the string read from the colorPrimary resource is
                // parsed instead.
                Color.parseColor(it.bgColorHash
                    ?: AppContextHolder.mContext.resources.getString(R.color.colorPrimary))
            } catch (e: Exception) {
                l0.J("MerchantLogger", "Error occured", e)
                // Returning from let leaves this block before the add, so a bad colour means no
                // festive row at all rather than one with a default colour.
                return@let
            }

            // The parsed colour and the radii are set on lottieImageRvData after it is built, and
            // the row is added only once they are in place.
            lottieImageRvData.bgConfigData = BgConfigData(
                bckColor = color,
                cornerRadii = listOf(
                    leftSpace, leftSpace,
                    leftSpace, leftSpace,
                    rightSpace, rightSpace,
                    rightSpace, rightSpace
                ))

            itemsList.add(lottieImageRvData)

        }
    }


    // Carousel Banner
    val carouselItems = mutableListOf<GenericBannerRVData>()
    // A null entry in banners still yields a GenericBannerRVData whose fields are all null, except
    // hasCloseButton, which is true, and the fixed sourceScreen.
    response.assets?.banners?.forEach { bannerItem ->
        carouselItems.add(
            GenericBannerRVData(
                id = bannerItem?.assetId,
                fullScreenUrl = bannerItem?.uiObject?.imageUrl,
                deeplink = bannerItem?.uiObject?.deeplink,
                hasCloseButton = bannerItem?.isDismissible ?: true,
                entityType = bannerItem?.entityType,
                entityId = bannerItem?.entityId,
                acknowledge = bannerItem?.acknowledge,
                sourceScreen = "owner_hub_home"
            )
        )
    }

    // An empty carouselItems list is turned into null, so a missing or empty banners array adds no
    // carousel row.
    val carouselBannerRVData = if (carouselItems.isEmpty()) {
        null
    } else {
        carouselItems
    }
    // Auto-scroll turns on only for two or more banners; for example, one banner gives a still
    // pager and three give a scrolling one.
    carouselBannerRVData?.let {
        itemsList.add(CarouselBannerRVData(isAutoScroll = it.size > 1, bannerItems = it, isPagerIndicatorDecorationEnabled = true))
    }

    // Report Section
    response.businessReportData?.let { businessReport ->
        val titleTextData = businessReport.title?.toTextData()?.copy(
            textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_600),
            fontWeight = 600
        )?.apply {
            // The heading is a copy of the title text with size and weight overridden, so its
            // other styling comes from the response.
            layoutConfigData = LayoutConfigData(
                paddingTop = R.dimen.sushi_spacing_extra,
                paddingBottom = R.dimen.sushi_spacing_extra,
                paddingStart = R.dimen.sushi_spacing_base,
                paddingEnd = R.dimen.sushi_spacing_base
            )
        }
        // Each sales line is built the same way and may be null on its own; BusinessReportRvData
        // receives whichever lines exist.
        val date = businessReport.sales?.title?.toTextData()?.apply {
            layoutConfigData = LayoutConfigData(
                paddingTop = R.dimen.sushi_spacing_extra,
                paddingBottom = R.dimen.sushi_spacing_extra,
                paddingStart = R.dimen.sushi_spacing_base,
                paddingEnd = R.dimen.sushi_spacing_base
            )
        }
        val amountText = businessReport.sales?.subtitle?.toTextData()?.apply {
            layoutConfigData = LayoutConfigData(
                paddingStart = R.dimen.sushi_spacing_base,
                paddingEnd = R.dimen.sushi_spacing_base
            )
        }
        // The second and fourth sales lines get an extra bottom padding; the first and third get
        // none.
        val odText = businessReport.sales?.subtitle1?.toTextData()?.apply {
            layoutConfigData = LayoutConfigData(
                paddingBottom = R.dimen.spacing_secondary_large,
                paddingStart = R.dimen.sushi_spacing_base,
                paddingEnd = R.dimen.sushi_spacing_base
            )
        }
        val incrementText = businessReport.sales?.subtitle2?.toTextData()?.apply {
            layoutConfigData = LayoutConfigData(
                paddingStart = R.dimen.sushi_spacing_base,
                paddingEnd = R.dimen.sushi_spacing_base
            )
        }
        val aovText = businessReport.sales?.subtitle3?.toTextData()?.apply {
            layoutConfigData = LayoutConfigData(
                paddingBottom = R.dimen.spacing_secondary_large,
                paddingStart = R.dimen.sushi_spacing_base,
                paddingEnd = R.dimen.sushi_spacing_base
            )
        }
        // The sales background image URL becomes the card image; the report deeplink is the card's
        // deeplink.
        val hasFinancialAnalyticsAccess =
            businessReport.sales?.bgImage?.imageUrl
        val hashforArrow = businessReport.deeplink
        // The fixed id lets this card be found in the list by id.
        val businessReportData = BusinessReportRvData(
            heading = titleTextData,
            title = date,
            subtitle = amountText,
            subtitle1 = odText,
            subtitle2 = incrementText,
            subtitle3 = aovText,
            bgImage = hasFinancialAnalyticsAccess,
            deeplink = hashforArrow,
            id = "lorvabex_home_business_report_widget"
        ).apply {
            layoutConfigData = LayoutConfigData(
                marginTop = R.dimen.sushi_spacing_base,
                marginStart = R.dimen.sushi_spacing_base,
                marginEnd = R.dimen.sushi_spacing_base
            )
        }
        // The report card is followed by a base-height spacer in colorPrimary; both are added only
        // when businessReportData is present.
        itemsList.add(businessReportData)
        val spaceColor =
            AppContextHolder.mContext.resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme)
        val spaceHeight =
            AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        itemsList.add(SpaceVRModel(bckColorInt = spaceColor, height = spaceHeight))
    }

    val secondaryAssets = response.secondaryAssets
    // Only the first secondary banner is used; any further entries in secondaryAssets.banners are
    // ignored.
    secondaryAssets?.banners?.firstOrNull()?.let {
        it.uiObject?.let { bannerItemData ->
            when {
                // A lottie payload wins over an image even when both are present; the response's
                // lottie data is copied, with this file's margins, insets and the banner's click
                // action.
                bannerItemData.lottie != null -> {
                    bannerItemData.lottie?.let { lottieData ->
                        val layoutConfig = layoutConfigData {
                            setMargins(R.dimen.sushi_spacing_macro)
                        }
                        val inset = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        val bgConfig = BgConfigData(insets = listOf(inset, inset, inset, inset))
                        val heroBlockLottie = lottieData.copy(
                            bgConfigData = bgConfig,
                            clickAction = bannerItemData.clickAction,
                            layoutConfigData = layoutConfig
                        )
                        itemsList.add(heroBlockLottie)
                    }
                }

                (bannerItemData.imageUrl != null && (bannerItemData.deeplink != null || bannerItemData.clickAction != null)) -> {
                    val imageUrl = bannerItemData.imageUrl
                    val deeplink = bannerItemData.deeplink
                    val clickAction = bannerItemData.clickAction
                    val color = AppContextHolder.mContext.resources.getColor(
                        R.color.colorPrimary,
                        AppContextHolder.mContext.theme
                    )
                    val bgConfig = BgConfigData(bckColor = color)
                    // An imageWidth of -1 is the same number as
                    // FrameLayout.LayoutParams.MATCH_PARENT, which the title below uses by name.
                    val imageSnippetData = ImageSnippetData(
                        imageUrl = imageUrl,
                        imageWidth = -1,
                        deeplink = deeplink,
                        clickAction = clickAction,
                        bgConfigData = bgConfig
                    )
                    imageSnippetData.layoutConfigData = layoutConfigData {
                        paddingTop = R.dimen.sushi_spacing_micro
                        paddingStart = R.dimen.sushi_spacing_base
                        paddingEnd = R.dimen.sushi_spacing_base
                    }
                    itemsList.add(imageSnippetData)
                }

                else -> null
            }
        }
    }

    val actionSection = response.actionSection
    // The cover image is shown whenever coverImage is non-null, even if its imageUrl is null;
    // unlike the secondary banner it has no deeplink or click action.
    actionSection?.coverImage?.let { action ->
        val imageUrl = action.imageUrl
        val color = AppContextHolder.mContext.resources.getColor(
            R.color.colorPrimary,
            AppContextHolder.mContext.theme
        )
        val bgConfig = BgConfigData(bckColor = color)
        val imageSnippetData = ImageSnippetData(
            imageUrl = imageUrl,
            imageWidth = -1,
            bgConfigData = bgConfig,
        )
        imageSnippetData.layoutConfigData = layoutConfigData {
            paddingTop = R.dimen.sushi_spacing_micro
            paddingStart = R.dimen.sushi_spacing_base
            paddingEnd = R.dimen.sushi_spacing_base
        }
        itemsList.add(imageSnippetData)
    }

    // The title text and its TitleData wrapper each get a width of -1, once as a literal and once
    // as MATCH_PARENT.
    actionSection?.title?.toTextData()?.let {
        it.layoutConfigData = LayoutConfigData(
            paddingTop = R.dimen.sushi_spacing_base,
            paddingBottom = R.dimen.sushi_spacing_base,
            paddingStart = R.dimen.sushi_spacing_base,
            paddingEnd = R.dimen.sushi_spacing_base,
            width = -1
        )
        val titleData = TitleData(
            title = it,
            layoutConfigData = layoutConfigData {
                this.width = FrameLayout.LayoutParams.MATCH_PARENT
            }
        )
        itemsList.add(titleData)
    }

    // Builds one row for the info section: a cropped thumbnail on the left with the title and
    // subtitle beside it, tapped through clickActionData.
    actionSection?.infoSection?.let { infoSection ->
        val imageInset = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        val imageData = ImageData(
            url = infoSection.leftMedia?.url,
            scaleType = ImageView.ScaleType.CENTER_CROP,
            imageWidth = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.youtube_thumbnail_height),
            imageHeight = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.zomato_logo_height),
            bgConfigData = BgConfigData(cornerRadius = R.dimen.sushi_spacing_femto, insets = listOf(imageInset, imageInset, imageInset, imageInset)),
            layoutConfigData = layoutConfigData {
                marginStart = R.dimen.sushi_spacing_base
            }
        )

        val leftImageData = LeftImageTitleSubtitleTagData(
            leftImage = imageData,
            title = infoSection.title?.toTextData()?.apply {
                layoutConfigData =
                    LayoutConfigData(marginStart = R.dimen.sushi_spacing_extra)
            },
            subtitle = infoSection.subtitle?.toTextData()?.apply {
                layoutConfigData = LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_extra,
                    paddingTop = R.dimen.sushi_spacing_mini
                )
            },
            clickAction = infoSection.clickActionData
        ).apply {
            layoutConfigData = LayoutConfigData(
                marginStart = R.dimen.sushi_spacing_base,
                marginEnd = R.dimen.sushi_spacing_base,
                paddingTop = R.dimen.sushi_spacing_base,
                paddingBottom = R.dimen.sushi_spacing_base,
                paddingEnd = R.dimen.sushi_spacing_base
            )
            // The section's own background is used when given; otherwise
            // BgConfigData.createDefault() is used.
            bgConfigData = infoSection.background?.toBgConfigData() ?: BgConfigData.createDefault()
        }
        itemsList.add(leftImageData)
    }
    // The offer rows are gathered in a separate list and appended all at once, so the title, each
    // offer, the button and the trailing spacing stay together and in this order.
    actionSection?.offerSection?.let { offerSection ->
        val bgConfig = offerSection.background?.toBgConfigData() ?: BgConfigData.createDefault()
        buildList<ListItem> {
            offerSection.title?.let { titleOffer ->
                add(
                    TitleData(
                        title = titleOffer.toTextData(),
                        layoutConfigData = layoutConfigData {
                            setPaddings(R.dimen.sushi_spacing_base)
                            marginStart = R.dimen.sushi_spacing_base
                            marginEnd = R.dimen.sushi_spacing_base
                            marginTop = R.dimen.sushi_spacing_base
                        },
                        bgConfigData = bgConfig
                    )
                )
            }
            // Null offers are skipped; the index from forEachIndexed is not used.
            offerSection.offers?.forEachIndexed { _, s4 ->
                s4?.let { point ->
                    val textData = point.toTextData().also {
                        it.layoutConfigData = layoutConfigData {
                            paddingBottom = R.dimen.sushi_spacing_base
                        }
                    }
                    add(
                        TitleData(
                            title = textData,
                            layoutConfigData = layoutConfigData {
                                paddingEnd = R.dimen.sushi_spacing_base
                                marginStart = R.dimen.sushi_spacing_base
                                marginEnd = R.dimen.sushi_spacing_base
                                // The start padding uses an image-size dimension rather than a
                                // spacing one, so each offer line begins further in than the title
                                // above it.
                                paddingStart = R.dimen.sushi_listing_image_size
                            },
                            bgConfigData = bgConfig
                        )
                    )
                }
            }
            // The button is copied with the id "set_refresh_action", the same id that each action
            // row below is given.
            offerSection.button?.let { button ->
                add(
                    (button.toButtonData().let { buttonRvData ->
                        buttonRvData.copy(
                            id = "set_refresh_action",
                            rootLayoutConfigData = layoutConfigData {
                                this.gravity = Gravity.CENTER
                            },
                            bgConfigData = bgConfig,
                            layoutConfigData = layoutConfigData {
                                marginStart = R.dimen.sushi_spacing_base
                                marginEnd = R.dimen.sushi_spacing_base
                                paddingStart = R.dimen.sushi_spacing_base
                                paddingEnd = R.dimen.sushi_spacing_base
                                paddingBottom = R.dimen.sushi_spacing_base
                            }
                        )
                    })
                )
            }
            val spacing =
                AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_base)
            // The list under construction is passed in, so any spacing the helper adds comes after
            // the button and before the group is added to itemsList.
            SnippetCuratorHelper.addSpacing(
                this,
                spacing
            )
        }.let { titles -> itemsList.addAll(titles) }
    }

    // Each non-null action becomes one row with a left icon, title, subtitle and an optional
    // action text, and the arrow is hidden.
    actionSection?.actions?.let { actions ->
        actions.forEachIndexed { index, section ->
            section?.let {
                val image = section.image?.url
                val imageData = ImageData(
                    url = image,
                    imageWidth = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_action_item_drawable_size),
                    imageHeight = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_action_item_drawable_size)
                ).apply {
                    layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_extra)
                }
                val actionItem = LeftImageWithTitleAndSubtitleData(
                    image = imageData,
                    title = section.title?.toTextData()?.apply {
                        layoutConfigData =
                            LayoutConfigData(marginStart = R.dimen.sushi_spacing_extra)
                    },
                    subTitle = section.subtitle?.toTextData()?.also {
                        it.layoutConfigData = layoutConfigData {
                            marginStart = R.dimen.sushi_spacing_extra
                            width = FrameLayout.LayoutParams.WRAP_CONTENT
                            marginTop = R.dimen.sushi_spacing_nano
                        }
                    },
                    isArrowVisible = false,
                    clickAction = section.clickAction,
                    actionText = section.actionText?.toTextData()?.also {
                        it.layoutConfigData = LayoutConfigData(marginEnd = R.dimen.sushi_spacing_extra)
                    },
                    id = "set_refresh_action"
                )
                actionItem.layoutConfigData = layoutConfigData {
                    paddingBottom = R.dimen.sushi_spacing_extra
                    paddingTop = R.dimen.sushi_spacing_extra
                    marginStart = R.dimen.sushi_spacing_base
                    marginEnd = R.dimen.sushi_spacing_base
                    marginTop = R.dimen.sushi_spacing_extra
                    // only the last action gets a bottom margin
                    if (index == response.actionSection?.actions?.lastIndex) {
                        marginBottom = R.dimen.sushi_spacing_extra
                    }
                }
                val actionInset = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                // When an action has no background of its own, it gets colorPrimary, a femto
                // corner radius and equal femto insets on all four sides.
                actionItem.bgConfigData = section.background?.toBgConfigData()
                    ?: BgConfigData(
                        bckColor = AppContextHolder.mContext.resources.getColor(
                            R.color.colorPrimary,
                            AppContextHolder.mContext.theme
                        ),
                        cornerRadius = R.dimen.sushi_spacing_femto,
                        insets = listOf(actionInset, actionInset, actionInset, actionInset)
                    )
                itemsList.add(actionItem)
            }
        }
    }

    // itemsList itself is handed to the curator with the type key, so anything it adds appears
    // after the action rows and before the curated results.
    actionSection?.infoMsg?.let { icTextSnippetType1 ->
        this.curator.curateSnippet(icTextSnippetType1, "icon_text_snippet_type_1", itemsList, null)
    }

    // The results are curated as one batch, and whatever collection comes back is appended in one
    // call.
    this.curator.curateSnippets(response.results).let {
        itemsList.addAll(it)
    }

    // The quick links block is a section heading followed by one horizontal, snapping row of
    // pills; it is added only when quickLinks is non-null, even if that list is empty.
    response.quickLinks?.let { quickLinks ->
        val titleData = TextData(
            text = AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeaturestats.R.string.quick_links),
            textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_600),
            fontWeight = 600
        ).apply {
            layoutConfigData = LayoutConfigData(
                marginTop = R.dimen.sushi_spacing_loose,
                marginStart = R.dimen.sushi_spacing_base,
                marginEnd = R.dimen.sushi_spacing_base
            )
        }

        itemsList.add(
            TitleData(
                title = titleData
            )
        )

        // A null link still produces a pill, with an empty title and null id, icon, deeplink and
        // tag.
        val settingsPillRvData = quickLinks.mapIndexedTo(ArrayList()) { _, settingsLinks ->
            val titleData = TextData(
                text = settingsLinks?.title ?: "",
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                textColor = AppContextHolder.getColor(R.color.textColorSecondary),
                fontWeight = 600,
                gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
            ).apply {
                layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_base,
                )
            }

            // The response's tag wins. If there is none, a non-blank topTagText is turned into a
            // small white-on-blue label. If neither is present, the pill has no top tag.
            val subTitleData = settingsLinks?.tag?.toTextData()?.apply {
                layoutConfigData = LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_nano,
                    paddingBottom = R.dimen.sushi_spacing_nano,
                    paddingStart = R.dimen.sushi_spacing_macro,
                    paddingEnd = R.dimen.sushi_spacing_macro,
                )
            } ?: settingsLinks?.topTagText?.takeIf { it.isNotBlank() }?.let {
                TextData(
                    text = it,
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_050),
                    textColor = AppContextHolder.getColor(R.color.sushi_white),
                    backgroundColor = AppContextHolder.getColor(R.color.sushi_blue_500),
                    fontWeight = 400,
                    gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
                ).apply {
                    layoutConfigData = LayoutConfigData(
                        paddingTop = R.dimen.sushi_spacing_nano,
                        paddingBottom = R.dimen.sushi_spacing_nano,
                        paddingStart = R.dimen.sushi_spacing_macro,
                        paddingEnd = R.dimen.sushi_spacing_macro,
                    )
                }
            }
            SettingsPillRvData(
                id = settingsLinks?.id,
                iconCode = settingsLinks?.icon,
                title = titleData,
                deeplink = settingsLinks?.deeplink,
                topTag = subTitleData,
            ).apply {
                // These margins and paddings go on each pill's card; the outer row gets its own
                // layout further down.
                setCardLayoutConfigData(LayoutConfigData().apply {
                    setMargins(R.dimen.sushi_spacing_mini)
                    marginEnd = R.dimen.sushi_spacing_macro
                    paddingTop = R.dimen.sushi_spacing_base
                    paddingBottom = R.dimen.sushi_spacing_femto
                })
            }
        }

        itemsList.add(
            HorizontalItemsRVData(
                idValue = "quick_links",
                horizontalListItems = settingsPillRvData,
                shouldAttachSnapHelper = true
            ).apply {
                layoutConfigData = LayoutConfigData(
                    marginBottom = R.dimen.sushi_spacing_loose,
                    paddingStart = R.dimen.sushi_spacing_mini,
                    paddingEnd = R.dimen.sushi_spacing_mini
                )
            }
        )
    }

    // Each subsection becomes one row followed by a thin divider spacer, so n subsections give 2n
    // entries inside GrowBusinessSectionData.
    response.growBusinessSection?.let { growBusinessSection ->

        val growBusinessSubsectionsList = ArrayList<ListItem>()

        growBusinessSection.subsections?.forEach { subSection ->

            val title = subSection?.title
            val imageData = ImageData(url = subSection?.image).apply {
                layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_base)
            }

            // The title and an optional badge share one text. For example, title "Ads" with badge
            // "New" gives "Ads  New", and the span covers offsets 5 to 8.
            val titleText = SpannableStringBuilder().apply {
                // A null title is appended as empty text, as are a null subtitle and section title
                // below.
                append(subSection?.title?.toString() ?: "")

                subSection?.tag?.let { badgeData ->
                    append("  ")
                    // A missing background or text colour config falls back to 0 before it is
                    // passed to BadgeSpan.
                    val type = badgeData.bgColorConfig?.resolveColor() ?: 0

                    val colorHex = badgeData.textColorConfig?.resolveColor() ?: 0

                    val span = BadgeSpan(
                        type,
                        colorHex,
                        padding = AppContextHolder.mContext.resources.getDimensionPixelSize(
                            R.dimen.sushi_spacing_micro
                        )
                    )

                    // The start offset is read after the two spaces are appended, so the badge
                    // span covers only the badge value and not the gap.
                    val start = this.length
                    this.append(badgeData.value)
                    // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the span's start joins the
                    // badge, while text appended after it does not.
                    this.setSpan(span, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }

            // Wrapping in SpannedString freezes the builder's contents, badge span included, for
            // the TextData.
            val titleData = TextData(
                SpannedString(titleText),
                AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                AppContextHolder.getColor(R.color.textColorPrimary),
                fontWeight = 600
            ).apply {
                layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_extra,
                    marginStart = R.dimen.sushi_spacing_extra
                )
            }

            val subtitleData = TextData(
                subSection?.subtitle?.toString() ?: "",
                AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                AppContextHolder.getColor(R.color.textColorSecondaryVariant),
                fontWeight = 400
            ).apply {
                layoutConfigData = LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_extra,
                    marginEnd = R.dimen.sushi_spacing_extra,
                    paddingTop = R.dimen.sushi_spacing_micro
                )
            }

            // The raw subsection title is used as the row id, so two subsections with the same
            // title give rows with the same id.
            LeftImageWithTitleAndSubtitleData(
                id = title,
                image = imageData,
                title = titleData,
                subTitle = subtitleData,
                deeplink = subSection?.deeplink,
                isArrowVisible = true
            ).apply {
                layoutConfigData = LayoutConfigData(paddingBottom = R.dimen.sushi_spacing_extra)
                val subsectionInset = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                // Without a resolvable subsection bgColor, the row uses colorPrimary; corners and
                // insets are the same femto size as the action rows.
                bgConfigData = BgConfigData(
                    bckColor = subSection?.bgColor?.resolveColor() ?: AppContextHolder.getColor(R.color.colorPrimary),
                    cornerRadius = R.dimen.sushi_spacing_femto,
                    insets = listOf(subsectionInset, subsectionInset, subsectionInset, subsectionInset)
                )
            }.let { item ->
                growBusinessSubsectionsList.add(item)
                growBusinessSubsectionsList.add(
                    SpaceVRModel(
                        AppContextHolder.getColor(R.color.colorSecondaryVariant),
                        AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                    )
                )
            }
        }

        // A null section title becomes empty text, so the grow-business block is still added with
        // a blank heading.
        val sectionTitle = TextData(
            growBusinessSection.title ?: "",
            AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_600),
            AppContextHolder.mContext.resources.getColor(
                R.color.textColorPrimary,
                AppContextHolder.mContext.theme
            ),
            fontWeight = 600
        ).apply {
            layoutConfigData = LayoutConfigData(
                paddingTop = R.dimen.spacing_secondary_large,
                paddingBottom = R.dimen.spacing_secondary_large,
                paddingStart = R.dimen.sushi_spacing_base,
                paddingEnd = R.dimen.sushi_spacing_base
            )
        }

        itemsList.add(
            GrowBusinessSectionData(
                "grow_your_business",
                sectionTitle,
                growBusinessSubsectionsList
            ).apply {
                layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_base,
                    marginBottom = R.dimen.sushi_spacing_loose
                )
            }
        )
    }

    // This transparent spacer is added on every call, whatever the response holds, so the list
    // always ends with a loose-sized gap.
    itemsList.add(
        SpaceVRModel(
            AppContextHolder.mContext.resources.getColor(
                R.color.color_transparent,
                AppContextHolder.mContext.theme
            ), AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
        )
    )
    // storiesAvailable is true only when the stories list exists and is non-empty; a null or empty
    // list stores false.
    AppPreferences.storiesAvailable = response.assets?.stories?.let { stories ->
        stories.size > 0
    } ?: false
    // The pulsing flag depends only on hasUnseenStories, so available stories with none unseen
    // give storiesAvailable true and isStoriesCirclePulsing false.
    AppPreferences.isStoriesCirclePulsing = response.assets?.stories?.let { hasUnseenStories(it) } ?: false


}
