package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.analytics.Analytics
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.support.model.responses.SupportText
import com.application.services.partner.support.model.responses.TicketTile
import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.UpdateOutletDetailsResponse
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.fileuploadhelper.FileUploadHelper
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.customviews.stepper.VerticalStepData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData

class UpdateOutletDetailsVM(repo: SupportRepository, fileHelper: FileHelper, uploadHelper: FileUploadHelper) : FssaiUpdateViewModel(repo, fileHelper, uploadHelper) {

    private val layoutConfig by lazy {
        LayoutConfigData(
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_macro,
            0,
            0,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_femto,
            0,
            R.dimen.sushi_spacing_macro
        )
    }
    var stepperItems: List<VerticalStepData>? = null
    var originalLatitude: String? = null
    var originalLongitude: String? = null
    var websiteUrl: String? = null
    var latitudeInput: String? = null
    var longitudeInput: String? = null
    var dialogData: DialogData? = null
    companion object {
        const val ZERO = 0
    }

    /**
     * Built once and cached; later calls only refresh each step's completed flag from its index,
     * so step texts fetched after the first build are not picked up.
     */
    fun buildStepperItems(completedSteps: HashSet<Int>): List<VerticalStepData>? {
        if (stepperItems.isNullOrEmpty().not()) {
            // Indices follow list order, so if a step was missing when the list was built, later
            // steps shift down and read the wrong completed flag.
            stepperItems?.forEachIndexed { index, step -> step.isSelected = completedSteps.contains(index) }
            return stepperItems
        }
        val items = mutableListOf<VerticalStepData>()
        // Each of the three steps is added only when present in the response; an absent step is
        // skipped instead of leaving a gap.
        val data0 = outletDetails?.stepOne?.let { step1 ->
            val textData = TextData(
                step1.stepText.toString(),
                textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
                fontWeight = 500,
                gravity = 17
            ).also { data -> data.layoutConfigData = layoutConfig }
            val iconData = IconData(
                null,
                iconSize = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_300),
                iconColor = AppContextHolder.mContext.resources.getColor(R.color.fssai_success_header_color, AppContextHolder.mContext.theme),
                parsedIconChar = step1.stepCount
            )
            // Step one is completed when index 0 is in the set, step two at 1 and step three at 2.
            VerticalStepData(textData, iconData, completedSteps.contains(ZERO))
        }
        data0?.let { items.add(it) }

        val data1 = outletDetails?.stepTwo?.let { step1 ->
            val textData = TextData(
                step1.stepText.toString(),
                textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
                fontWeight = 500,
                gravity = 17
            ).also { data -> data.layoutConfigData = layoutConfig }
            val iconData = IconData(
                null,
                iconSize = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_300),
                iconColor = AppContextHolder.mContext.resources.getColor(R.color.fssai_success_header_color, AppContextHolder.mContext.theme),
                parsedIconChar = step1.stepCount
            )
            VerticalStepData(textData, iconData, completedSteps.contains(1))
        }
        data1?.let { items.add(it) }

        val item1 = outletDetails?.stepThree?.let { step1 ->
            val textData = TextData(
                step1.stepText.toString(),
                textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
                fontWeight = 500,
                gravity = 17
            ).also { data -> data.layoutConfigData = layoutConfig }
            val iconData = IconData(
                null,
                iconSize = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_300),
                iconColor = AppContextHolder.mContext.resources.getColor(R.color.fssai_success_header_color, AppContextHolder.mContext.theme),
                parsedIconChar = step1.stepCount
            )
            VerticalStepData(textData, iconData, completedSteps.contains(2))
        }
        item1?.let { items.add(it) }
        // Stored as a read-only copy so later calls reuse it; an empty result is rebuilt next
        // time.
        stepperItems = items.toList()
        return stepperItems
    }
    var outletDetails: UpdateOutletDetailsResponse? = null
    var isUpdating = false
    val repository9 = repo

    /** The app's analytics, for the screen's step events. */
    val tracker: Analytics get() = Analytics

    /** The raised ticket as the ticket summary row the screen lists. */
    fun getTickets(ticket: SFTicket): List<TicketTile> = listOf(TicketTile(SupportText(ticket.ticketTitle), ticket))
/**
 * Matches any text containing "https" followed later by "maps", so the website must look like a
 * maps link, not any URL.
 */
private val urlPattern = "https.*maps".toRegex()

val currentStep = MutableLiveData<String>()

    /** The step the screen shows; the screen's helpers read it under this name. */
    val screenState: MutableLiveData<String> get() = currentStep

    // The name and address typed on the address step
    var outletName: String? = null
    var outletAddress: String? = null

    /** The coordinates typed on the address step, under the names the screen reads. */
    val latitude: String? get() = latitudeInput
    val longitude: String? get() = longitudeInput

    val updateDetails: UpdateOutletDetailsResponse? get() = outletDetails

    // The ticket raised for this update, kept while the feedback is sent
    var pendingTicketId: String? = null

    /** Keeps the coordinates shown on the address step as the ones a change is measured from. */
    fun onAddressDetailsShown() {
        if (originalLatitude == null) originalLatitude = latitudeInput ?: PartnerSettings.restaurant?.latitudeText
        if (originalLongitude == null) originalLongitude = longitudeInput ?: PartnerSettings.restaurant?.longitudeText
    }

    /** The FSSAI certificate picked on the upload step. */
    val uploadedDocument: Uri? get() = selectedUri

    fun stepperSteps(completedSteps: List<Int>) = buildStepperItems(HashSet(completedSteps))

    fun isInputValid(canUpdateName: Boolean) = canProceed(canUpdateName)

    /** Whether the typed website looks like a maps link. */
    fun isGoogleMapsLink(): Boolean = websiteUrl.nullToEmpty().contains(urlPattern)

    fun isUrlValid(): Boolean = Patterns.WEB_URL.matcher(websiteUrl.nullToEmpty()).find()

    /** Whether the typed coordinates differ from the restaurant's stored ones, compared as text. */
    fun isLocationChanged(): Boolean {
        val restaurant = PartnerSettings.restaurant
        return restaurant?.latitude?.toString() != latitudeInput || restaurant?.longitude?.toString() != longitudeInput
    }

    /** Saves the typed coordinates for this outlet at once (the request's latitude and longitude). */
    fun runUpdateCoordinates(latitude: String?, longitude: String?) =
        updateCoordinates(latitude.orEmpty(), longitude.orEmpty())

    fun validateWebsite(): Boolean {
        // Both the general web URL pattern and the maps pattern must match; a blank or null URL
        // yields false.
        return Patterns.WEB_URL.matcher(websiteUrl.nullToEmpty()).find().takeIf { it }?.run {
            websiteUrl.isNullOrBlank().not() && websiteUrl.nullToEmpty().contains(urlPattern)
        }.also {
            if(it == true) {
                // A valid website reports 2 so observers know the website field passed.
                validationResult.postValue(2)
            }
        } == true
    }
    /**
     * Returns true only for a well-formed coordinate pair that differs from the saved restaurant
     * position, and reports 1 in that case.
     */
    fun validateLocation(): Boolean {
        val latitude = latitudeInput
        val longitude = longitudeInput
        val restaurant = PartnerSettings.restaurant
        var isChanged = false

        // Skip if either is null, blank or not a number
        if (latitude.isNullOrBlank() || longitude.isNullOrBlank() ||
            latitude.toDoubleOrNull() == null || longitude.toDoubleOrNull() == null
        ) {
            return false
        }

        // Check for both being 0
        if (latitude.toDouble() == 0.0 && longitude.toDouble() == 0.0) {
            return false
        }

        // Check if latitude is between -90 and 90
        if (latitude.toDouble() !in -90.0..90.0) {
            return false
        }

        // Check if longitude is between -180 and 180
        if (longitude.toDouble() !in -180.0..180.0) {
            return false
        }
        // Compared as text, so "12.50" differs from a stored 12.5 and counts as changed.
        if (restaurant?.latitude?.toString() == latitudeInput) {
            isChanged = restaurant?.longitude?.toString() != longitudeInput
        } else isChanged = true

        if(isChanged) validationResult.postValue(1)

        return isChanged
    }

    // Which field the last validation concerned: 1 for the location, 2 for the website
    val validationResult = MutableLiveData<Int?>(null)
    /**
     * Same LiveData under a second name; posting to either updates both.
     */
    val validationErrors = validationResult

    /**
     * Unknown or unset step names never allow proceeding.
     */
    fun canProceed(hasUpload: Boolean): Boolean {
        var isValid = false
        when (currentStep.value) {
            "upload_fssai_details" -> {
                isValid = uploadedDocument != null || hasUpload
            }
            "address_details" -> {
                val restaurant = PartnerSettings.restaurant
                restaurant?.also { settings ->
                    val validWebsite = validateWebsite()
                    // Either a changed valid location or a valid website satisfies the address
                    // step.
                    val validAddress = validateLocation() || validWebsite
                    if (validWebsite.not() && websiteUrl.isNullOrBlank().not()) {
                        // postValue is asynchronous, so the value is not read back below, where
                        // it could still be the previous one rather than what was just posted.
                        validationResult.postValue(2)
                    } else if (validAddress.not()) {
                        validationResult.postValue(null)
                    }
                    // Whether the checks above leave a validation result set, known without waiting
                    // for the posted value.
                    val hasValidationResult = validAddress || websiteUrl.isNullOrBlank().not()
                    val isLocationUpdated = settings.latitudeText != originalLatitude ||
                            settings.longitudeText != originalLongitude

                    // Both original coordinates must be present before a location change can pass.
                    val hasValidOriginalLocation = !originalLatitude.isNullOrBlank() && !originalLongitude.isNullOrBlank()

                    // Determine if we can proceed based on validation state
                    isValid = when {
                        // If validation result is null, only validate update requirement
                        !hasValidationResult -> isLocationUpdated && hasValidOriginalLocation

                        // If we have an update requirement, all conditions must be met
                        isLocationUpdated -> validAddress && hasValidOriginalLocation

                        // Otherwise only the address validation counts
                        else -> validAddress
                    }
                }
            }
            "under_verification" -> isValid = true
        }
        return isValid
    }

}
