/*
 * Holds the server-sent parts of an empty-state screen (title, subtitle, primary button, image and
 * animation) and turns them into a NoContentViewStateData for display. Gson fills the fields from
 * their JSON keys, and the hand-written Parcelable code lets the object travel in a Parcel.
 * toViewStateData first converts each present part, then sets layout data on the title, subtitle
 * and button of the object it built. The parcel layout is a fixed sequence of presence flags and
 * payloads, so createFromParcel and writeToParcel must keep the same field order.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.uikit.utils.LayoutConfigData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ZMEmptyStateConfig(
    @Expose @SerializedName("title") private val title: ZMTextConfig? = null,
    @Expose @SerializedName("subtitle") private val subtitle: ZMTextConfig? = null,
    @Expose @SerializedName("primary_btn") private val primaryBtn: ZMButtonConfig? = null,
    @Expose @SerializedName("image") private val image: ZMImageConfig? = null,
    @Expose @SerializedName("animation") private val animation: ZMImageConfig? = null,
) : Parcelable {

    /**
     * Any config part that is absent stays null in the result, so only the parts that were set get
     * a layout.
     */
    fun toViewStateData(): NoContentViewStateData {
        val viewStateData = NoContentViewStateData(
            type = 11,
            title = title?.toTextData(),
            subTitle = subtitle?.toTextData(),
            primaryBtnData = primaryBtn?.toButtonData(),
            imageData = image?.toImageData(),
            animationData = animation?.toImageData(),
        )
        // Layout is set on the converted objects after construction, so it replaces whatever
        // layout toTextData put on them; the title gets the macro layout and the subtitle gets the
        // default one.
        viewStateData.title?.let {
            it.layoutConfigData = NoContentViewStateData.createMacroLayout()
        }
        viewStateData.subTitle?.let {
            it.layoutConfigData = NoContentViewStateData.createDefaultLayout()
        }
        viewStateData.primaryBtnData?.let {
            // Starts from the base margins and adds base horizontal and micro vertical padding,
            // centred; the padding values are dimension resource ids, not pixels.
            it.layoutConfigData = LayoutConfigData.createBaseMargins().apply {
                paddingStart = R.dimen.sushi_spacing_base
                paddingEnd = R.dimen.sushi_spacing_base
                paddingTop = R.dimen.sushi_spacing_micro
                paddingBottom = R.dimen.sushi_spacing_micro
                gravity = Gravity.CENTER
            }
        }

        return viewStateData
    }

    companion object CREATOR : Parcelable.Creator<ZMEmptyStateConfig> {
        /**
         * Each field is read as an int flag, where 0 means null and any other value means a nested
         * object follows; the reads run in argument order, which matches the write order of title,
         * subtitle, primary button, image, animation.
         */
        override fun createFromParcel(parcel: Parcel) = ZMEmptyStateConfig(
            title = if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
            subtitle = if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
            primaryBtn = if (parcel.readInt() == 0) null else parcelableCreator<ZMButtonConfig>().createFromParcel(parcel),
            image = if (parcel.readInt() == 0) null else parcelableCreator<ZMImageConfig>().createFromParcel(parcel),
            animation = if (parcel.readInt() == 0) null else parcelableCreator<ZMImageConfig>().createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<ZMEmptyStateConfig>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 1 flag comes before each present field and a lone 0 stands for null; for example, a
        // config with only a title writes 1, the title data, 0, 0, 0, 0.
        if (title != null) {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (subtitle != null) {
            out.writeInt(1)
            subtitle.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (primaryBtn != null) {
            out.writeInt(1)
            primaryBtn.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (image != null) {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (animation != null) {
            out.writeInt(1)
            animation.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

}
