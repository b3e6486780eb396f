/*
 * Backs the profile, edit-profile, edit-outlet, change-password and delete-account screens. UI
 * handlers write typed values into three field holders (editProfileFields, changePasswordFields,
 * editOutletFields) and launch repository calls in viewModelScope. Results reach the screens as
 * SingleLiveEvent emissions such as loadingEvent, errorEvent, saveSuccessEvent and the base
 * redirection event. Loads run through resume, refreshProfilePage and editOutletResume. Saves go
 * through rawPost and reload the affected data on success; for example, saveProfileInfoRequest
 * ends with resume(ignoreOutletDetailCall = true). editOutletResume has to run before the outlet
 * save and contact actions, because it sets editOutletFields.outletId, which those requests send
 * or require.
 */
package com.elsavo.app.profile

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.HPUtils
import com.elsavo.app.v2.beans.ResponseDismissPOJO
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.hpuikit.utilities.HPMap
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.model.WApplication
import com.elsavo.app.model.isValidPassword
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.OutletContactInfo
import com.elsavo.app.v2.beans.OutletDetails
import com.elsavo.app.v2.beans.OutletsPOJO
import com.elsavo.app.v2.beans.OutletsResponse
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.beans.SettingsConfig
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.beans.WHATS_APP_STATUS
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.HPConfirmationPopup
import com.elsavo.app.v2.utilities.HPError
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.utilities.SignedInUserCache.signedInUserResponse as cachedSignedInUser
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class HPProfileVM(val app: Application) :
    BaseHPVM<BaseHPRepository, HPProfileInteractor>(app) {
    /**
     * Written only by resume, as the latest sign-in response or null when that call fails; resume
     * then copies the user's name and email from it.
     */
    var signedInUser: SignedInUserResponse? = null
    /**
     * Written only by resume's outlet fetch; it stays at its previous value when resume returns
     * early with ignoreOutletDetailCall.
     */
    var outletsResponse: OutletsResponse? = null
    val signedInUserEvent = SingleLiveEvent<SignedInUserResponse?>()
    val settingsConfigEvent = SingleLiveEvent<SettingsConfig?>()
    val outletsEvent = SingleLiveEvent<OutletsResponse?>()
    val whatsAppStatusEvent = SingleLiveEvent<WHATS_APP_STATUS?>()
    val saveSuccessEvent = SingleLiveEvent<Boolean>()
    val saveFailureEvent = SingleLiveEvent<Boolean>()
    /**
     * Holds the typed name, email and GST toggle next to the old* values set by resume(true);
     * saveProfileInfoRequest sends a typed value when present and the old value otherwise.
     */
    val editProfileFields = HPProfileInteractor.EditProfileFieldsPOJO()
    val contactDataEvent = SingleLiveEvent<HPMap>()
    val mapEvent = SingleLiveEvent<HPMap>()
    val loadingEvent = SingleLiveEvent<Boolean>()
    val changePasswordCtaEvent = SingleLiveEvent<CTA>()
    val closeEvent = SingleLiveEvent<Boolean?>()
    val passwordRequirementsEvent = SingleLiveEvent<List<CTA?>?>()

    /**
     * Filled by the three on*Change handlers and read by hasChangePasswordInput,
     * isChangePasswordValid and the submit body.
     */
    val changePasswordFields = HPProfileInteractor.ChangePasswordFieldsPOJO()
    var profileJob: Job? = null
    var refreshJob: Job? = null
    var outletJob: Job? = null
    val integerEvent = SingleLiveEvent<Int?>()
    val booleanEvent = SingleLiveEvent<Boolean?>()
    val outletDetailsEvent = SingleLiveEvent<OutletDetails?>()
    val outletContactsEvent = SingleLiveEvent<List<OutletContactInfo?>?>()
    val outletSaveEvent = SingleLiveEvent<Boolean?>()
    val reasonEvent = SingleLiveEvent<Reason?>()
    val outletBooleanEvent = SingleLiveEvent<Boolean?>()

    /** Set when the profile page must be reloaded from scratch; the reader clears it. */
    val resetProfileLiveData = SingleLiveEvent<Boolean?>()
    /**
     * editOutletResume sets outletId, coordinates and the old name and email here; the save uses a
     * typed name or email when present and falls back to the old ones.
     */
    val editOutletFields = HPProfileInteractor.EditOutletFieldsPOJO()

    init {
        // Each view model gets its own repository and interactor instance in place of the base
        // class's.
        repository = BaseHPRepository()
        interactor = HPProfileInteractor()
    }

    override fun setData(bundle: Bundle?) {
        super.setData(bundle)
        // Bundle.getInt returns 0 for a missing key, so a non-null bundle always yields a number;
        // only a null bundle leaves pendingCount null.
        interactor.pendingCount = bundle?.getInt("ProfileRedirectionId")
        interactor.pendingLabel = bundle?.getString("ProfileRedirectionType")

        // Clearing the bundle after reading means a later setData with the same bundle object
        // finds neither key, which gives pendingCount 0 and pendingLabel null.
        bundle?.clear()
    }

    /**
     * True as soon as any of the three fields has non-blank text. handleBackPress uses it to
     * decide whether leaving needs confirmation.
     */
    fun hasChangePasswordInput(): Boolean {
        return changePasswordFields.oldPassword.isNullOrBlank().not() || changePasswordFields.newPassword.isNullOrBlank().not() ||
                changePasswordFields.confirmNewPassword.isNullOrBlank().not()
    }

    /** Whether a typed password passes the password rule (the change-password fields' check). */
    fun isValidPassword(text: String?): Boolean = text.isValidPassword()

    /**
     * Example: old "x" with new and confirm both "Abc@1234" is true if the password rule accepts
     * that text. If confirm is "Abc@1235" the result is false because the two strings differ, and
     * a blank old password also gives false.
     */
    fun isChangePasswordValid(): Boolean {
        return changePasswordFields.oldPassword.isNullOrBlank().not() &&
                changePasswordFields.newPassword.isValidPassword() && changePasswordFields.confirmNewPassword.isValidPassword()
                && changePasswordFields.newPassword == changePasswordFields.confirmNewPassword
    }

    /**
     * Only a failed POC order approval toggle reloads the profile here, which re-emits the user
     * and the settings. Any other api name is ignored by this override.
     */
    override fun onApiError(error: HPError?, api: String) {
        if (api == "SALES_POC_ORDER_APPROVAL") {
            refreshProfilePage()
        }
    }

    /**
     * The map includes editOutletFields.outletId, which stays null until editOutletResume has
     * loaded an outlet.
     */
    fun emitContactData(source: String?, number: String?, name: String?, isPrimary: Boolean) {
        contactDataEvent.setValue(
            JsonUtils.hpMapOf(
                arrayOf(
                    "source" to source,
                    "number" to number,
                    "name" to name,
                    "isPrimary" to isPrimary,
                    "outletId" to editOutletFields.outletId
                )
            )
        )
    }

    fun handleBackPress() {
        if (hasChangePasswordInput()) {
            redirectionEvent.setValue(
                RedirectionController.RedirectionRequest(
                    "CONFIRMATION_POPUP",
                    args = arrayOf(HPConfirmationPopup.HPConfirmationData(
                        "Are you sure?",
                        "Your changes will be lost if you leave this page.",
                        "Yes, I’m sure",
                        "No, Cancel"
                    ), object: HPConfirmationPopup.ConfirmationListener {
                        // Confirming closes with null; onCancel below does nothing, so the popup
                        // goes away and the page stays open.
                        override fun onConfirm() {
                            closeEvent.setValue(null)
                        }

                        override fun onCancel() {
                        }

                    }
                    )
                )
            )
        } else {
            // With nothing typed, the page closes at once without a popup.
            closeEvent.setValue(null)
        }
    }

    /**
     * Updates the shared signed-in user cache and its stored copy, but only when the sign-in call
     * returns a response.
     */
    fun refreshProfilePage() {
        viewModelScope.launch(launchContext) {
            repository.signInUserV2().result?.response?.let { response ->
                cachedSignedInUser = response
                // Mode 0 is Context.MODE_PRIVATE. The response is stored as JSON under
                // "signedInUserResponse" in the same shared preferences file.
                WApplication.getAppContext().getSharedPreferences("WotuSharedPreference", 0).edit()
                    ?.putString("signedInUserResponse", GsonHolder.getGson().toJson(response))
                    ?.apply()
            }
            // When the call failed, this emits whatever the cache held before, which may be null.
            signedInUserEvent.setValue(cachedSignedInUser)
            settingsConfigEvent.setValue(repository.userConfig().result?.response?.settingsConfig)
        }
    }

    /**
     * Sets the loading flag on before the calls and off on both exit paths.
     */
    fun resume(ignoreOutletDetailCall: Boolean = false) {
        viewModelScope.launch(launchContext) {
            loadingEvent.setValue(true)
            // Unlike refreshProfilePage, this leaves the shared cache and the stored preference
            // untouched.
            signedInUser = repository.signInUserV2().result?.response
            signedInUserEvent.setValue(signedInUser)
            settingsConfigEvent.setValue(repository.userConfig().result?.response?.settingsConfig)

            // When true (after a profile save), resume keeps the reloaded name and email as the
            // fallback values for the next save and skips the outlet fetch.
            when (ignoreOutletDetailCall) {
                true -> {
                    editProfileFields.oldUserName = signedInUser?.user?.name
                    editProfileFields.oldUserEmail = signedInUser?.user?.email
                    loadingEvent.setValue(false)
                    return@launch
                }
                false -> {}
            }

            // Fetches outlet details with no query parameters, whereas editOutletResume passes
            // outlet_id for a single outlet.
            outletsResponse =
                repository.doGetV2<OutletsPOJO>(
                    NetworkConstants.Endpoints.OUTLET_DETAILS_URL,
                    HashMap<String, Any>()
                )
                    .result?.response
            outletsEvent.setValue(outletsResponse)
            loadingEvent.setValue(false)
        }
    }

    /**
     * Every field change recomputes the button state, so the CTA follows each keystroke.
     */
    fun onOldPasswordChange(text: String) {
        changePasswordFields.oldPassword = text
        updateChangePasswordCta()
    }

    fun onNewPasswordChange(text: String) {
        changePasswordFields.newPassword = text
        // Only the new password drives the requirement list; the confirm field is checked only
        // through isChangePasswordValid.
        validatePassword(text)
        updateChangePasswordCta()
    }

    fun onConfirmNewPasswordChange(text: String) {
        changePasswordFields.confirmNewPassword = text
        updateChangePasswordCta()
    }

    /**
     * Changes the password when the three fields are valid (the same request as the account
     * screen's, UpdatePasswordCoroutine); the page closes on success.
     */
    fun onChangePasswordSubmit() {
        // With invalid input, no request is sent and the loading flag is never raised.
        if (!isChangePasswordValid()) return
        viewModelScope.launch(launchContext) {
            loadingEvent.setValue(true)
            // Only the error half of the result is used; a null error counts as success.
            val (_, error) = repository.rawPost(
                NetworkConstants.Endpoints.CHANGE_PASSWORD,
                body = hashMapOf(
                    "OldPassword" to changePasswordFields.oldPassword,
                    "NewPassword" to changePasswordFields.newPassword,
                    "ConfirmedPassword" to changePasswordFields.confirmNewPassword,
                    "PhoneNumber" to cachedSignedInUser?.user?.phoneNumber
                )
            )
            loadingEvent.setValue(false)
            // Success closes with true, while the back-press path closes with null, so an observer
            // can tell the two apart.
            if (error != null) errorEvent.setValue(error) else closeEvent.setValue(true)
        }
    }

    /**
     * Example: a valid, filled form gives the red "#E03546" background; anything else gives grey
     * "#D6D6D6". Border and background always match.
     */
    fun updateChangePasswordCta(){
        var bgColor = "#D6D6D6"
        if(isChangePasswordValid() && hasChangePasswordInput()){
            bgColor = "#E03546"
        }
        val cta = CTA(text = "Change Password", textColor = "#FFFFFF", bgColor = bgColor, borderColor = bgColor)
        changePasswordCtaEvent.setValue(cta)
    }

    /**
     * Builds three requirement rows in a fixed order (number, special character, length), each
     * green "#3AB757" when met and grey "#828282" otherwise.
     */
    fun validatePassword(it : String?){

        // A null text emits nothing, so the previously shown list stays.
        if(it == null) return

        //Password rule
        val ctas = ArrayList<CTA?>()
        //atLeastOneNumber
        //Condition to check At least one number
        val pattern = Pattern.compile(".*[0-9].*")
        // matches() must cover the whole string, and the leading and trailing .* turn this into a
        // "contains a digit" test.
        val matcher = pattern.matcher(it)
        // Example: "abc12345" has a digit, no special character and a length of 8, so rows one and
        // three turn green and row two stays grey.
        val atLeastOneNumber = matcher.matches()
        val cta1 = CTA(
            text = "At least one number",
            textColor = if (atLeastOneNumber) "#3AB757" else "#828282",
            imageIcon = R.drawable.ic_check_circle,
            imageColor = if(atLeastOneNumber) ViewUtils2.parseColorOrNull("#3AB757") else ViewUtils2.parseColorOrNull("#828282")
        )
        ctas.add(cta1)
        //atLeastOneSpecialChar
        val pattern2 = Pattern.compile(".*[!@#&()\u2013{}:;',?/*~$^+=<>].*")
        // The special-character check is the same whole-string match over the bracketed set.
        val matcher2 = pattern2.matcher(it)
        val atLeastOneSpecialChar = matcher2.matches()
        val cta2 = CTA(
            text = "At least one special character",
            textColor = if (atLeastOneSpecialChar) "#3AB757" else "#828282",
            imageIcon = R.drawable.ic_check_circle,
            imageColor = if(atLeastOneSpecialChar) ViewUtils2.parseColorOrNull("#3AB757") else ViewUtils2.parseColorOrNull("#828282")
        )
        ctas.add(cta2)
        //atLeast8Characters
        val atLeast8Characters = it.length >= 8
        val cta3 = CTA(
            text = "At least 8 characters",
            textColor = if (atLeast8Characters) "#3AB757" else "#828282",
            imageIcon = R.drawable.ic_check_circle,
            imageColor = if(atLeast8Characters) ViewUtils2.parseColorOrNull("#3AB757") else ViewUtils2.parseColorOrNull("#828282")
        )
        ctas.add(cta3)
        // Emits a new list on each call instead of changing a shared one.
        passwordRequirementsEvent.setValue(ctas)
    }

    fun submitPrintHardInvoiceStatus(outletId: String?, hardCopyInvoice: String?) {
        viewModelScope.launch {
            submitPrintHardInvoiceStatusRequest(outletId, hardCopyInvoice)
        }
    }

    /**
     * Both flags default to null. They are passed on in the request's parameter order, payment
     * flag first.
     */
    fun saveOutletInfo(
        isAlternateApp: Boolean? = null,
        isPaymentMandatory: Boolean? = null,
    ) {
        viewModelScope.launch(launchContext) {
            saveOutletInfoRequest(isPaymentMandatory, isAlternateApp)
        }
    }

    /** The save button of the edit outlet screen (ClickDispatcher 1): saves the edited outlet fields. */
    fun updateDetails(isOutletUpdate: Boolean) {
        // Outlet edits go to the outlet endpoint; otherwise only the name and email are saved.
        if (isOutletUpdate) saveOutletInfo() else saveProfileInfo(saveProfile = true)
    }

    /** Saves the edited outlet fields once the OTP screen has validated the change (ViewClickHandler 5). */
    fun saveOutletInfo(fromOtpValidation: Boolean) {
        saveOutletInfo()
    }

    /** Deletes one contact phone of the outlet being edited (confirmed by DeleteOutletPhoneListener), then reloads it. */
    fun deleteOutletPhone(phone: String) {
        // Without a loaded outlet, nothing is sent and no loading or error event fires.
        val outletId = editOutletFields.outletId ?: return
        viewModelScope.launch(launchContext) {
            val (_, error) = repository.rawPost(
                NetworkConstants.Endpoints.OUTLET_DETAILS_URL,
                body = hashMapOf("OutletId" to outletId, "DeletePhoneNumber" to phone)
            )
            // On failure the outlet is not reloaded, so the shown contacts stay as they were.
            if (error != null) {
                errorEvent.setValue(error)
                return@launch
            }
            // A successful delete reloads the outlet, which re-emits its contacts without the
            // removed number.
            editOutletResume(outletId)
        }
    }

    fun saveProfileInfo(
        saveProfile: Boolean? = null,
        deleteAccount: Boolean? = null,
        isToggleUpdate: Boolean? = null
    ) {
        viewModelScope.launch(launchContext) {
            saveProfileInfoRequest(saveProfile, deleteAccount, isToggleUpdate)
        }
    }

    /**
     * Loads one outlet and seeds editOutletFields with it for later saves.
     */
    fun editOutletResume(outletId: Int) {
        viewModelScope.launch(launchContext) {
            loadingEvent.setValue(true)
            // Takes the first outlet of the response; an empty list or a failed call gives null.
            val outletDetails = repository.doGetV2<OutletsPOJO>(
                NetworkConstants.Endpoints.OUTLET_DETAILS_URL,
                hashMapOf<String, Any>("outlet_id" to outletId)
            ).result?.response?.outlets?.firstOrNull()
            // outletId is kept even when no details came back, while the name, email and
            // coordinates are reset to null.
            editOutletFields.outletId = outletId
            editOutletFields.latitude = outletDetails?.latitude
            editOutletFields.longitude = outletDetails?.longitude
            editOutletFields.oldEmailId = outletDetails?.email
            editOutletFields.oldOutletName = outletDetails?.outletName
            outletDetailsEvent.setValue(outletDetails)
            // Hands observers a mutable copy of the phone list; a missing outlet or list emits
            // null.
            outletContactsEvent.setValue(outletDetails?.phoneNumbers?.toMutableList())
            loadingEvent.setValue(false)
        }
    }

    /** Short texts for the profile page; the page shows them as a toast. */
    val messageEvent = SingleLiveEvent<String?>()

    /** Opens the change-password screen (its button and the "change_password" redirection post it). */
    val singleStringEvent = SingleLiveEvent<String?>()

    /**
     * The universal popup's result: a DISMISS action carries a [ResponseDismissPOJO] (reload the
     * page when it asks, show its toast); any other action is performed.
     */
    fun onPopupResult(result: Bundle) {
        // A bundle without the parcelable key ends here with no event.
        val action = result.getParcelable<CTAAction>("fragment_result_universal_popup_data_key") ?: return
        if (action.actionType == "DISMISS") {
            // Malformed action data is printed and treated as null, so neither a reload nor a
            // toast follows.
            val response = try {
                GsonHolder.getGson().fromJson(action.actionData, ResponseDismissPOJO::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Calls the default resume, which also refetches the outlets.
            if (response?.refreshPage == true) resume()
            response?.toast?.let { toastEvent.setValue(it) }
        } else {
            handleCtaAction(action)
        }
    }

    /** Performs a CTA of the page as a redirection. */
    fun handleCtaAction(action: CTAAction?) {
        // A null action or action type produces no redirection.
        val type = action?.actionType ?: return
        redirectionEvent.setValue(
            RedirectionController.RedirectionRequest(
                actionType = type,
                actionData = JsonUtils.toJsonString(action.actionData),
                args = arrayOf<Any?>("profile"),
                trackingParams = JsonUtils.toJsonString(action.trackingParams)
            )
        )
    }

    /** Opens the edit-profile screen (as the "edit_profile" redirection does). */
    fun onEditDetailsClicked() {
        // The null value is the signal itself; SingleLiveEvent still delivers it.
        booleanEvent.setValue(null)
    }

    fun onChangePasswordClicked() {
        singleStringEvent.setValue(null)
    }

    /** The POC order approval toggle (tax_switch; PocOrderApprovalToggleConfig). */
    fun onBiometricToggled(isChecked: Boolean) {
        // A failure under SALES_POC_ORDER_APPROVAL reloads the profile through onApiError.
        updateSettingStatus("PocOrderApprovalToggleConfig", isChecked, "SALES_POC_ORDER_APPROVAL")
    }

    /** The account manager toggle (account_manager_switch; PostTaxToggleConfig). */
    fun onNotificationToggled(isChecked: Boolean) = updateAccountManagerStatus(isChecked)

    /** The WhatsApp updates toggle: turning it off asks for confirmation first. */
    fun onLocationToggled(isChecked: Boolean) {
        // Switching off goes through a confirmation popup with WhatsAppConfirmListener, while
        // switching on saves right away.
        if (!isChecked) {
            redirectionEvent.setValue(
                RedirectionController.RedirectionRequest(
                    "CONFIRMATION_POPUP",
                    args = arrayOf(
                        HPConfirmationPopup.HPConfirmationData(
                            "Before you proceed...",
                            "Are you sure you want to miss order updates on WhatsApp?",
                            "Yes, I\u2019m sure",
                            "No, Cancel"
                        ),
                        WhatsAppConfirmListener(this)
                    )
                )
            )
        } else {
            updateWhatsAppStatus(true)
        }
    }

    /** The paper invoice toggle: shows the consent or success popup once their images are loaded. */
    fun onDarkModeToggled(isChecked: Boolean) {
        // With no config, both popups are null and an empty image list is preloaded.
        val successPopup = GetConfigTask.getConfig()?.printHardInvoice?.successModalPopUp
        val consentPopup = GetConfigTask.getConfig()?.printHardInvoice?.consentPopup
        // The popup action is handed to preloadImages together with the toggle state and this view
        // model.
        HPUtils.preloadImages(
            getApplication(),
            listOfNotNull(successPopup?.headerImage, consentPopup?.headerImage),
            PrintInvoicePopupAction(successPopup, consentPopup, isChecked, this)
        )
    }

    fun updateAccountManagerStatus(isChecked: Boolean) {
        // A failure here is reported only through errorEvent, since onApiError reacts only to the
        // POC approval api.
        updateSettingStatus("PostTaxToggleConfig", isChecked, "POST_TAX_TOGGLE")
    }

    fun updateWhatsAppStatus(isChecked: Boolean) {
        // The new status is emitted before the request runs, so the switch shows the choice while
        // the save is in flight.
        whatsAppStatusEvent.setValue(if (isChecked) WHATS_APP_STATUS.ON else WHATS_APP_STATUS.OFF)
        updateSettingStatus("WhatsappConfig", isChecked, "WHATSAPP_STATUS")
    }

    /**
     * Saves one settings toggle ([key] as the settings config names it) as "ON" or "OFF", then
     * emits the fresh settings; a failure goes to [onApiError] under [api].
     */
    fun updateSettingStatus(key: String, isChecked: Boolean, api: String) {
        // The body holds exactly one entry; for example, turning WhatsApp off posts
        // {"WhatsappConfig": "OFF"}.
        viewModelScope.launch(launchContext) {
            val (_, error) = repository.rawPost(
                NetworkConstants.Endpoints.UPDATE_SETTINGS,
                body = hashMapOf(key to if (isChecked) "ON" else "OFF")
            )
            // Errors go both to errorEvent and to onApiError under the caller's api name.
            if (error != null) {
                errorEvent.setValue(error)
                onApiError(error, api)
                return@launch
            }
            // On success the whole settings config is fetched again rather than patched locally.
            settingsConfigEvent.setValue(repository.userConfig().result?.response?.settingsConfig)
        }
    }

    /**
     * Saves the paper invoice preference (PrintHardInvoice "ON"/"OFF"; callers pass the status
     * and the screen it was set from) and reloads the signed-in user, whose preferences carry it.
     */
    private suspend fun submitPrintHardInvoiceStatusRequest(status: String?, source: String?) {
        // The PrintHardInvoice and Source values are sent as given, nulls included.
        val (_, error) = repository.rawPost(
            NetworkConstants.Endpoints.UPDATE_SETTINGS,
            body = hashMapOf("PrintHardInvoice" to status, "Source" to source)
        )
        if (error != null) {
            errorEvent.setValue(error)
            return
        }
        // refreshProfilePage starts its own coroutine, so this returns before the reload finishes.
        refreshProfilePage()
    }

    /** Saves the edited outlet fields with the two payment flags of the outlet. */
    private suspend fun saveOutletInfoRequest(isPaymentMandatory: Boolean?, isAlternateApp: Boolean?) {
        // The loading flag wraps only the request and is cleared before either result event.
        loadingEvent.setValue(true)
        val (_, error) = repository.rawPost(
            NetworkConstants.Endpoints.OUTLET_DETAILS_URL,
            body = hashMapOf(
                "OutletId" to editOutletFields.outletId,
                "OutletName" to (editOutletFields.outletName ?: editOutletFields.oldOutletName),
                "EmailId" to (editOutletFields.emailId ?: editOutletFields.oldEmailId),
                "DeliveryTimeSlot" to editOutletFields.selectDeliveryTimeSlot,
                "Latitude" to editOutletFields.latitude,
                "Longitude" to editOutletFields.longitude,
                "IsPaymentMandatory" to isPaymentMandatory,
                "IsAlternateApp" to isAlternateApp
            )
        )
        // Exactly one of saveFailureEvent and saveSuccessEvent fires for each save.
        loadingEvent.setValue(false)
        if (error != null) {
            errorEvent.setValue(error)
            saveFailureEvent.setValue(true)
        } else {
            saveSuccessEvent.setValue(true)
        }
    }

    /**
     * Saves the profile: the edited name and email ([saveProfile]), the GST consent toggle
     * ([isToggleUpdate]) or the account's deletion ([deleteAccount]); on success the page's user is
     * reloaded.
     */
    private suspend fun saveProfileInfoRequest(
        saveProfile: Boolean?,
        deleteAccount: Boolean?,
        isToggleUpdate: Boolean?
    ) {
        // Only flags that are true add entries; if all three are null, an empty body is still
        // posted.
        val body = HashMap<String, Any?>()
        if (saveProfile == true) {
            // Example: a typed name and an untyped email send the new name together with the email
            // loaded by the last resume(true).
            body["Name"] = editProfileFields.userName ?: editProfileFields.oldUserName
            body["Email"] = editProfileFields.userEmail ?: editProfileFields.oldUserEmail
        }
        if (isToggleUpdate == true) body["GstToggleStatus"] = editProfileFields.gstToggleStatus
        if (deleteAccount == true) body["DeleteAccount"] = true
        loadingEvent.setValue(true)
        val (_, error) = repository.rawPost(NetworkConstants.Endpoints.ACCOUNT, body = body)
        loadingEvent.setValue(false)
        if (error != null) {
            errorEvent.setValue(error)
            saveFailureEvent.setValue(true)
        } else {
            saveSuccessEvent.setValue(true)
            // After a successful save, only the user and settings are reloaded, not the outlets.
            resume(ignoreOutletDetailCall = true)
        }
    }

    /**
     * The delete-account button: opens the delete-account screen (DeleteAccountNavigator observes
     * outletSaveEvent).
     */
    fun validateDeleteAccount() {
        // The true value opens the delete-account screen through its navigator.
        outletSaveEvent.setValue(true)
    }

    /**
     * The delete button of the reasons screen: the picked [reason] goes on to the delete-account
     * info step (reasonEvent, DeleteAccountInfoNavigator), which sends the OTP; the account is
     * deleted only once the OTP is verified (OnSubmitOTPClickCoroutine), so [onResult] is not
     * called from here.
     */
    /**
     * The delete-account info step's button (ClickDispatcher 6): asks for an OTP for the user's phone
     * (source "delete_account", as the OTP screen's resend does), then opens the OTP screen
     * (mapEvent, ValidateOtpNavigator) with the phone and [reason]; the OTP screen deletes the
     * account (OnSubmitOTPClickCoroutine's delete_account branch).
     */
    fun sendDeleteOtp(reason: Reason?) {
        // The phone is read from the shared cache before the launch, and the same value goes into
        // both the request and the map.
        val phone = cachedSignedInUser?.user?.phoneNumber
        viewModelScope.launch(launchContext) {
            loadingEvent.setValue(true)
            val (_, error) = repository.rawPost(
                NetworkConstants.Endpoints.SEND_OTP,
                body = hashMapOf<String, Any?>("PhoneNumber" to phone, "Source" to "delete_account")
            )
            // On failure no map is emitted, so the OTP screen does not open.
            loadingEvent.setValue(false)
            if (error != null) {
                errorEvent.setValue(error)
                return@launch
            }
            // The OTP screen reads source, number, reasonId and comment from this map; a null
            // reason leaves both reason keys null.
            mapEvent.setValue(HPMap().apply {
                this["source"] = "delete_account"
                this["number"] = phone
                this["reasonId"] = reason?.id
                this["comment"] = reason?.text
            })
        }
    }

    /**
     * The picked widget's item is passed on only when it is a Reason; any other item gives
     * reasonEvent null.
     */
    @Suppress("UNUSED_PARAMETER")
    fun deleteAccount(reason: com.elsavo.app.v2.adapter.WidgetType<*>, onResult: (Boolean?, String?) -> Unit) {
        reasonEvent.setValue(reason.item as? Reason)
    }
}
