package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import android.app.Application
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextSnippetData
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.PaymentConstants
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.paymentmethods.model.data.ExpandableLinkingData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerDataV2
import payments.zomato.paymentkit.paymentmethodsv2.response.GetPaymentMethodsV3
import payments.zomato.paymentkit.paymentmethodsv2.response.Section
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.constructExpandedPaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeader
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.ExtraData
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooter
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.wallets.ZWalletWrapper

/**
 * Swaps the first element equal to oldElement; does nothing if none is found, and later duplicates
 * are left unchanged.
 */
fun <T> MutableList<T>.replaceInPlace(oldElement : T, newElement: T )
{
    val index = indexOf(oldElement)
    if (index != -1) {
        set(index, newElement)
    }
}

class PaymentOptionsListCurator(
    private val pageType: PaymentOptionsPageType,
    private val application: Application
) {

    // Properties
    var phoneNumber: String? = null
    var countryCode: String? = null
    var countryFlag: String? = null

    // Lazily-initialized properties for right icons
    private val rightIcon: String by lazy {
        // MANAGE shows the vertical 3-dot icon and SELECT shows the right chevron. Any other page
        // type falls back to the 3-dot icon. The icon is resolved once per curator.
        when (pageType) {
            PaymentOptionsPageType.MANAGE -> application.resources.getString(R.string.icon_font_3_dot_vertical)
            PaymentOptionsPageType.SELECT -> application.resources.getString(R.string.icon_font_chevron_right_large)
            else -> application.resources.getString(R.string.icon_font_3_dot_vertical)
        }   
    }

    // Corner radius for all payment options
    val cornerRadius: Float = ResourceUtils.getDimension(
        R.dimen.dimen_16
    )

    /**
     * Adds a banner section
     */
    private fun addBannerItem(
        list: ArrayList<PaymentMethodViewItem>,
        id: Long,
        bannerData: BannerData?
    ) {

        // BannerData is rebuilt rather than reused so that it carries the section id and a fixed
        // 3.5 aspect ratio.
        bannerData?.let {
            list.add(
                PaymentMethodViewItem.BannerItem(
                    BannerData(
                        id = id,
                        aspectRatio = 3.5f,
                        title = it.title,
                        subtitle = it.subtitle,
                        subtitleSubtext = it.subtitleSubtext,
                        subtitleSubtextColour = it.subtitleSubtextColour,
                        bgImageUrl = it.bgImageUrl,
                        bottomSheetResponseWrapper = it.bottomSheetResponseWrapper
                    )
                )
            )
        }
    }

    private fun addBannerItemV2(
        list: ArrayList<PaymentMethodViewItem>,
        id: Long,
        bannerData: BannerDataV2?
    ) {
        // The caller's BannerDataV2 is mutated in place to carry the section id before it is
        // wrapped. A null banner adds nothing.
        bannerData?.id = id
        bannerData?.let {
            list.add(
                PaymentMethodViewItem.BannerItemV2(
                    bannerData
                )
            )
        }
    }

    /**
     * Adds a section data to the list
     */
    private fun addSectionDataItems(
        list: ArrayList<PaymentMethodViewItem>,
        sectionData: List<SectionDataItem>,
        sectionTitle: String,
        sectionId: Long,
        isExpandedItem: Boolean = false
    ) {
        // Iterate through each item in the section data list
        for ((index, item) in sectionData.withIndex()) {
            // Determine whether to show divider and clip bottom
            val shouldClipBottom = index == sectionData.size - 1 && !isExpandedItem
            val shouldShowDivider = !shouldClipBottom
            val shouldClipTopBottom = !shouldClipBottom

            // Handle payment method object
            item.paymentMethodObject?.let {
                list.add(
                    getViewItemForSubtype(
                        it,
                        item.action,
                        sectionTitle,
                        shouldShowDivider,
                        shouldClipBottom,
                        shouldClipTopBottom
                    )
                )
            }
            // Handle card data
            item.card?.let {
                list.add(
                    PaymentMethodViewItem.PaymentOptionItem(
                        PaymentOption(
                            id = it.cardId.toLong(),
                            imageUrl = it.imageUrl,
                            title = it.cardName,
                            subtitle = it.subtitle,
                            subtitleColour = it.subtitleColor,
                            description = it.description,
                            descriptionColour = it.descriptionColor,
                            rightIcon = rightIcon,
                            status = it.status == 1,
                            optionType = PaymentOptionType.CARD,
                            refreshingLoader = false,
                            action = item.action,
                            optionObject = it,
                            subtitle2 = null,
                            subtitle2Colour = null,
                            sectionTitle = sectionTitle,
                            extraData = ExtraData(
                                tokenisationInfoData = it.tokenisationInfoData()
                            ),
                            shouldShowDivider = shouldShowDivider,
                            shouldClipTopBottom = shouldClipTopBottom,
                            shouldClipBottom = shouldClipBottom,
                            cornerRadius = cornerRadius,
                            contentDescription = it.contentDescription
                        )
                    )
                )
            }

            // Handle bank data
            item.bank?.let {
                list.add(
                    PaymentMethodViewItem.PaymentOptionItem(
                        PaymentOption(
                            id = it.id.toLong(),
                            imageUrl = it.imageUrl,
                            title = it.name,
                            subtitle = it.subtitle,
                            subtitleColour = it.subtitleColor,
                            description = it.description,
                            descriptionColour = it.descriptionColor,
                            rightIcon = rightIcon,
                            status = it.status == 1,
                            optionType = PaymentOptionType.BANK,
                            refreshingLoader = false,
                            action = item.action,
                            optionObject = it,
                            sectionTitle = sectionTitle,
                            shouldShowDivider = shouldShowDivider,
                            shouldClipTopBottom = shouldClipTopBottom,
                            shouldClipBottom = shouldClipBottom,
                            cornerRadius = cornerRadius,
                            contentDescription = it.contentDescription
                        )
                    )
                )
            }

            // Handle wallet data
            item.wallet?.let {
                list.add(
                    PaymentMethodViewItem.PaymentOptionItem(
                        PaymentOption(
                            id = it.wallet_id.toLong(),
                            imageUrl = it.walletImage,
                            title = it.displayTextWithBalance,
                            subtitle = it.subtitle,
                            subtitleColour = it.subtitleColor,
                            description = it.description,
                            descriptionColour = it.descriptionColor,
                            rightIcon = getWalletRightIcon(it, item.action),
                            status = it.status == 1,
                            optionType = PaymentOptionType.WALLET,
                            refreshingLoader = false,
                            action = item.action,
                            optionObject = it,
                            sectionTitle = sectionTitle,
                            shouldShowDivider = shouldShowDivider,
                            shouldClipTopBottom = shouldClipTopBottom,
                            shouldClipBottom = shouldClipBottom,
                            cornerRadius = cornerRadius,
                            contentDescription = it.contentDescription
                        )
                    )
                )
            }

            // Handle UPI data
            item.upi?.let {
                list.add(
                    PaymentMethodViewItem.PaymentOptionItem(
                        PaymentOption(
                            id = it.upiId.toLong(),
                            imageUrl = it.imageUrl,
                            title = it.displayName.orEmpty(),
                            subtitle = it.subtitle,
                            subtitleColour = it.subtitleColor,
                            description = it.description,
                            descriptionColour = it.descriptionColor,
                            rightIcon = if (pageType == PaymentOptionsPageType.MANAGE) null else rightIcon,
                            status = it.status == 1,
                            optionType = PaymentOptionType.UPI,
                            refreshingLoader = false,
                            action = item.action,
                            optionObject = it,
                            sectionTitle = sectionTitle,
                            shouldShowDivider = shouldShowDivider,
                            shouldClipTopBottom = shouldClipTopBottom,
                            shouldClipBottom = shouldClipBottom,
                            cornerRadius = cornerRadius,
                            contentDescription = it.contentDescription
                        )
                    )
                )
            }

            // Handle UPI collect data
            item.upiCollect?.let {
                list.add(
                    PaymentMethodViewItem.PaymentOptionItem(
                        PaymentOption(
                            id = it.vpaID.toLong(),
                            imageUrl = it.imageUrl ?: "",
                            title = it.name ?: "",
                            subtitle = it.subtitle,
                            subtitleColour = it.subtitleColor,
                            description = it.description,
                            descriptionColour = it.descriptionColor,
                            rightIcon = rightIcon,
                            status = it.status == 1,
                            optionType = PaymentOptionType.UPI_COLLECT,
                            refreshingLoader = false,
                            action = item.action,
                            optionObject = it,
                            sectionTitle = sectionTitle,
                            shouldShowDivider = shouldShowDivider,
                            shouldClipTopBottom = shouldClipTopBottom,
                            shouldClipBottom = shouldClipBottom,
                            cornerRadius = cornerRadius,
                            contentDescription = it.contentDescription
                        )
                    )
                )
            }

            // Handle bank transfer data
            item.bankTransfer?.let {
                list.add(
                    PaymentMethodViewItem.PaymentOptionItem(
                        PaymentOption(
                            id = it.id.toLong(),
                            imageUrl = it.imageUrl,
                            title = it.name,
                            subtitle = it.subtitle,
                            subtitleColour = it.subtitleColor,
                            description = it.description,
                            descriptionColour = it.descriptionColor,
                            rightIcon = rightIcon,
                            status = it.status == 1,
                            optionType = PaymentOptionType.BANK_TRANSFER,
                            refreshingLoader = false,
                            action = item.action,
                            optionObject = it,
                            sectionTitle = sectionTitle,
                            shouldShowDivider = shouldShowDivider,
                            shouldClipTopBottom = shouldClipTopBottom,
                            shouldClipBottom = shouldClipBottom,
                            cornerRadius = cornerRadius,
                            contentDescription = it.contentDescription
                        )
                    )
                )
            }

            // Handle pay on delivery data
            item.payOnDelivery?.let {
                list.add(
                    PaymentMethodViewItem.PaymentOptionItem(
                        PaymentOption(
                            id = it.id.toLong(),
                            imageUrl = it.imageUrl,
                            title = it.displayName,
                            subtitle = it.subtitle,
                            subtitleColour = it.subtitleColor,
                            description = it.description,
                            descriptionColour = it.descriptionColor,
                            rightIcon = rightIcon,
                            status = it.status == 1,
                            optionType = PaymentOptionType.PAY_ON_DELIVERY,
                            refreshingLoader = false,
                            action = item.action,
                            optionObject = it,
                            sectionTitle = sectionTitle,
                            shouldShowDivider = shouldShowDivider,
                            shouldClipTopBottom = shouldClipTopBottom,
                            shouldClipBottom = shouldClipBottom,
                            cornerRadius = cornerRadius,
                            contentDescription = it.contentDescription
                        )
                    )
                )
            }
        }
    }

    /**
     * Adds a section footer to the list
     */
    private fun addSectionFooter(
        list: ArrayList<PaymentMethodViewItem>,
        id: Long,
        moreDataText: String?
    ) {

        // A blank or null text adds no footer and leaves the last row as it is.
        if (!moreDataText.isNullOrBlank()) {
            // Get the last item in the list
            val lastItem = list.lastOrNull()

            // Check if the last item is an expanded payment option
            if (lastItem is PaymentMethodViewItem.ExpandedPaymentOptionItem) {
                // Modify the properties of the last item
                lastItem.expandablePaymentOption.shouldClipBottom = false
                // A footer now sits below the last expanded option, so that option stops rounding
                // its bottom edge and shows a divider. This changes the existing item in place.
                lastItem.expandablePaymentOption.shouldShowDivider = true
            }

            // Add a section footer item to the list
            list.add(
                PaymentMethodViewItem.SectionFooterItem(
                    SectionFooter(
                        id,
                        moreDataText,
                        ResourceUtils.getDimension(R.dimen.dimen_16)
                    )
                )
            )
        }
    }


    private fun addSectionHeader(
        curatedList: ArrayList<PaymentMethodViewItem>,
        id: Long,
        title: String?,
        subTitle: String?,
        imageUrl: String?,
        rightIconString: String? = null,
        shouldShowTopPadding: Boolean? = false
    ) {
        // Check if imageUrl is not null or empty
        if (imageUrl.isNullOrEmpty().not()) {
            // Create ImageHeader item and add it to the curated list
            curatedList.add(
                PaymentMethodViewItem.ImageHeaderItem(
                    ImageHeader(
                        id = id,
                        imageUrl = imageUrl as String,
                        subtitle = subTitle,
                        rightIcon = rightIconString
                    )
                )
            )
        }
        // If imageUrl is null or empty, check if title is not null
        else if (title != null) {
            run {
                // Create TextHeaderV2 item and add it to the curated list
                curatedList.add(
                    PaymentMethodViewItem.TextHeaderItemV2(
                        TextHeaderV2(
                            id = id,
                            zTextRvData = TextSnippetData(
                                TextData3.factory.fromTextModel(
                                    textModel = TextData2(title),
                                    colorResource = R.color.sushi_grey_900,
                                    type = 55
                                ),
                                topRadius = cornerRadius
                            ),
                            subtitleData = subTitle,
                            rightIconData = IconTextData.create(
                                iconText = rightIconString
                            ),
                            highlightConfigData = PaymentsGlobalStore.paymentSdkCommunicator?.getAppConfig()?.highlightData
                        )
                    )
                )
            }
        }
    }

    /**
     * Creates an expanded list of payment method view items from a list of sections and a section ID.
     *
     * @param sections The list of sections to create the expanded list from.
     * @param sectionId The ID of the section to create the expanded list from.
     * @return An expanded list of payment method view items.
     */
    private fun createExpandedList(
        sections: List<Section>?, sectionId: Long
    ): ArrayList<PaymentMethodViewItem> {
        val list = ArrayList<PaymentMethodViewItem>()
        sections?.let {
            // The section is looked up by position: section ids are the 0-based order assigned in
            // curateList. An id outside the list throws IndexOutOfBoundsException.
            val section = it[sectionId.toInt()]
            addSectionHeader(
                list, sectionId, section.title, section.subTitle, section.imageUrl,
                application.resources.getString(R.string.icon_font_chevron_up_circle)
            )
            val sectionTitle = section.title.orEmpty()
            // isExpandedItem = true keeps the last visible row unclipped with a divider, because
            // the moreData rows follow directly below it.
            addSectionDataItems(
                list,
                section.sectionData ?: ArrayList(),
                sectionTitle,
                sectionId,
                isExpandedItem = true
            )
            // The moreData rows close the section, so the last of them clips its bottom.
            addSectionDataItems(
                list,
                section.moreData ?: ArrayList(),
                sectionTitle,
                sectionId
            )
        }
        return list
    }


    /**
     * Collects the items of a section that are to be removed.
     *
     * @param list      The list that collects the items to be removed.
     * @param item      The section header the removal starts from.
     * @param iterator  The iterator positioned after the section header.
     */
    private fun createRemovableItems(
        list: ArrayList<PaymentMethodViewItem>,
        item: PaymentMethodViewItem,
        iterator: Iterator<PaymentMethodViewItem>
    ) {
        list.add(item)
        while (iterator.hasNext()) {
            val viewItem = iterator.next()

            // Break if the item is a section title and has a different ID
            if (viewItem.isItemSectionTitle() && item.id != viewItem.id) {
                break
            }

            list.add(viewItem)
        }
    }


    /**
     * Creates a shrunken list of PaymentMethodViewItem from a list of Section and a sectionId.
     * If sections is null, returns an empty ArrayList of PaymentMethodViewItem.
     * If sections is not null, adds the section header and the SectionDataItem items to the list,
     * followed by a section footer when the section has more data text.
     * Returns the resulting list of PaymentMethodViewItem.
     *
     * @param sections  The list of Section to create the shrunken list from.
     * @param sectionId The id of the section to create the shrunken list from.
     * @return The shrunken list of PaymentMethodViewItem.
     */
    private fun createShrunkenList(
        sections: List<Section>?, sectionId: Long
    ): ArrayList<PaymentMethodViewItem> {
        val list = ArrayList<PaymentMethodViewItem>()
        sections?.let {
            // Uses the same positional lookup as createExpandedList. It relies on section ids
            // being list indices.
            val section = it[sectionId.toInt()]
            addSectionHeader(
                list, sectionId, section.title, section.subTitle, section.imageUrl
            )
            addSectionDataItems(
                list,
                section.sectionData ?: ArrayList(),
                section.title.orEmpty(),
                sectionId
            )
            // When there is footer text, the footer makes the last row unclipped. Without
            // moreDataText, the section ends on its last data row.
            addSectionFooter(list, sectionId, section.moreDataText)
        }
        return list
    }


    /**
     * Generates the right icon for a given subtype and action.
     * If expandable data exists for the subtype, returns the chevron-down-large icon.
     * If the page type is MANAGE, the action is null, and the subtype type is in the list of generic payment methods, returns null.
     * If none of the above conditions are met, returns the chevron-right-large icon.
     * @param subType The subtype to generate the right icon for.
     * @param action The action to generate the right icon for.
     * @return The generated right icon or null if no icon is generated.
     */
    private fun generateRightIcon(subType: Subtype, action: String?): String? {
        // An option carrying UPI-collect or wallet linking data always shows the down chevron.
        // UPI-collect data is checked first.
        return getExpandableData(subType)?.let {
            application.resources.getString(R.string.icon_font_chevron_down_large)
        }
            ?: if (pageType == PaymentOptionsPageType.MANAGE && action == null && PaymentConstants.GENERIC_PAYMENT_METHODS.contains(
                    subType.type
                )
            ) null
            else application.resources.getString(R.string.icon_font_chevron_right_large)
    }


    /**
     * Returns the expandable data for a given subtype.
     * If the subtype has an expandable linking data object for UPI collect, it returns that.
     * If the subtype has an expandable linking data object for wallet, it returns that.
     * If the subtype has no expandable linking data object, it returns null.
     * @param subType The subtype to get the expandable data for.
     * @return The expandable data or null if no data exists.
     */
    private fun getExpandableData(subType: Subtype): ExpandableLinkingData? {
        return subType.upiCollectLinkingData ?: subType.walletLinkingData
    }


    /**
     * Returns a list of refreshed ZWallet objects.
     *
     * This function takes a list of ZWallet.Container objects and returns a list of ZWallet objects.
     *
     * @param walletContainers the list of ZWallet.Container objects to get the refreshed ZWallet objects from.
     * @return the refreshed list of ZWallet objects.
     */
    private fun getRefreshedWalletsList(walletContainers: ArrayList<ZWallet.Container>): ArrayList<ZWallet> {
        return ArrayList<ZWallet>().apply {
            // Loop through each wallet container in the list.
            walletContainers.forEach { 
                // Add the wallet object to the refreshed wallets list.
                add(it.wallet)
            }
        }
    }



    /**
     * Returns the view item for a given subtype.
     * If the action is "link_wallet" or "add_vpa", returns an expanded payment option item.
     * Otherwise, returns a payment option item.
     *
     * @param subType The subtype to get the view item for.
     * @param action The action to get the view item for.
     * @param sectionTitle The section title to get the view item for.
     * @param shouldShowDivider Whether to show the divider to get the view item for.
     * @param shouldClipBottom Whether to clip the bottom to get the view item for.
     * @return The view item for the given subtype.
     */
    private fun getViewItemForSubtype(
        subType: Subtype,
        action: String?,
        sectionTitle: String?,
        shouldShowDivider: Boolean,
        shouldClipBottom: Boolean,
        shouldClipTopBottom: Boolean
    ): PaymentMethodViewItem {
        // Only these two actions produce an expandable inline-input row. Every other action
        // produces a plain option row.
        return if (action == "link_wallet" || action == "add_vpa") {
            PaymentMethodViewItem.ExpandedPaymentOptionItem(
                constructExpandedPaymentOption(
                    subType, action, countryCode, countryFlag, phoneNumber, sectionTitle,
                    shouldShowDivider, shouldClipTopBottom = shouldClipTopBottom, shouldClipBottom = shouldClipBottom,
                    cornerRadius = cornerRadius
                )
            )
        } else {
            PaymentMethodViewItem.PaymentOptionItem(
                PaymentOption(
                    id = subType.id!!,
                    imageUrl = subType.imageUrl,
                    title = subType.displayText,
                    subtitle = subType.subtitle,
                    subtitleColour = subType.subtitleColor,
                    description = subType.description,
                    descriptionColour = subType.descriptionColor,
                    rightIcon = generateRightIcon(subType, action = action),
                    status = subType.status == 1,
                    optionType = PaymentOptionType.PAYMENT_METHOD_OBJECT,
                    refreshingLoader = false,
                    action = action,
                    optionObject = subType,
                    sectionTitle = sectionTitle,
                    shouldShowDivider = shouldShowDivider,
                    shouldClipBottom = shouldClipBottom,
                    shouldClipTopBottom = shouldClipTopBottom,
                    cornerRadius = cornerRadius,
                    contentDescription = subType.contentDescription
                )
            )
        }

    }

    /**
     * Returns the right icon for a given wallet and action.
     * If the wallet type is "self", or the page type is MANAGE with a "ppi_wallet" wallet and the action "link_wallet",
     * returns the chevron-right-large icon.
     * Otherwise, if the page type is MANAGE, the recharge is not available and the wallet type is in the list of
     * not allowed wallets, returns null; else returns the default right icon.
     * @param wallet The wallet to get the right icon for.
     * @param action The action to get the right icon for.
     * @return The right icon or null if no icon is available.
     */
    private fun getWalletRightIcon(wallet: ZWallet, action: String?): String? {
        // Self wallets, and ppi_wallet being linked on the manage page, always show the right
        // chevron. Otherwise the page's default icon is used. The exception is a wallet on the
        // manage page with recharge unavailable and a type listed in REMOVE_NOT_ALLOWED_WALLETS,
        // which gets no icon.
        return if (wallet.type != "self" && (pageType != PaymentOptionsPageType.MANAGE || wallet.type != "ppi_wallet" || action != "link_wallet")) {
            if (pageType == PaymentOptionsPageType.MANAGE && wallet.rechargeAvailable == 0 && PaymentConstants.REMOVE_NOT_ALLOWED_WALLETS.contains(
                    wallet.type
                )
            ) null else rightIcon
        } else {
            application.resources.getString(R.string.icon_font_chevron_right_large)
        }
    }

    /**
     * Checks if this item is a section title.
     *
     * @return true if the item is a section title, false otherwise.
     */
    private fun PaymentMethodViewItem.isItemSectionTitle(): Boolean {
        return this is PaymentMethodViewItem.TextHeaderItemV2 || this is PaymentMethodViewItem.ImageHeaderItem
    }

    /**
     * Removes a section from the list of PaymentMethodViewItem.
     *
     * @param sectionId  The ID of the section to remove.
     * @return The index of the removed section in the list.
     */
    private fun MutableList<PaymentMethodViewItem>.removeSelectedSection(sectionId: Long): Long {
        // Starts at -1 and is overwritten with indexOf of every item visited. If the section
        // header is found, it ends as the header's index. If no header matches, it ends as the
        // index of the last item, or -1 on an empty list, and addAll at -1 then throws
        // IndexOutOfBoundsException.
        var removingItemIndex = -1
        val listToBeRemoved = ArrayList<PaymentMethodViewItem>()

        // Iterate through the list to find the section header with matching ID
        val viewItemsIterator = this.iterator()
        while (viewItemsIterator.hasNext()) {
            val viewItem = viewItemsIterator.next()
            // indexOf returns the first equal element, so this is the header's position only while
            // no earlier item compares equal to it. It is read before removeAll, so it is still
            // the pre-removal position, where the replacement block is inserted.
            removingItemIndex = this.indexOf(viewItem)
            if (viewItem.isItemSectionTitle() && viewItem.id == sectionId) {
                // The iterator has already passed the header, so createRemovableItems continues
                // from the next item. Everything up to the next differently-identified section header
                // becomes part of this section.
                createRemovableItems(listToBeRemoved, viewItem, viewItemsIterator)
                break
            }
        }

        // Remove all the items associated with the section from the list
        this.removeAll(listToBeRemoved)

        // Return the index of the removed section header
        return removingItemIndex.toLong()
    }


    // Curate the list of payment methods
    fun curateList(response: APIResponseContainer<GetPaymentMethodsV3>): List<PaymentMethodViewItem> {
        val curatedList = ArrayList<PaymentMethodViewItem>()

        // Iterate over the sections and add them to the curated list
        response.responseContainer?.sections?.let { sections ->
            var sectionId = 0L
            sections.forEach { section ->
                addSectionHeader(
                    curatedList,
                    sectionId,
                    section.title,
                    section.subTitle,
                    section.imageUrl
                )
                addBannerItem(curatedList, sectionId, section.bannerData)
                addBannerItemV2(curatedList,sectionId,section.bannerDataV2)
                addSectionDataItems(
                    curatedList,
                    section.sectionData ?: ArrayList(),
                    section.title ?: "",
                    sectionId
                )
                addSectionFooter(curatedList, sectionId, section.moreDataText)
                // The id is incremented even for sections that add no rows, so ids stay aligned
                // with positions in the sections list.
                sectionId++
            }
        }
        return curatedList
    }


    // Curate a new list with country data
    fun curateNewListWithCountryData(
        list: List<PaymentMethodViewItem>,
        countryISDCode: String?,
        countryFlag: String?
    ): List<PaymentMethodViewItem> {
        // The list is copied so the caller's list is never modified. Nested option objects are
        // shared and may still be modified in place.
        val curatedList = list.toMutableList()

        // Iterate over the list and find the expanded payment options
        curatedList.forEach { viewItem ->
            if (viewItem is PaymentMethodViewItem.ExpandedPaymentOptionItem) {
                val expandablePaymentOption = ExpandablePaymentOption(
                    id = viewItem.id,
                    submitText = viewItem.expandablePaymentOption.submitText,
                    parentDescriptionColor = viewItem.expandablePaymentOption.parentDescriptionColor,
                    expandableDescription = viewItem.expandablePaymentOption.expandableDescription,
                    expandableSubtitle = viewItem.expandablePaymentOption.expandableSubtitle,
                    expandableSubtitleColor = viewItem.expandablePaymentOption.expandableSubtitleColor,
                    descriptionImage = viewItem.expandablePaymentOption.descriptionImage,
                    showRefreshLoader = viewItem.expandablePaymentOption.showRefreshLoader,
                    regex = viewItem.expandablePaymentOption.regex,
                    showErrorMessage = viewItem.expandablePaymentOption.showErrorMessage,
                    errorMessage = viewItem.expandablePaymentOption.errorMessage,
                    countryFlag = countryFlag,
                    countryCode = countryISDCode,
                    action = viewItem.expandablePaymentOption.action,
                    inputDigits = viewItem.expandablePaymentOption.inputDigits,
                    status = viewItem.expandablePaymentOption.status,
                    imageUrl = viewItem.expandablePaymentOption.imageUrl,
                    title = viewItem.expandablePaymentOption.title,
                    type = viewItem.expandablePaymentOption.type,
                    paymentCategory = viewItem.expandablePaymentOption.paymentCategory,
                    showExpanded = viewItem.expandablePaymentOption.showExpanded,
                    showCountryFlag = viewItem.expandablePaymentOption.showCountryFlag,
                    inputText = viewItem.expandablePaymentOption.inputText,
                    inputHint = viewItem.expandablePaymentOption.inputHint,
                    parentDescription = viewItem.expandablePaymentOption.parentDescription,
                    parentSubtitleColor = viewItem.expandablePaymentOption.parentSubtitleColor,
                    parentSubtitle = viewItem.expandablePaymentOption.parentSubtitle,
                    sectionTitle = viewItem.expandablePaymentOption.sectionTitle,
                    shouldShowDivider = viewItem.expandablePaymentOption.shouldShowDivider,
                    shouldClipTop = viewItem.expandablePaymentOption.shouldClipTop,
                    shouldClipBottom = viewItem.expandablePaymentOption.shouldClipBottom,
                    cornerRadius = viewItem.expandablePaymentOption.cornerRadius,
                    strokeWidth = viewItem.expandablePaymentOption.strokeWidth,
                    shouldClipTopBottom = viewItem.expandablePaymentOption.shouldClipTopBottom
                )
                // The item is replaced while forEach iterates the same list. This is a set rather
                // than a structural change, so it does not trigger a
                // ConcurrentModificationException. The item is rebuilt with the new country flag
                // and ISD code and keeps every other field.
                curatedList.replaceInPlace(viewItem, PaymentMethodViewItem.ExpandedPaymentOptionItem(expandablePaymentOption))
            }
        }

        return curatedList
    }


    // Curate a new list with refreshed loader
    fun curateNewListWithRefreshLoader(
        list: List<PaymentMethodViewItem>,
        showRefreshLoader: Boolean
    ): List<PaymentMethodViewItem> {
        val curatedList = list.toMutableList()

        // Iterate over the list and find the wallet items to be refreshed
        curatedList.forEach { viewItem ->
            if (viewItem is PaymentMethodViewItem.PaymentOptionItem) {
                // Only enabled wallets flagged refreshWallet == 1 take the loader. The casts rely
                // on WALLET rows always holding a ZWallet.
                if (viewItem.paymentOption.optionType == PaymentOptionType.WALLET && (viewItem.paymentOption.optionObject as ZWallet).refreshWallet == 1 &&
                    (viewItem.paymentOption.optionObject as ZWallet).status == 1
                ) {
                    val paymentOption = PaymentOption(
                        id = viewItem.paymentOption.id,
                        imageUrl = viewItem.paymentOption.imageUrl,
                        title = viewItem.paymentOption.title,
                        subtitle = viewItem.paymentOption.subtitle,
                        subtitleColour = viewItem.paymentOption.subtitleColour,
                        description = viewItem.paymentOption.description,
                        descriptionColour = viewItem.paymentOption.descriptionColour,
                        rightIcon = viewItem.paymentOption.rightIcon,
                        status = !showRefreshLoader,
                        optionType = viewItem.paymentOption.optionType,
                        action = viewItem.paymentOption.action,
                        optionObject = viewItem.paymentOption.optionObject,
                        subtitle2 = viewItem.paymentOption.subtitle2,
                        shouldShowDivider = viewItem.paymentOption.shouldShowDivider,
                        subtitle2Colour = viewItem.paymentOption.subtitle2Colour,
                        sectionTitle = viewItem.paymentOption.sectionTitle,
                        refreshingLoader = showRefreshLoader,
                        shouldClipBottom = viewItem.paymentOption.shouldClipBottom,
                        shouldClipTop = viewItem.paymentOption.shouldClipTop,
                        shouldClipTopBottom = viewItem.paymentOption.shouldClipTopBottom,
                        cornerRadius = cornerRadius,
                        subtitleRightImageUrl = viewItem.paymentOption.subtitleRightImageUrl,
                        contentDescription = viewItem.paymentOption.contentDescription
                    )
                    curatedList.replaceInPlace(viewItem, PaymentMethodViewItem.PaymentOptionItem(paymentOption))
                }

            }
        }
        return curatedList
    }

    // Curate a new list with refreshed wallets
    fun curateNewListWithRefreshedWallets(
        list: List<PaymentMethodViewItem>, response: ZWalletWrapper.Container?
    ): List<PaymentMethodViewItem> {
        val curatedList = list.toMutableList()

        // If the response is not null
        if (response != null) {
            // Get the wallet containers from the response
            val walletContainers = response.walletWrapper.walletContainers

            // Get updated wallet list
            val updatedWalletList = getRefreshedWalletsList(walletContainers)

            // Iterate over the list and find the wallet items to be refreshed
            curatedList.forEach { viewItem ->
                if (viewItem is PaymentMethodViewItem.PaymentOptionItem) {
                    if (viewItem.paymentOption.optionType == PaymentOptionType.WALLET && (viewItem.paymentOption.optionObject as ZWallet).refreshWallet == 1 &&
                        (viewItem.paymentOption.optionObject as ZWallet).status == 1
                    ) {
                        // Find the updated wallet object
                        updatedWalletList.forEach { updatedWallet ->
                            if (updatedWallet.wallet_id.toLong() == viewItem.paymentOption.id) {
                                val wallet = viewItem.paymentOption.optionObject as ZWallet
                                // Balance and display text are written onto the existing ZWallet,
                                // so the old item's optionObject is changed as well.
                                wallet.run {
                                    balance = updatedWallet.balance
                                    displayTextWithBalance = updatedWallet.displayTextWithBalance
                                }
                                // Create a new payment option with updated details
                                val paymentOption = PaymentOption(
                                    id = wallet.wallet_id.toLong(),
                                    imageUrl = wallet.walletImage,
                                    title = wallet.displayTextWithBalance,
                                    subtitle = wallet.subtitle,
                                    subtitleColour = wallet.subtitleColor,
                                    description = wallet.description,
                                    descriptionColour = wallet.descriptionColor,
                                    rightIcon = viewItem.paymentOption.rightIcon,
                                    status = wallet.status == 1,
                                    optionType = PaymentOptionType.WALLET,
                                    action = viewItem.paymentOption.action,
                                    optionObject = wallet,
                                    shouldShowDivider = viewItem.paymentOption.shouldShowDivider,
                                    sectionTitle = viewItem.paymentOption.sectionTitle,
                                    refreshingLoader = false,
                                    shouldClipBottom = viewItem.paymentOption.shouldClipBottom,
                                    shouldClipTop = viewItem.paymentOption.shouldClipTop,
                                    shouldClipTopBottom = viewItem.paymentOption.shouldClipTopBottom,
                                    cornerRadius = cornerRadius,
                                    subtitleRightImageUrl = viewItem.paymentOption.subtitleRightImageUrl
                                )
                                // Replace the existing payment option with updated one
                                curatedList.replaceInPlace(
                                    viewItem, PaymentMethodViewItem.PaymentOptionItem(paymentOption)
                                )
                            }
                        }
                    }
                }
            }
        }
        return curatedList
    }

    // Expand the section in the list
    fun expandSection(
        sectionId: Long, list: List<PaymentMethodViewItem>, sections: List<Section>?
    ): List<PaymentMethodViewItem> {
        val curatedList = list.toMutableList()
        val removingIndex = curatedList.removeSelectedSection(sectionId)
        // The rebuilt block goes in at the position where the old header stood. With null
        // sections, the block is empty and the section just disappears.
        curatedList.addAll(removingIndex.toInt(), createExpandedList(sections, sectionId))
        return curatedList
    }

    // Shrink the section in the list
    fun shrinkSection(
        sectionId: Long, list: List<PaymentMethodViewItem>, sections: List<Section>?
    ): List<PaymentMethodViewItem> {
        val curatedList = list.toMutableList()
        val removingIndex = curatedList.removeSelectedSection(sectionId)
        curatedList.addAll(removingIndex.toInt(), createShrunkenList(sections, sectionId))
        return curatedList
    }
}
