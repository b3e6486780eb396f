/*
 * A promo section row that passes its fields to PromoSectionRVData. It adds a shorter constructor
 * for carousel sections and takes its display text from the title.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.promos.curator.CuratorEventData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * isDisabled and isHidden default to true, and the secondary constructor passes neither, so
 * carousel sections built through it start disabled and hidden.
 */
class PromoRVData(itemId: String?,
                  title: SimpleStringModel?,
                  subTitle: SimpleStringModel?,
                  inputs: List<ListItem>?,
                  isDisabled: Boolean = true,
                  isHidden: Boolean = true,
                  curatorInfo: CuratorEventData? = null):
        PromoSectionRVData(itemId, title, subTitle, inputs,
                    isDisabled = isDisabled,
                    isHidden = isHidden,
                    curatorInfo = curatorInfo) {

    /** An intro carousel section: [promoList] its cards, [curatorEventData] its impression event. */
    constructor(
        title: SimpleStringModel?,
        subTitle: SimpleStringModel? = null,
        promoList: List<ListItem>?,
        curatorEventData: CuratorEventData?
    ) : this(itemId = null, title = title, subTitle = subTitle, inputs = promoList, curatorInfo = curatorEventData)
    /**
     * Here title is the inherited property; a null one displays as the text "null".
     */
    override fun getDisplayText(): String =
            title.toString()
}
