/*
 * Base list item for info cards that Gson fills from JSON; it has no constructor properties and
 * ignores every field on parcel, so an unparceled copy comes back with all fields null.
 */
package com.application.services.partner.base.viewrenderers.growthcard

import android.os.Parcelable
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
open class InfoCardData : Parcelable, ListItem {

    @SerializedName("id")
    @Expose
    @IgnoredOnParcel
    var id: String?=null

    @SerializedName("main_body")
    @Expose
    @IgnoredOnParcel
    var mainBody: GrowthCardMainBody?=null

    @SerializedName("footer")
    @Expose
    @IgnoredOnParcel
    var footer: List<GrowthCardFooter>?=null

    @SerializedName("deeplink")
    @Expose
    @IgnoredOnParcel
    var deeplink: String?=null

    @JvmField
    @IgnoredOnParcel
    var layoutConfig: LayoutConfigData? = null

    /**
     * Takes the id, else the main body title, else the hash code as a string; a card with a null
     * id and title "Sale" gets "Sale", so cards without ids but with equal titles get equal stable
     * ids.
     */
    final override fun getStableId() = id ?: mainBody?.title ?: hashCode().toString()
}
