/*
 * Holds a line graph snippet parsed from JSON using the Gson field names, turns it into a list of
 * UI items, and carries it across a Parcel. buildSnippetItems passes this whole object, with the
 * layout config, helper and parser, to LineGraphSnippetType2ItemsBuilder and wraps what comes back
 * in one card whose background depends on bgColor. writeToParcel and CREATOR.createFromParcel
 * mirror each other field by field. Item entries are written inline through
 * LineGraphSnippetType2ItemData's own writeToParcel, so the two files must change together.
 */
package lorvabex.pages.analytics.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class LineGraphSnippetType2Data(
    @Expose @SerializedName("bg_color") val bgColor: ColorConfig?,
    @Expose @SerializedName("top_container") val topContainerData: TopContainerData?,
    @Expose @SerializedName("bottom_container") val bottomContainerData: BottomContainerData?,
    @Expose @SerializedName("items") val items: List<LineGraphSnippetType2ItemData?>?,
) : Parcelable, SnippetListBuilder {
    /**
     * Runs on Dispatchers.Default and always returns exactly one CardContainerData. The card's id
     * is the top container title value, so the id is null when topContainerData or its title is
     * null. bottomContainerData and items are not read here directly; they reach the UI only
     * through the builder, which receives this whole object.
     */
    override suspend fun buildSnippetItems(
        helper: SnippetCuratorHelper,
        parser: MarkdownParser,
        layoutConfig: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> = withContext(Dispatchers.Default) {
        buildList<ListItem> {
            // The graph items are built on a background dispatcher and wrapped in a single card
            val items = withContext(Dispatchers.Default) {
                LineGraphSnippetType2ItemsBuilder(this@LineGraphSnippetType2Data, layoutConfig, helper, parser)()
            }

            add(
                CardContainerData(
                    id = topContainerData?.title?.value, childDataList = items, elevation = AppContextHolder.getDimen(R.dimen.sushi_spacing_femto).toInt(),
                    layoutConfigData = SnippetCuratorHelper.getLayoutConfigData(),
                    bgConfigData = BgConfigData(
                        AppContextHolder.getColor(R.color.colorSecondaryVariant),
                        bgColor?.resolveColor() ?: AppContextHolder.getColor(R.color.colorPrimary),
                        R.dimen.sushi_spacing_pico,
                        R.dimen.sushi_spacing_macro
                    )
                )
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in this order: bgColor, topContainerData, bottomContainerData, then
     * items. The items list is a presence flag (0 for null, 1 otherwise), then its size, then for
     * each entry another flag followed by the entry's fields written inline with no class name.
     * For example, items = [A, null] writes 1, 2, 1, A's fields, 0; an empty list writes 1, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(this.bgColor, flags)
        out.writeParcelable(this.topContainerData, flags)
        out.writeParcelable(this.bottomContainerData, flags)
        if (this.items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.items.size)
            for (s in this.items) {
                if (s == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    s.writeToParcel(out, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LineGraphSnippetType2Data> {
        override fun createFromParcel(parcel: Parcel): LineGraphSnippetType2Data {
            // Reads in exactly the order writeToParcel wrote. The three container fields come back
            // via readParcelable with this class's class loader. Item entries are rebuilt directly
            // through LineGraphSnippetType2ItemData.CREATOR because they were written without a
            // class name.
            return LineGraphSnippetType2Data(
                parcel.readParcelable(
                    LineGraphSnippetType2Data::class.java.classLoader
                ),
                parcel.readParcelable(
                    LineGraphSnippetType2Data::class.java.classLoader
                ),
                parcel.readParcelable(
                    LineGraphSnippetType2Data::class.java.classLoader
                ),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<LineGraphSnippetType2ItemData?>(size)
                    for (i in 0 until size) {
                        list.add(
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                LineGraphSnippetType2ItemData.CREATOR.createFromParcel(parcel)
                            }
                        )
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<LineGraphSnippetType2Data?> {
            return arrayOfNulls(size)
        }
    }
}
