/*
 * Models one order from the server response, turns it into a single OrderUIData row for a snippet
 * list, and carries it across Android Parcels. Gson fills the annotated fields, and the three
 * trailing configs go to BaseSnippetConfig, where buildUiData reads them for search, corner radius
 * and background colour. The snippet curator builds child rows both for the order's items and for
 * its alert items. Parceling writes and reads the fields in one fixed order, and nests
 * OrderAlertConfig and OverLayConfig inline through their own creators.
 */
package com.application.services.partner.order.models.orders

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.ui.snippet.model.BorderConfig
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.SearchConfig
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.SpacingConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.customviews.ZigzagLayoutData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.SearchData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Equality and hashing below cover only the eight JSON fields, so two orders that differ only in
 * search, border or background config are equal.
 */
class OrderMain(

    @Expose
    @SerializedName("order_id")
    val orderId : String,

    @Expose
    @SerializedName("parent_tab_id")
    val parentTabId : String?,

    @Expose
    @SerializedName("items")
    val results : List<GenericSnippetData>?,

    @Expose
    @SerializedName("next_refresh_millis")
    val nextRefreshMillis : Long?,

    @Expose
    @SerializedName("created_at_millis")
    val createdAtMillis : Long?,

    @Expose
    @SerializedName("tags")
    val tags: List<String>?,

    @Expose
    @SerializedName("alert_config")
    val alertConfig: OrderAlertConfig?,

    @Expose
    @SerializedName("overlay_config")
    val overLayConfig: OverLayConfig?,

    searchConfig: SearchConfig? = null,
    borderConfig: BorderConfig? = null,
    bgColor: ColorConfig? = null,

    ): BaseSnippetConfig(bgColor = bgColor, borderConfig = borderConfig, searchConfig = searchConfig), SnippetListBuilder {

    /**
     * Each order becomes exactly one list item; helper, parser and data are not used.
     */
    override suspend fun buildSnippetItems(
        helper: SnippetCuratorHelper,
        parser: MarkdownParser,
        data: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> {

        return listOf(buildUiData(snippetCurator))
    }

    /**
     * Builds the row without changing this object. Missing values fall back: sortTimeStamp becomes
     * 0 when createdAtMillis is null, searchData becomes a SearchData keyed by orderId, the corner
     * radius becomes R.dimen.corner_radius when either borderConfig or its cornerRadius is null,
     * and the colour becomes the theme's colorPrimary. Resource lookups go through
     * AppContextHolder.mContext, so it must be set before this runs.
     */
    suspend fun buildUiData( snippetCurator: SnippetCurator ) : OrderUIData {

        return OrderUIData(
            childDataList = snippetCurator.buildOrderItems(orderId, results),
            orderId = orderId,
            tabId = parentTabId,
            tags = tags.orEmpty(),
            sortTimeStamp = createdAtMillis ?: 0,
            overLayConfig = overLayConfig?.getData(snippetCurator),
            alertConfig = alertConfig?.run{

                // The alert's items are built with the order's own orderId, so alert rows and the
                // order's rows share the same id.
                OrderUIData.AlertConfig(
                    alertType = alertType,
                    alertUIList = snippetCurator.buildOrderItems(orderId, this.items),
                    zigzagData = if(shouldClipZigZag){

                        // Only a clipped alert gets zigzag data. Its height is the spacing_less
                        // dimension and its width is sushi_spacing_micro, both read in pixels by
                        // getDimension.
                        ZigzagLayoutData(
                            height = AppContextHolder.mContext.resources.run {
                                getDimension(R.dimen.spacing_less)
                            },
                            width = AppContextHolder.mContext.resources.run {
                                getDimension(R.dimen.sushi_spacing_micro)
                            },
                        )

                    }else{
                        null
                    },
                )

            },
            searchData = searchConfig?.run { this.toSearchData() } ?: SearchData(searchId = orderId),
            bgConfigData = BgConfigData(
                cornerRadius = borderConfig
                    ?.run { cornerRadius?.let { SpacingConfig.getDimenForIndex(it) } } ?: R.dimen.corner_radius,
                bckColor = bgColor?.resolveColor()
                    ?: AppContextHolder.mContext.resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme)
            )
        )
    }

    // Extras
    override fun describeContents(): Int = 0

    /**
     * Reference equality is checked first as a shortcut; anything that is not an OrderMain,
     * including null, is unequal.
     */
    override fun equals(other: Any?): Boolean {


        if (this === other) return true

        if( other is OrderMain ) {

            return this.orderId == other.orderId &&
                    this.parentTabId == other.parentTabId &&
                    this.results == other.results &&
                    this.nextRefreshMillis == other.nextRefreshMillis &&
                    this.createdAtMillis == other.createdAtMillis &&
                    this.tags == other.tags &&
                    this.alertConfig == other.alertConfig &&
                    this.overLayConfig == other.overLayConfig

        }else
            return false

    }

    /**
     * Mixes the same eight fields as equals, in the same order, with each step computing result =
     * 31 * result + the field's hash, using 0 for null. For an order with only orderId set, the
     * result is orderId.hashCode() times 31 to the seventh power, with Int overflow wrapping.
     */
    override fun hashCode(): Int {

        var result = 0
        result = 31 * result + orderId.hashCode()
        result = 31 * result + (parentTabId?.hashCode() ?: 0)
        result = 31 * result + (results?.hashCode() ?: 0)
        result = 31 * result + (nextRefreshMillis?.hashCode() ?: 0)
        result = 31 * result + (createdAtMillis?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (alertConfig?.hashCode() ?: 0)
        result = 31 * result + (overLayConfig?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String =
        "OrderMain(orderId=$orderId, parentTabId=$parentTabId, results=$results, nextRefreshMillis=$nextRefreshMillis, createdAtMillis=${createdAtMillis}, tags=$tags, alertConfig=$alertConfig, overLayConfig=$overLayConfig)"


    /**
     * Each nullable value is preceded by an int flag, 0 for null and 1 for present.
     * createFromParcel reads the same sequence, so any field added here must be added at the same
     * position there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(orderId)
        out.writeString(parentTabId)
        if (results == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(results.size)
            for (item in results) {
                out.writeParcelable(item, flags)
            }
        }
        // apply only names the value this. The Long is written after its flag, so a missing time
        // is not confused with 0.
        nextRefreshMillis.apply {
            if(this==null) out.writeInt(0) else{
                out.writeInt(1)
                out.writeLong(this)
            }
        }
        createdAtMillis.apply {
            if(this==null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeLong(this)
            }
        }
        // writeStringList handles a null list itself, so tags need no flag, and
        // createStringArrayList reads it back as null.
        out.writeStringList(tags)
        alertConfig.apply {
            if(this==null) out.writeInt(0) else{
                out.writeInt(1)
                // The nested config is written inline through its own writeToParcel rather than
                // writeParcelable, so no class name is stored and the reader calls
                // OrderAlertConfig.CREATOR directly.
                this.writeToParcel(out,flags)
            }
        }
        overLayConfig.apply {
            if(this==null) out.writeInt(0) else{
                out.writeInt(1)
                this.writeToParcel(out,flags)
            }
        }
        // The inherited configs that buildUiData reads
        out.writeParcelable(searchConfig, flags)
        out.writeParcelable(borderConfig, flags)
        out.writeParcelable(bgColor, flags)


    }

    companion object CREATOR : Parcelable.Creator<OrderMain> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(inp: Parcel): OrderMain {
            // The non-null assertion throws if orderId was written as null.
            val aT = inp.readString()!!
            val pTI = inp.readString()
            val hasItems = inp.readInt()

            val parsedItems =
                if(hasItems == 0) null
                else {
                    val itemsSize = inp.readInt()
                    ArrayList<GenericSnippetData?>(itemsSize).also {
                        for (i in 0 until itemsSize) {
                            // Items are loaded with this class's class loader, and the unchecked
                            // cast below passes null entries through unchanged.
                            it.add(inp.readParcelable(OrderMain::class.java.classLoader))
                        }
                    }
                }

            // Each flag is read just before its value, in the writer's flag-then-long order.
            val nRT =
                if(inp.readInt() == 0) null
                else inp.readLong()

            val cTM =
                if(inp.readInt() == 0) null
                else inp.readLong()

            val parsedTags = inp.createStringArrayList()

            val alertConfig =
                if(inp.readInt() == 0) null
                else OrderAlertConfig.CREATOR.createFromParcel(inp)

            val overLayConfig =
                if(inp.readInt() == 0) null
                else OverLayConfig.CREATOR.createFromParcel(inp)

            // The three inherited configs come last, each read with its own type's class loader; a
            // null written by writeParcelable reads back as null.
            val searchConfig = inp.readParcelable<SearchConfig>(SearchConfig::class.java.classLoader)
            val borderConfig = inp.readParcelable<BorderConfig>(BorderConfig::class.java.classLoader)
            val bgColor = inp.readParcelable<ColorConfig>(ColorConfig::class.java.classLoader)

            return OrderMain(
                orderId = aT,
                parentTabId = pTI,
                results = parsedItems as List<GenericSnippetData>?,
                nextRefreshMillis = nRT,
                createdAtMillis = cTM,
                tags = parsedTags,
                alertConfig = alertConfig,
                overLayConfig = overLayConfig,
                searchConfig = searchConfig,
                borderConfig = borderConfig,
                bgColor = bgColor,
            )

        }

        override fun newArray(size: Int): Array<OrderMain?> = arrayOfNulls(size)
    }

}
