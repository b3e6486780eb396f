/*
 * Data for a collapsible timeline card wraps a TimelineDataType1 with a header, footer, bottom
 * separator, background colour, corner radii and border, and it reports its own impression. A
 * caller that checks shouldTrack before calling trackImpression tracks the impression once,
 * because trackImpression flips isTracked and shouldTrack then turns false. Events are sent from a
 * coroutine on the Default dispatcher, and only trackingDataList is sent. The other tracking lists
 * are carried in the class but not read here.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.ImpressionTrackable as CertificateStore
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterType2
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Header
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

import java.io.Serializable

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The defaults make this card start expanded and not collapsible, while TimelineDataType1 defaults
 * is_expanded to false.
 */
data class TimelineDataType2(

    @Expose
    @SerializedName("is_collapsible")
    private var isCollapsible: Boolean? = false,

    @Expose
    @SerializedName("is_expanded")
    private var isExpanded: Boolean? = true,

    @Expose
    @SerializedName("header")
    private val header: Header? = null,

    @Expose
    @SerializedName("footer")
    private val footer: FooterType2? = null,

    @Expose
    @SerializedName("content")
    private val content: TimelineDataType1? = null,

    @Expose
    @SerializedName("bottom_separator")
    private val bottomSeparator: SnippetConfigSeparatorType? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    val spacingConfiguration: Spacing? = null,

    @Expose
    @SerializedName("tracking_data")
    override val trackingDataList: List<TrackingData>? = null,

    val cleverTapTrackingDataList: List<TrackingData>? = null,

    val appsFlyerTrackingDataList: List<TrackingData>? = null,

    val firebaseTrackingList: List<TrackingData>? = null,

    override var isTracked: Boolean = false,

    val appsEventMetaDataList: List<TrackingData>? = null,

    override var bottomRadius: Float? = null,

    override var topRadius: Float? = null,

    val firestoreTrackingList: List<TrackingData>? = null,

    override var border: Border? = null,

) : CustomRecyclerViewData(16),
    Serializable,
    UiTrackingData,
    BackgroundColorProvider,
    SpacingWrapper,
    SnippetItem,
    BackgroundItem,
    Measurable,
    CertificateStore {
    override fun getSpacingData(): Spacing? = spacingConfiguration


    // Neither click tracking nor impression tracking is ever disabled for this snippet.
    override fun disableClickTracking(): Boolean = false

    override fun disableImpressionTracking(): Boolean = false

    // Returns true until trackImpression runs. Because isTracked is a constructor property, copy()
    // carries its current value over to the new instance.
    override fun shouldTrack(): Boolean = !isTracked

    override fun trackImpression(position: Int) {
        // The flag is set before the provider is checked, so a missing provider or a null list
        // still counts as tracked and no later call retries.
        isTracked = true
        com.facebook.internal.security.SharedAppState.uiInitProvider?.let { trackingProvider ->
            val tracker = trackingProvider.getTracker()
            trackingDataList?.let { list ->
                GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                    // The launch does not wait for the events, so trackImpression may return
                    // before they are sent.
                    tracker?.trackEvents(list, "impression", null)
                }
            }
        }
    }
}
