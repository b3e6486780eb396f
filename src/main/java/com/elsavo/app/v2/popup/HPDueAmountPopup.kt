/*
 * Shows a bottom-sheet popup that reads a parcelled due-amount payload from its arguments and
 * fills a shared icon-card layout with a heading, a message, a red-linked composite call-to-action
 * and a second tappable card. onCreateView inflates the binding. onViewCreated then populates it,
 * gets the ExotelViewModel, and forwards every orderMediatorLiveData emission to
 * DueAmountRedirectAction while the view lives. The nested data classes map JSON keys through
 * SerializedName and implement Parcelable by hand. Each CREATOR reads fields in exactly the order
 * writeToParcel writes them. Nullable nested objects and numbers are preceded by a 0/1 presence
 * int.
 */
package com.elsavo.app.v2.popup

import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ClickDispatcher
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.databinding.AbstractIconCardBinding
import com.elsavo.app.hpuikit.utilities.setLinkText
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.exotel.ExotelViewModel
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.utilities.parseColorOrNull

/**
 * Both lateinit fields are assigned during view creation, so reading them earlier throws
 * UninitializedPropertyAccessException.
 */
class HPDueAmountPopup : BaseHPBottomSheetFragment() {
    companion object {
        /**
         * Fully qualified name of this class, exposed on the companion as an identifier for the
         * popup.
         */
        val TAG = HPDueAmountPopup::class.java.canonicalName
    }

    /**
     * Assigned only after the activity check in onViewCreated passes, so an early return leaves it
     * unset.
     */
    lateinit var exotelViewModel: ExotelViewModel
    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    lateinit var binding: AbstractIconCardBinding

    override fun getTheme() = R.style.VerifyOTPPopupTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the view is returned and attached by the fragment
        // machinery rather than added to the container here.
        binding = AbstractIconCardBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning here skips all binding, so the sheet shows the bare inflated layout and
        // nothing observes the view model.
        if(!isActivityActive()) {
            return
        }
        // Scoping the provider to this fragment ties the view model's lifetime to the fragment
        // rather than to the activity.
        exotelViewModel = ViewModelProvider(this)[ExotelViewModel::class]

        // The key must match the one the caller put into the arguments. When it is missing, data
        // is null and every read below goes through a safe call, so the text sections are hidden
        // rather than crashing.
        val data = arguments?.getParcelable<HPDueAmountPopupInfo>("due_amount_popup_data")
        // Visibility follows blankness, so a heading of "  " counts as absent and its view is
        // hidden just as a null heading is.
        binding.iconTextTwo.applyConfig(
            text = data?.heading,
            handleVisibility = true,
            isVisible = !data?.heading.isNullOrBlank()
        )
        binding.iconTextOne.applyConfig(
            text = data?.message,
            handleVisibility = true,
            isVisible = !data?.message.isNullOrBlank()
        )
        // Taps on the image view go to DispatchClickListener with this fragment and the fixed code
        // 8.
        binding.imageView.setOnClickListener(DispatchClickListener(this, 8))
        // The whole compositeCTA card is shown only when fullText is non-blank. fullText is the
        // displayed sentence, and text is the part turned into a red link that runs
        // DueAmountCtaRedirectAction with the payload. A null text becomes "".
        binding.cardOne.visibility = (!data?.compositeCTA?.fullText.isNullOrBlank()).toVisibility()
        binding.iconTextFour.text = data?.compositeCTA?.fullText
        binding.iconTextFour.setLinkText(data?.compositeCTA?.text ?: "", Color.RED, DueAmountCtaRedirectAction(data, this))

        // The second card appears only when cta.action.actionType is non-blank, so a CTA with text
        // but no action stays hidden.
        binding.cardTwo.visibility = (!data?.cta?.action?.actionType.isNullOrBlank()).toVisibility()
        // The layout's own background stays unless bgColor parses to a colour.
        data?.cta?.bgColor.parseColorOrNull()?.let { binding.cardTwo.setCardBackgroundColor(it.toInt()) }
        binding.callIconImage.bindMedia(data?.cta?.iconImage)
        binding.proceedText.applyConfig(text = data?.cta?.text)

        // The click passes the whole payload, possibly null, to ClickDispatcher along with code
        // 20.
        binding.cardTwo.setOnClickListener(ClickDispatcher(20, data, this))

        val redirectAction = DueAmountRedirectAction(this)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. Each
        // emitted value is handed to redirectAction, which is invoked as a function.
        exotelViewModel.orderMediatorLiveData.observe(viewLifecycleOwner) { redirectAction(it) }
    }

    // Nullable fields are written with a leading presence flag (0 = null, 1 = value follows).
    data class HPDueAmountPopupInfo(
        @SerializedName("Heading") val heading: String? = null,
        @SerializedName("Image") val image: String? = null,
        @SerializedName("Message") val message: String? = null,
        @SerializedName("CTAs") val CTAs: String? = null,
        @SerializedName("CompositeCTA") val compositeCTA: CompositeCTA? = null,
        @SerializedName("ShowDismissCTA") val ShowDismissCTA: Boolean? = false,
        @SerializedName("DismissCTATrackingParams") val dismissCTATrackingParams: String? = null,
        @SerializedName("CTA") val cta: CompositeCTA? = null
    ): Parcelable {
        /**
         * Writes eight slots in a fixed order that createFromParcel reads back positionally.
         * Reordering or adding a field here requires the same change there.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(heading)
            parcel.writeString(image)
            parcel.writeString(message)
            parcel.writeString(CTAs)
            compositeCTA?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
            // A Boolean takes two ints: for example true writes 1,1, false writes 1,0, and null
            // writes only 0.
            ShowDismissCTA?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
            parcel.writeString(dismissCTATrackingParams)
            cta?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        }

        override fun describeContents() = 0

        /**
         * The companion is named CREATOR so it appears as the static CREATOR field that the
         * Parcelable contract requires.
         */
        companion object CREATOR : Parcelable.Creator<HPDueAmountPopupInfo> {
            override fun createFromParcel(parcel: Parcel): HPDueAmountPopupInfo {
                // Each presence int is consumed before its value. A mismatch in count shifts every
                // later field and corrupts or breaks the read.
                return HPDueAmountPopupInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else CompositeCTA.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else CompositeCTA.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<HPDueAmountPopupInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * CompositeCTA is used twice by the popup. As compositeCTA it supplies fullText and the link
     * text; as cta it supplies actionType, bgColor, iconImage and text for the second card.
     */
    data class CompositeCTA(
        @SerializedName("TextColor") val textColor: String? = null,
        @SerializedName("IconImage") val iconImage: String? = null,
        @SerializedName("Text") val text: String? = null,
        @SerializedName("FullText") val fullText: String? = null,
        @SerializedName("NonTappableTextColor") val nonTappableTextColor: String? = null,
        @SerializedName("Action") val action: Action? = null,
        @SerializedName("BgColor") val bgColor: String? = null
    ): Parcelable {
        override fun describeContents() = 0

        /**
         * action is the only flagged field, sitting between nonTappableTextColor and bgColor. The
         * reader must consume its flag at that same position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(textColor)
            parcel.writeString(iconImage)
            parcel.writeString(text)
            parcel.writeString(fullText)
            parcel.writeString(nonTappableTextColor)
            action?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
            parcel.writeString(bgColor)
        }

        companion object CREATOR : Parcelable.Creator<CompositeCTA> {
            /**
             * Mirrors writeToParcel: five strings, a flagged Action, then bgColor.
             */
            override fun createFromParcel(parcel: Parcel): CompositeCTA {
                return CompositeCTA(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Action.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<CompositeCTA?> = arrayOfNulls(size)
        }
    }

    /**
     * A non-blank actionType is what makes the popup's second card visible.
     */
    data class Action(
        @SerializedName("ActionData") val actionData: ActionData? = null,
        @SerializedName("ActionType") val actionType: String? = null,
        @SerializedName("TrackingParams") val trackingParams: MaskTrackingParams? = null

    ): Parcelable {
        /**
         * Two flagged nested objects surround a plain string, so the read order is flag, optional
         * ActionData, string, flag, optional tracking params.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            actionData?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
            parcel.writeString(actionType)
            trackingParams?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel): Action {
                return Action(
                    if (parcel.readInt() == 0) null else ActionData.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else MaskTrackingParams.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds the order identifiers carried by an action.
     */
    data class ActionData(
        @SerializedName("OrderId") val orderId: Int? = null,
        @SerializedName("OrderNumber") val orderNumber: String? = null
    ): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The flag, not the value, encodes null, so an orderId of 0 writes 1,0 and reads back
            // as 0 rather than null.
            orderId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
            parcel.writeString(orderNumber)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ActionData> {
            override fun createFromParcel(parcel: Parcel): ActionData {
                return ActionData(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ActionData?> = arrayOfNulls(size)
        }
    }

    /**
     * No parameter has a default, so Kotlin callers must pass all five values, even when null. The
     * JSON key "action" fills actionType.
     */
    data class MaskTrackingParams(
        @SerializedName("source_page") val source: String?,
        @SerializedName("element") val element: String?,
        @SerializedName("reference_type") val referenceType: String?,
        @SerializedName("action") val actionType: String?,
        @SerializedName("reference_id") val referenceId: Int?
    ): Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(source)
            parcel.writeString(element)
            parcel.writeString(referenceType)
            parcel.writeString(actionType)
            // referenceId is flagged the same way as orderId and is the last slot.
            referenceId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        }

        companion object CREATOR : Parcelable.Creator<MaskTrackingParams> {
            override fun createFromParcel(parcel: Parcel): MaskTrackingParams {
                // Four strings, then the flagged referenceId, matching the write order above.
                return MaskTrackingParams(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            /**
             * Returns an all-null array of the requested size for the Parcelable framework to
             * fill.
             */
            override fun newArray(size: Int): Array<MaskTrackingParams?> = arrayOfNulls(size)
        }
    }
}
