package com.application.services.partner.data.model.order

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The footer of the order instructions sheet, one snippet per state: neutral while some
 * instruction is still unanswered, negative when an answer asks for the negative footer, positive
 * otherwise (OrderInstructionViewModel.computeFooterState picks the state).
 *
 * The JSON keys ("neutral_state", "negative_state", "positive_state") are PLACEHOLDERS: the server
 * contract was not in the sources.
 */
class FooterStateConfig(
    @SerializedName("neutral_state")
    @Expose
    val neutralFooter: GenericSnippetData? = null,
    @SerializedName("negative_state")
    @Expose
    val negativeFooter: GenericSnippetData? = null,
    @SerializedName("positive_state")
    @Expose
    val positiveFooter: GenericSnippetData? = null
) : Parcelable {

    enum class FooterState {
        NEUTRAL_STATE,
        NEGATIVE_STATE,
        POSITIVE_STATE
    }

    /** The footer snippet configured for [state], or null when the server sent none. */
    fun footerFor(state: FooterState): GenericSnippetData? = when (state) {
        FooterState.NEUTRAL_STATE -> neutralFooter
        FooterState.NEGATIVE_STATE -> negativeFooter
        FooterState.POSITIVE_STATE -> positiveFooter
    }

    /**
     * The first item [snippetCurator] builds from the footer snippet of [state]; null when there
     * is no snippet for the state or the curator builds nothing from it.
     */
    suspend fun getFooterData(state: FooterState, snippetCurator: SnippetCurator): ListItem? {
        val footer = footerFor(state) ?: return null
        return snippetCurator.curate(listOf<GenericSnippetData?>(footer)).firstOrNull()
    }

    /** The same as [getFooterData]. */
    suspend fun createFooterSnippet(state: FooterState, snippetCurator: SnippetCurator): ListItem? =
        getFooterData(state, snippetCurator)

    /** Each snippet is written as a 0/1 presence flag followed by the snippet when present. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        for (footer in listOf(neutralFooter, negativeFooter, positiveFooter)) {
            if (footer == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                footer.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FooterStateConfig) return false
        return neutralFooter == other.neutralFooter &&
            negativeFooter == other.negativeFooter &&
            positiveFooter == other.positiveFooter
    }

    override fun hashCode(): Int {
        var result = neutralFooter?.hashCode() ?: 0
        result = 31 * result + (negativeFooter?.hashCode() ?: 0)
        result = 31 * result + (positiveFooter?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<FooterStateConfig> {
        private fun readFooter(parcel: Parcel): GenericSnippetData? =
            if (parcel.readInt() == 0) null else GenericSnippetData.CREATOR.createFromParcel(parcel)

        override fun createFromParcel(parcel: Parcel): FooterStateConfig {
            val neutral = readFooter(parcel)
            val negative = readFooter(parcel)
            val positive = readFooter(parcel)
            return FooterStateConfig(neutral, negative, positive)
        }

        override fun newArray(size: Int): Array<FooterStateConfig?> = arrayOfNulls(size)
    }
}
