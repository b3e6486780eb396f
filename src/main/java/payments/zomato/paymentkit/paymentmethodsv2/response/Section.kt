/*
 * One section of the payment methods list: title, subtitle, image URL, two optional banner
 * variants, a primary item list under data, and a second list under more_data with its own
 * more_data_text label.
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both banner fields may be present at once, since nothing here picks between banner and
 * banner_v2, and either list may be null rather than empty.
 */
class Section(
    @SerializedName("section_title")
    @Expose
    val title: String?,
    @SerializedName("banner")
    @Expose
    val bannerData: BannerData? = null,
    @SerializedName("banner_v2")
    @Expose
    val bannerDataV2: BannerDataV2? = null,
    @SerializedName("section_subtitle")
    @Expose
    val subTitle: String?,
    @SerializedName("section_image")
    @Expose
    val imageUrl: String?,
    @SerializedName("data")
    @Expose
    val sectionData: List<SectionDataItem>?,
    @SerializedName("more_data_text")
    @Expose
    val moreDataText: String?,
    @SerializedName("more_data")
    @Expose
    val moreData: List<SectionDataItem>?,
)
