/*
 * Holds a page description that Gson fills from JSON (title, two snippet lists, up to two buttons,
 * a string map, an orientation string and bottom text) and that can be passed between Android
 * components as a Parcelable. Instances come either from JSON or from fromOpenBottomSheetAction,
 * which copies an OpenBottomSheetAction field by field. writeToParcel and CREATOR.createFromParcel
 * must stay in lockstep: the same nine fields go in the same fixed order, and each nullable
 * object, list or map is preceded by an int presence flag. equals, hashCode and toString all cover
 * the same nine properties.
 */
package com.application.services.partner.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.SnippetData
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, but bottomText has no default, so Kotlin callers must pass it
 * explicitly, even if only as null.
 */
class GenericPageUIResponse(

    @Expose
    @SerializedName("page_title")
    val pageTitle: ZMTextConfig? = null,

    @Expose
    @SerializedName("closeable")
    val closeable: Boolean? = null,

    @Expose
    @SerializedName("snippets")
    val snippets: List<SnippetData>? = null,

    @Expose
    @SerializedName("results")
    val snippetList: List<GenericSnippetData?>? = null,

    @Expose
    @SerializedName(value = "primary_button", alternate = ["bottom_button"])
    val primaryButton: ZMButtonConfig? = null,

    @Expose
    @SerializedName("secondary_button")
    val secondaryButton: ZMButtonConfig? = null,

    @Expose
    @SerializedName("extra_data")
    val extraData: Map<String, String>? = null,

    @Expose
    @SerializedName("button_orientation")
    val buttonOrientation: String? = null,

    @Expose
    @SerializedName("bottom_text")
    val bottomText: ZMTextConfig?,
) : Parcelable {
    companion object {
        /**
         * buttonOrientation is a free string: nothing in this class checks it against these two
         * constants when parsing or parcelling.
         */
        const val BUTTON_ORIENTATION_VERTICAL = "vertical"
        const val BUTTON_ORIENTATION_HORIZONTAL = "horizontal"

        /**
         * Produces a page whose snippets is always null. Each entry of bottomSheetSnippets becomes
         * a GenericSnippetData with its layoutConfig and, as payload, its extraData. A null entry
         * yields a GenericSnippetData with both fields null rather than a null element, and a null
         * bottomSheetSnippets gives a null snippetList.
         */
        fun fromOpenBottomSheetAction(action: OpenBottomSheetAction): GenericPageUIResponse {
            // with(action) makes the unqualified names below resolve to the action's properties,
            // so pageTitle = pageTitle copies action.pageTitle.
            return with(action) {
                GenericPageUIResponse(
                    pageTitle = pageTitle,
                    closeable = closeable,
                    snippets = null,
                    snippetList = bottomSheetSnippets?.map { snippetData ->
                        GenericSnippetData(
                            layoutConfig = snippetData?.layoutConfig
                        ).apply {
                            // payload is assigned after construction inside apply, so
                            // GenericSnippetData must expose it as a mutable property.
                            payload = snippetData?.extraData
                        }
                    },
                    primaryButton = primaryButton,
                    secondaryButton = secondaryButton,
                    extraData = extraData,
                    buttonOrientation = buttonOrientation,
                    bottomText = bottomText
                )
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GenericPageUIResponse> =
            object : Parcelable.Creator<GenericPageUIResponse> {
                // Each nullable value is preceded by a presence flag (0 = null)
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): GenericPageUIResponse =
                    with(parcel) {
                        // Arguments are evaluated top to bottom, so the reads follow
                        // writeToParcel's order exactly. One missing or extra readInt shifts every
                        // later field; for example, closeable=true is stored as 1 then 1, and null
                        // as a single 0.
                        GenericPageUIResponse(
                            pageTitle = if (readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(this),
                            closeable = if (readInt() == 0) null else readInt() != 0,
                            snippets = if (readInt() == 0) {
                                null
                            } else {
                                // The element count follows the presence flag, mirroring the size
                                // written in writeToParcel.
                                val size = readInt()
                                val list = ArrayList<SnippetData?>(size)
                                repeat(size) {
                                    // Elements are read with readParcelable, which carries its own
                                    // class name and null marker, so this list needs no separate
                                    // per-item flag, unlike snippetList.
                                    list.add(readParcelable<SnippetData>(GenericPageUIResponse::class.java.classLoader))
                                }
                                // The cast, allowed by the @Suppress above, presents the
                                // ArrayList<SnippetData?> as the declared List<SnippetData>
                                // without checking the elements.
                                list as List<SnippetData>
                            },
                            snippetList = if (readInt() == 0) {
                                null
                            } else {
                                val size = readInt()
                                val list = ArrayList<GenericSnippetData?>(size)
                                repeat(size) {
                                    // Each element is preceded by its own 0/1 flag, matching the
                                    // per-item flag in writeToParcel, so null entries survive the
                                    // round trip.
                                    list.add(
                                        if (readInt() == 0) null else GenericSnippetData.CREATOR.createFromParcel(this)
                                    )
                                }
                                list
                            },
                            primaryButton = if (readInt() == 0) null else parcelableCreator<ZMButtonConfig>().createFromParcel(this),
                            secondaryButton = if (readInt() == 0) null else parcelableCreator<ZMButtonConfig>().createFromParcel(this),
                            extraData = if (readInt() == 0) {
                                null
                            } else {
                                val size = readInt()
                                // A LinkedHashMap keeps entries in parcel order, which is the
                                // iteration order of extraData when it was written.
                                val map = LinkedHashMap<String?, String?>(size)
                                repeat(size) {
                                    // Kotlin evaluates arguments left to right, so the first
                                    // string becomes the key and the second the value, matching
                                    // the key-then-value writes.
                                    map.put(readString(), readString())
                                }
                                map as Map<String, String>
                            },
                            buttonOrientation = readString(),
                            bottomText = if (readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(this)
                        )
                    }

                override fun newArray(size: Int): Array<GenericPageUIResponse?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares all nine properties by value; the list and map comparisons rely on the elements'
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericPageUIResponse) return false

        if (pageTitle != other.pageTitle) return false
        if (closeable != other.closeable) return false
        if (snippets != other.snippets) return false
        if (snippetList != other.snippetList) return false
        if (primaryButton != other.primaryButton) return false
        if (secondaryButton != other.secondaryButton) return false
        if (extraData != other.extraData) return false
        if (buttonOrientation != other.buttonOrientation) return false
        if (bottomText != other.bottomText) return false

        return true
    }

    /**
     * Combines the same nine properties as equals with the usual factor of 31, counting null as 0,
     * so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = pageTitle?.hashCode() ?: 0
        result = 31 * result + (closeable?.hashCode() ?: 0)
        result = 31 * result + (snippets?.hashCode() ?: 0)
        result = 31 * result + (snippetList?.hashCode() ?: 0)
        result = 31 * result + (primaryButton?.hashCode() ?: 0)
        result = 31 * result + (secondaryButton?.hashCode() ?: 0)
        result = 31 * result + (extraData?.hashCode() ?: 0)
        result = 31 * result + (buttonOrientation?.hashCode() ?: 0)
        result = 31 * result + (bottomText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GenericPageUIResponse(" +
                "pageTitle=$pageTitle, " +
                "closeable=$closeable, " +
                "snippets=$snippets, " +
                "snippetList=$snippetList, " +
                "primaryButton=$primaryButton, " +
                "secondaryButton=$secondaryButton, " +
                "extraData=$extraData, " +
                "buttonOrientation=$buttonOrientation, " +
                "bottomText=$bottomText" +
                ")"
    }

    /**
     * Writes fields in exactly the order createFromParcel reads them. Each nullable object, list
     * or map gets a leading int, 0 for null and 1 for present.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (pageTitle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pageTitle.writeToParcel(out, flags)
        }
        if (closeable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int: closeable=false writes 1 (present) and then 0.
            out.writeInt(if (closeable) 1 else 0)
        }
        if (snippets == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the elements so the reader can preallocate and loop the right
            // number of times.
            out.writeInt(snippets.size)
            for (snippet in snippets) {
                // writeParcelable records the element's class name along with its data, which is
                // why the reader passes a class loader.
                out.writeParcelable(snippet, flags)
            }
        }
        if (snippetList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(snippetList.size)
            for (data in snippetList) {
                // The per-item flag lets null entries in snippetList be written and restored as
                // nulls.
                if (data == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    data.writeToParcel(out, flags)
                }
            }
        }
        if (primaryButton == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            primaryButton.writeToParcel(out, flags)
        }
        if (secondaryButton == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            secondaryButton.writeToParcel(out, flags)
        }
        if (extraData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(extraData.size)
            for ((key, value) in extraData) {
                // Key then value, alternating, for each entry; the reader depends on this order.
                out.writeString(key)
                out.writeString(value)
            }
        }
        // Written without a presence flag, because writeString and readString carry null
        // themselves.
        out.writeString(buttonOrientation)
        if (bottomText == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bottomText.writeToParcel(out, flags)
        }
    }
}
