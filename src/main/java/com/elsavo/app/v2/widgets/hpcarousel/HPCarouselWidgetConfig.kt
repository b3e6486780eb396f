/*
 * Holds the configuration for a home-page carousel widget: optional carousel data (items,
 * indicator styling and scroll behaviour), plus the view type and type name it reports to its
 * HPWidgetConfig base. The config and each nested type implement Parcelable by hand. Each
 * writeToParcel emits fields in a fixed order, putting an int presence flag before most nullable
 * values, and the matching CREATOR reads them back in that same order. Nested values are handled
 * by calling the child's writeToParcel or createFromParcel. Gson SerializedName annotations map
 * the indicator and scroll fields to capitalised JSON keys, and changing the field order on one
 * side only corrupts every later read.
 */
package com.elsavo.app.v2.widgets.hpcarousel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.data.ColorData

/**
 * With only carouselData given, the defaults make the config report view type 170 and the name
 * "hp_carousel_widget".
 */
class HPCarouselWidgetConfig(
    val carouselData: HPCarouselRvData? = null,
    val type: String = "hp_carousel_widget",
    val typeInt: Int = 170
) : HPWidgetConfig() {

    /** The carousel's data under the name its view reads. */
    val rvData: HPCarouselRvData?
        get() = carouselData

    override fun getViewType(): Int {
        return typeInt
    }

    override fun getTypeName(): String {
        return type
    }

    /**
     * Builds a new config around a fresh HPCarouselRvData that shares the same list, indicator and
     * scroll instances, so the copy is shallow. type and typeInt stay at their defaults, and this
     * instance is then passed to copyFrom on the new object.
     */
    override fun copy(): HPWidgetConfig {
        return HPCarouselWidgetConfig(carouselData = carouselData?.let {
            HPCarouselRvData(
                list = it.list,
                indicatorConfig = it.indicatorConfig,
                scrollConfig = it.scrollConfig
            )
        }).also {
            it.copyFrom(this) }
    }

    data class HPCarouselRvData(
        val list: List<HPCarouselDataItem>? = null,
        val indicatorConfig: IndicatorConfig? = null,
        val scrollConfig: ScrollConfig? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HPCarouselRvData> =
                object : Parcelable.Creator<HPCarouselRvData> {
                    override fun createFromParcel(source: Parcel): HPCarouselRvData {
                        val list: ArrayList<HPCarouselDataItem>?
                        if (source.readInt() == 0) {
                            list = null
                        } else {
                            val size = source.readInt()
                            list = ArrayList(size)
                            for (i in 0 until size) {
                                list.add(HPCarouselDataItem.CREATOR.createFromParcel(source))
                            }
                        }
                        // Kotlin evaluates arguments left to right, so the indicator flag is read
                        // before the scroll flag, which matches the order writeToParcel uses.
                        return HPCarouselRvData(
                            list,
                            if (source.readInt() == 0) null else IndicatorConfig.CREATOR.createFromParcel(
                                source
                            ),
                            if (source.readInt() == 0) null else ScrollConfig.CREATOR.createFromParcel(
                                source
                            ),
                        )
                    }

                    override fun newArray(size: Int): Array<HPCarouselRvData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun hashCode(): Int {
            // Null fields contribute 0, and each later field is added after multiplying the
            // running result by 31.
            var result = list?.hashCode() ?: 0
            result = 31 * result + (indicatorConfig?.hashCode() ?: 0)
            result = 31 * result + (scrollConfig?.hashCode() ?: 0)
            return result
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each nullable value is preceded by a 0/1 presence flag
            if (list == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The size follows the flag so the reader can preallocate and loop exactly that
                // many times; an empty list writes 1, 0 and reads back as an empty list, not null.
                dest.writeInt(list.size)
                for (item in list) {
                    item.writeToParcel(dest, flags)
                }
            }
            if (indicatorConfig == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                indicatorConfig.writeToParcel(dest, flags)
            }
            if (scrollConfig == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                scrollConfig.writeToParcel(dest, flags)
            }
        }
    }

    data class HPCarouselDataItem(
        val type: String? = null,
        val itemData: Any? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HPCarouselDataItem> =
                object : Parcelable.Creator<HPCarouselDataItem> {
                    override fun createFromParcel(source: Parcel): HPCarouselDataItem {
                        // readValue needs a class loader to rebuild non-platform types written by
                        // writeValue; the item class's own loader is used.
                        return HPCarouselDataItem(source.readString(), source.readValue(HPCarouselDataItem::class.java.classLoader))
                    }

                    override fun newArray(size: Int): Array<HPCarouselDataItem?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun hashCode(): Int {
            var result = type?.hashCode() ?: 0
            result = 31 * result + (itemData?.hashCode() ?: 0)
            return result
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            // writeValue tags the value with its type before the data, and it throws if itemData's
            // type is not one Parcel can write.
            dest.writeValue(itemData)
        }
    }

    data class IndicatorConfig(
        @SerializedName("SelectedColor")
        val selectedColor: ColorData? = null,
        @SerializedName("UnselectedColor")
        val unSelectedColor: ColorData? = null,
        @SerializedName("IsVisible")
        val isVisible: Boolean? = null,
        @SerializedName("Type")
        val type: String? = null,
        @SerializedName("MaxCount")
        val maxCount: Int? = null,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IndicatorConfig> =
                object : Parcelable.Creator<IndicatorConfig> {
                    override fun createFromParcel(source: Parcel): IndicatorConfig {
                        // The two colours are read as serialized objects in the order selected,
                        // then unselected, matching writeToParcel, and each is cast to ColorData.
                        return IndicatorConfig(
                            source.readSerializable() as ColorData?,
                            source.readSerializable() as ColorData?,
                            if (source.readInt() == 0) null else source.readInt() != 0,
                            source.readString(),
                            if (source.readInt() == 0) null else source.readInt(),
                            )
                    }

                    override fun newArray(size: Int): Array<IndicatorConfig?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(selectedColor)
            dest.writeSerializable(unSelectedColor)
            // A nullable Boolean takes two ints: false writes 1 then 0, true writes 1 then 1, and
            // null writes only 0. maxCount works the same way, so 5 writes 1, 5.
            if (isVisible == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(if (isVisible) 1 else 0)
            }
            dest.writeString(type)
            if (maxCount == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(maxCount)
            }
        }
    }

    data class ScrollConfig(
        @SerializedName("ShouldAutoScroll")
        var shouldAutoScroll: Boolean? = null,
        @SerializedName("Duration")
        val duration: Long? = null,
        @SerializedName("IsInfiniteScrollEnabled")
        val isInfiniteScrollEnabled: Boolean? = null,
        @SerializedName("LoopVideo")
        val loopVideo: Boolean? = null,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ScrollConfig> =
                object : Parcelable.Creator<ScrollConfig> {
                    override fun createFromParcel(source: Parcel): ScrollConfig {
                        return ScrollConfig(
                            if (source.readInt() == 0) null else source.readInt() != 0,
                            if (source.readInt() == 0) null else source.readLong(),
                            if (source.readInt() == 0) null else source.readInt() != 0,
                            if (source.readInt() == 0) null else source.readInt() != 0,
                        )
                    }

                    override fun newArray(size: Int): Array<ScrollConfig?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // shouldAutoScroll is a var, so it is copied to a local that Kotlin can smart-cast;
            // the null check and the written value then come from one read.
            val autoScroll = shouldAutoScroll
            if (autoScroll == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(if (autoScroll) 1 else 0)
            }
            // The duration is written as a long after its flag, and createFromParcel reads it with
            // readLong in the same position.
            if (duration == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(duration)
            }
            if (isInfiniteScrollEnabled == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(if (isInfiniteScrollEnabled) 1 else 0)
            }
            if (loopVideo == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(if (loopVideo) 1 else 0)
            }
        }
    }

    /**
     * Equality uses only carouselData (structural, since it is a data class), type and typeInt;
     * super.equals is not called, so base-class state is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPCarouselWidgetConfig) return false
        if (carouselData != other.carouselData) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false
        return true
    }

    /**
     * Hashes the same three fields that equals compares, so equal configs produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = carouselData?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String =
        "HPCarouselWidgetConfig(carouselData=$carouselData, type=$type, typeInt=$typeInt)"

    override fun describeContents() = 0

    /**
     * The order is presence flag and carousel data, then type, then typeInt, which is exactly the
     * order createFromParcel reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (carouselData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            carouselData.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPCarouselWidgetConfig> {
        /**
         * The !! on readString relies on writeToParcel always writing the non-null type; a null
         * string here would throw.
         */
        override fun createFromParcel(parcel: Parcel): HPCarouselWidgetConfig =
            HPCarouselWidgetConfig(
                if (parcel.readInt() == 0) null
                else HPCarouselRvData.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )

        /**
         * Returns an all-null array of the requested size for Parcel to fill.
         */
        override fun newArray(size: Int): Array<HPCarouselWidgetConfig?> = arrayOfNulls(size)
    }
}
