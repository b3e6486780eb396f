/*
 * Wraps the partner contact details endpoints: invites, the contact listing, user deletion, SFA
 * start, phone and email changes, name edits and proof uploads. Each network method passes a
 * lambda that calls ManageContactDetailsAPI to BaseRepo's safeApiCall and returns the Result it
 * yields. Phone and email changes take two steps: an initiate call, then an update call with a
 * hash and the code the user typed. The tenant and restaurant getters read global settings on each
 * call, and analytics go through a nested helper that sends only trackable event keys.
 */
package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.SettingsManager
import com.application.services.partner.screens.contactdetailszfb.service.ManageContactDetailsAPI
import com.application.services.partner.screens.contactdetailszfb.data.SendInviteRequest
import com.application.services.partner.screens.contactdetailszfb.data.DeleteUserRequest
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.screens.contactdetailszfb.data.ManageContactDetailsResponse
import com.application.services.partner.screens.contactdetailszfb.data.SendInviteResponse
import com.application.services.partner.screens.contactdetailszfb.data.InviteConfigResponse
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSfaRequest
import com.application.services.partner.screens.contactdetailszfb.data.InitiateMobileRequest
import com.application.services.partner.screens.contactdetailszfb.data.VerifySFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.VerifySfaRequest
import com.application.services.partner.utils.PartnerSettings
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.init.ChatSdkUiConfig
import com.application.services.partner.analytics.AnalyticsEvent
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Passes Dispatchers.IO to BaseRepo. When no config is given, chatSdkUiConfig defaults to
 * ChatSdkInitializer.initInterface, read when the repo is constructed.
 */
class ManageContactDetailsRepo(
	val service: ManageContactDetailsAPI,
	private val chatSdkUiConfig: ChatSdkUiConfig = ChatSdkInitializer.initInterface
) : BaseRepo(Dispatchers.IO) {

	/** The contact details endpoints under the name the calls beside this class use. */
	val api: ManageContactDetailsAPI
		get() = service

	/**
	 * A separate BaseRepo instance, so analytics calls run through their own repo, not this one.
	 */
	private val analyticsEventHelper = AnalyticsEventHelper()

	/**
	 * Yields an empty string when tenantData, restaurantDetails or name is null, so callers never
	 * get null.
	 */
	fun getRestaurantName() = PartnerSettings.tenantData?.restaurantDetails?.name.orEmpty()

	fun getRestaurantId() = SettingsManager.getTenantRestaurantId()

	fun getTenantId() = SettingsManager.getTenantId()

	/**
	 * Reads the current flag on every call, so a settings change shows up without rebuilding the
	 * repo.
	 */
	fun isAppointmentAllowed() = PartnerSettings.isAppointmentAllowed

	fun getChatSdkUiConfig() = chatSdkUiConfig

	/** Sends an invite to several contact types at once (see [SendMultiInviteSafeCall]). */
	suspend fun sendMultiInvite(request: SendInviteRequest): Result<SendInviteResponse?> =
		SendMultiInviteSafeCall(this, this, request)()

	suspend fun sendInvite(request: SendInviteRequest): Result<SendInviteResponse> =
		safeApiCall { service.sendInvite(request) }

	suspend fun getInviteConfig(): Result<InviteConfigResponse> =
		safeApiCall { service.getInviteConfig() }

	suspend fun resendInvite(request: SendInviteRequest): Result<SendInviteResponse> =
		safeApiCall { service.resendInvite(request) }

	/**
	 * Delegates to getContactDetailsResult with this repo and narrows the declared type. Result's
	 * type argument is erased, so the cast checks nothing at runtime.
	 */
	@Suppress("UNCHECKED_CAST")
	suspend fun getContactDetails(): Result<ManageContactDetailsResponse> =
		getContactDetailsResult(this) as Result<ManageContactDetailsResponse>

	suspend fun deleteUser(request: DeleteUserRequest): Result<BaseResponse> =
		safeApiCall { service.deleteUser(request) }

	suspend fun deleteUnverifiedUser(request: DeleteUserRequest): Result<BaseResponse> =
		safeApiCall { service.deleteUnverifiedUser(request) }

	/**
	 * The overload below builds InitiateSfaRequest as (messageUUID, makeCall, entity), which is
	 * not the order of its own parameters.
	 */
	suspend fun initiateSFA(request: InitiateSfaRequest): Result<InitiateSFAResponse> =
		safeApiCall { service.initiateSFA(request) }

	/** Starts SFA for [entity] (the contact kind being verified), by call when [makeCall]. */
	suspend fun initiateSFA(messageUUID: String?, entity: String?, makeCall: Boolean?): Result<InitiateSFAResponse> =
		initiateSFA(InitiateSfaRequest(messageUUID, makeCall, entity))

	suspend fun deleteZomatoAccountInit(request: InitiateSfaRequest): Result<InitiateSFAResponse> =
		safeApiCall { service.deleteZomatoAccountInit(request) }

	/** Starts the phone change: the code is sent to [mobile] (ISD [isdCode]), by call when [makeCall]. */
	suspend fun initiateMobileUpdate(
		isdCode: Int,
		mobile: String,
		hash: String,
		makeCall: Boolean,
		messageUUID: String,
		packageName: String,
		popupActionConfirm: Boolean?
	): Result<InitiateSFAResponse> =
		safeApiCall {
			// The leading null fills the request's first field. The caller supplies the rest
			// unchanged.
			service.initiateMobile(
				InitiateMobileRequest(null, isdCode, mobile, hash, makeCall, messageUUID, packageName, popupActionConfirm)
			)
		}

	/** Starts the email change to [email] under the verification [hash]. */
	suspend fun initiateEmailUpdate(email: String, hash: String, popupActionConfirm: Boolean?): Result<InitiateSFAResponse> =
		safeApiCall { service.initiateEmail(VerifySfaRequest("", hash, email, popupActionConfirm)) }

	/** Completes the phone / email change with the code the user typed. */
	suspend fun updateMobile(otp: String, hash: String): Result<VerifySFAResponse> =
		safeApiCall { service.updateMobile(VerifySfaRequest(otp, hash)) }

	/**
	 * Takes hash before otp, the reverse of updateMobile, though both build VerifySfaRequest(otp,
	 * hash). Callers must pass arguments in this order.
	 */
	suspend fun updateEmail(hash: String, otp: String): Result<VerifySFAResponse> =
		safeApiCall { service.updateEmail(VerifySfaRequest(otp, hash)) }

	suspend fun editName(name: String): Result<Any> {
		return safeApiCall { service.editName(name) }
	}

	/** Uploads [file] as a proof of [fileType], with the edited [fields]. */
	suspend fun uploadFile(file: java.io.File, fileType: String, fields: Map<String, String>?): Result<BaseResponse> {
		// Each text form part is sent as text/plain. The file part uses a wildcard type, and its
		// form field is named "file".
		val textType = "text/plain".toMediaTypeOrNull()
		val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("*/*".toMediaTypeOrNull()))
		return safeApiCall {
			// A null fields map becomes an empty map, so only fileType and the file are sent.
			service.uploadFile(
				part,
				fileType.toRequestBody(textType),
				fields.orEmpty().mapValues { it.value.toRequestBody(textType) }
			)
		}
	}

	/**
	 * Returns nothing. Whether the event is sent depends on the trackable list that the helper
	 * checks.
	 */
	suspend fun sendEventAnalytics(eventKey: String, value: HashMap<String, String?>?) {
		return analyticsEventHelper.sendEventAnalytics(eventKey, value)
	}

	/**
	 * Exists only to give callEventAnalytics a BaseRepo of its own.
	 */
	internal class AnalyticsEventHelper: BaseRepo(Dispatchers.IO) {

		suspend fun sendEventAnalytics(eventKey: String, value: HashMap<String, String?>?) {
			// When trackableEvents is null, contains yields null and orFalse decides the result. A
			// key missing from the list sends nothing.
			if (PartnerSettings.trackableEvents?.contains(eventKey).orFalse())
				callEventAnalytics(this, AnalyticsEvent(eventKey, values = value))
		}

	}

}
