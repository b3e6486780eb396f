/*
 * Holds overlay settings parsed from JSON and turns them into display data; it can also travel
 * between Android components as a Parcel. getData converts each text, icon and separator config
 * and hands the item list to SnippetCurator, suspending while it curates. writeToParcel and
 * CREATOR must agree on field order: a flag and count for the list, then the four configs, then a
 * flag and value for blurAlpha.
 */
package com.application.services.partner.order.models.orders

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.SeparatorConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OverLayConfig(
    @SerializedName("items") @Expose
    private val results:List<GenericSnippetData>?,
    @SerializedName("title") @Expose
    private val title: ZMTextConfig?,
    @SerializedName("subtitle") @Expose
    private val subtitle: ZMTextConfig?,
    @SerializedName("icon") @Expose
    private val icon: IconConfig?,
    @SerializedName("separator_config") @Expose
    private val separatorConfig: SeparatorConfig?,
    @SerializedName("blur_alpha") @Expose
    private val blurAlpha: Float?
) : Parcelable {
    /**
     * A missing title, subtitle, separator or icon stays null in the result, and results is passed
     * to curate even when it is null.
     */
    suspend fun getData(snippetCurator: SnippetCurator): OverlayConfigData {
        return OverlayConfigData(
            title = title?.toTextData(),
            subtitle = subtitle?.toTextData(),
            separatorData = separatorConfig?.toLineSeparatorData(),
            icon = icon?.toIconData(),
            blurAlpha = blurAlpha,
            topItems = snippetCurator.curate(results)
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        // A leading 0 marks a null list and 1 marks a present one, so an empty list is read back
        // as empty rather than null.
        if (results == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(results.size)
            for (v in results) {
                out.writeParcelable(v, flags)
            }
        }
        // writeParcelable accepts null, and these four values must be read back in this same
        // order.
        out.writeParcelable(title, flags)
        out.writeParcelable(subtitle, flags)
        out.writeParcelable(icon, flags)
        out.writeParcelable(separatorConfig, flags)
        // Uses the same 0/1 flag as results, because writeFloat cannot encode null.
        if (blurAlpha == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(blurAlpha)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OverLayConfig> = object : Parcelable.Creator<OverLayConfig> {
            override fun createFromParcel(`in`: Parcel): OverLayConfig {

                var results:ArrayList<GenericSnippetData>? = null
                // The flag is read before the count, matching writeToParcel; for example, a list
                // of two items was written as 1, then 2, then both items.
                if (`in`.readInt() != 0) {
                    val resultsLength = `in`.readInt()
                    results = ArrayList(resultsLength)

                    for (v in 0 until  resultsLength) {
                        // Each item and config is loaded with this class's class loader.
                        results.add(`in`.readParcelable(OverLayConfig::class.java.classLoader))
                    }
                }

                return OverLayConfig(
                    results = results,
                    title = `in`.readParcelable(OverLayConfig::class.java.classLoader),
                    subtitle = `in`.readParcelable(OverLayConfig::class.java.classLoader),
                    icon = `in`.readParcelable(OverLayConfig::class.java.classLoader),
                    separatorConfig = `in`.readParcelable(OverLayConfig::class.java.classLoader),
                    blurAlpha = if (`in`.readInt() == 0) null else `in`.readFloat()
                )
            }

            override fun newArray(size: Int): Array<OverLayConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
