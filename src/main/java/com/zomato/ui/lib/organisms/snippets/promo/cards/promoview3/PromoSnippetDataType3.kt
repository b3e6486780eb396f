package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.Voucher

/**
 * This object represents the data of promo snippet type 3
 */
data class PromoSnippetDataType3(

        @SerializedName("top_container")
        @Expose
        val topContainer: PromoType3TopContainer? = null,

        @SerializedName("bottom_container")
        @Expose
        var bottomContainer: PromoType3BottomContainer? = null,

        @SerializedName("more_details")
        @Expose
        val voucher: Voucher? = null,

        // Local data, not serialized
        val position: Int? = null,

        var showLoader: Boolean? = null,

        val isAccordionChild: Boolean? = null,

        val shouldApplyBottomPadding: Boolean? = null,


        var rebinded: Boolean = false,

        @SerializedName("click_action")
        @Expose
        var actionItemData: ActionItemData? = null,

        @SerializedName("border_color")
        @Expose
        var borderColor: ColorData? = null
) : BaseTrackingData(), SnippetItem, PromoCardData
