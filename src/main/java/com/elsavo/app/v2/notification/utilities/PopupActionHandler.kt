/*
 * Turns a server popup response into a typed PopupAction, and then turns that action into a
 * RedirectionRequest handled by RedirectionController. createPopupAction reads popupType,
 * re-encodes popupData to JSON text, and decodes it into the bean class that the type selects;
 * some types also keep the response's trackingParams. handlePopupAction then matches on the
 * subclass, encodes the bean back to JSON with a shared Gson and passes it on with an action type.
 * Several types first load or preload images through HPUtils and continue from the load callback.
 * The only shared state is GsonHolder.gson, which the first branch that needs it creates.
 */
package com.elsavo.app.v2.notification.utilities

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.elsavo.app.hpuikit.HPUtils
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.AppModePopupData
import com.elsavo.app.v2.beans.Banner
import com.elsavo.app.v2.beans.CODInfoPopupData
import com.elsavo.app.v2.beans.FullPageExpressPopupData
import com.elsavo.app.v2.beans.GSTConsentPopupData
import com.elsavo.app.v2.beans.HPPaymentOptionsResponse
import com.elsavo.app.v2.beans.NPSData
import com.elsavo.app.v2.beans.PaymentDueOrders
import com.elsavo.app.v2.beans.PopupAppUpdateData
import com.elsavo.app.v2.beans.PopupBaseActionData
import com.elsavo.app.v2.beans.PopupModalAction
import com.elsavo.app.v2.beans.PopupNotifyActionData
import com.elsavo.app.v2.beans.PopupNotifyActionDataT2
import com.elsavo.app.v2.beans.PopupResponse
import com.elsavo.app.v2.beans.PopupStatusActionData
import com.elsavo.app.v2.beans.RefundJourneyData
import com.elsavo.app.v2.beans.TimePickerPopupData
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.checkout.HPCODInfoPopup
import com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionRequest
import com.elsavo.app.v2.nps.HPNPSInteractor
import com.elsavo.app.v2.popup.hppayment.HPPaymentInteractor
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.elsavo.network.GsonHolder
import com.elsavo.network.JsonHelper

import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * A singleton with no fields of its own. Callers run createPopupAction first and pass its non-null
 * result to showPopup or handlePopupAction, together with the activity, an optional callback and
 * positional args.
 */
object PopupActionHandler {

    /**
     * Each subclass pairs one popupType string with its decoded bean, and every data field is
     * nullable. The base constructor takes actionType as a plain parameter, so subclasses that
     * don't redeclare it as val do not expose it: BottomPopupT2Action, ModalPopupAction,
     * NpsPopupAction and PaymentDuePopupAction. handlePopupAction never reads a type from those
     * four; it uses fixed strings or the modal's own type instead.
     */
    sealed class PopupAction(actionType: String) {

        /**
         * Handled by preloading its images, with SerializedRedirect receiving the whole action and
         * the callback.
         */
        class BasePopupAction(
                val actionType: String,
                val baseActionData: PopupBaseActionData?,
        ) : PopupAction(actionType)

        /**
         * Redirected at once with its encoded bean and no tracking params.
         */
        class BottomPopupAction(
                val actionType: String,
                val notifyActionData: PopupNotifyActionData?,
        ) : PopupAction(actionType)

        /**
         * Built instead of BottomPopupAction only when the response's templateId is 2. It goes
         * further only when both its background and heading image URLs are present.
         */
        class BottomPopupT2Action(
                actionType: String,
                val data: PopupNotifyActionDataT2?
        ) : PopupAction(actionType)

        /**
         * modalAction carries its own actionType, and handlePopupAction redirects with that type
         * instead of the popup type.
         */
        class ModalPopupAction(
                actionType: String,
                val modalAction: PopupModalAction?
        ) : PopupAction(actionType)

        /**
         * extra holds the response's trackingParams, here and in every subclass with an extra
         * field, and it becomes the request's trackingParams.
         */
        class FullScreenExpressPopupAction(
                val actionType: String,
                val fullPageExpressData: FullPageExpressPopupData?,
                val extra: String?
        ) : PopupAction(actionType)


        /**
         * Sent as NPS_POPUP after its fields are copied into HPNPSInteractor.HPNPSData.
         */
        class NpsPopupAction(
                actionType: String,
                val npsData: NPSData?
        ) : PopupAction(actionType)

        /**
         * This class, UniversalPopupAction and UniversalBottomSheetPopupAction all decode into
         * GSTConsentPopupData. Only the other two keep tracking params and go through
         * redirectWithConsent, which has an image fallback and still redirects when no image is
         * set.
         */
        class ConsentPopupAction(
                val actionType: String,
                val consentData: GSTConsentPopupData?,
        ) : PopupAction(actionType)

        class UniversalPopupAction(
                val actionType: String,
                val consentData: GSTConsentPopupData?,
                val extra: String?,
        ) : PopupAction(actionType)

        class UniversalBottomSheetPopupAction(
                val actionType: String,
                val consentData: GSTConsentPopupData?,
                val extra: String?,
        ) : PopupAction(actionType)

        /**
         * Shares UniversalListPopupData with UniversalListBottomSheetPopupAction, and both are
         * handled the same way; only the type string they send differs.
         */
        class HpPlusBottomSheetPopupAction(
                val actionType: String,
                val listData: UniversalListPopupData?,
                val extra: String?,
        ) : PopupAction(actionType)


        /**
         * Redirected at once with its popup type, its encoded bean and the tracking params.
         */
        class TimePickerPopupAction(
                val actionType: String,
                val timePickerData: TimePickerPopupData?,
                val extra: String?,
        ) : PopupAction(actionType)



        class AppModePopupAction(
                val actionType: String,
                val appModeData: AppModePopupData?,
                val extra: String?,
        ) : PopupAction(actionType)



        class UniversalListBottomSheetPopupAction(
                val actionType: String,
                val listData: UniversalListPopupData?,
                val extra: String?,
        ) : PopupAction(actionType)


        /**
         * codInfoData is re-encoded to JSON and sent together with a CODInfoPopupState taken from
         * the caller's args.
         */
        class InfoPopupAction(
                val actionType: String,
                val codInfoData: CODInfoPopupData?,
                val extra: String?,
        ) : PopupAction(actionType)

        /**
         * Goes further only when both the background and image URLs are set, and it is one of the
         * few types that forwards the callback.
         */
        class StatusPopupAction(
                val actionType: String,
                val statusActionData: PopupStatusActionData?,
        ) : PopupAction(actionType)

        class RefundStatesPopupAction(
                val actionType: String,
                val refundJourneyData: RefundJourneyData?,
                val extra: String?,
        ) : PopupAction(actionType)


        /**
         * dueOrders is not passed on as JSON. handlePopupAction rebuilds its orders into
         * HPOrderInfo items and sends them under ORDER_PAYMENT.
         */
        class PaymentDuePopupAction(
                actionType: String,
                val dueOrders: PaymentDueOrders?
        ) : PopupAction(actionType)

        class AppUpdatePopupAction(
                val actionType: String,
                val appUpdateData: PopupAppUpdateData?
        ) : PopupAction(actionType)

        class BannerPopupAction(
                val actionType: String,
                val banner: Banner?
        ) : PopupAction(actionType)

    }

    /**
     * Exactly one branch assigns the result. It stays null when popupType matches none of the
     * listed strings, or when encoding or decoding throws.
     */
    fun createPopupAction(popupRes: PopupResponse): PopupAction? {

        var popupAction: PopupAction? = null

        try {
            val popupType = popupRes.popupType
            // The payload is encoded once to JSON text, so each branch below can decode the same
            // text into its own bean class.
            val popupData = JsonHelper.getInstance().toJson(popupRes.popupData)
            val trackingParams = popupRes.trackingParams
            // There is no else branch, so an unlisted type returns null. Nine types keep
            // trackingParams as extra; the rest drop it.
            when (popupType) {
                "REFUND_STATES_POPUP" -> {
                    popupAction = PopupAction.RefundStatesPopupAction(
                            popupType, JsonHelper.getInstance()
                            .fromJson(RefundJourneyData::class.java, popupData),
                            trackingParams,
                    )
                }
                "PAYMENT_DUE_POPUP" -> {
                    // Payment due keeps no tracking params, because its bean is later rebuilt into
                    // payment info.
                    popupAction = PopupAction.PaymentDuePopupAction(popupType, JsonHelper.getInstance().fromJson(PaymentDueOrders::class.java, popupData))
                }
                "TIME_PICKER_BOTTOM_SHEET" -> {
                    popupAction = PopupAction.TimePickerPopupAction(
                            popupType, JsonHelper.getInstance().fromJson(TimePickerPopupData::class.java, popupData),
                            trackingParams)
                }
                "HP_PLUS_BOTTOMSHEET" -> {
                    popupAction = PopupAction.HpPlusBottomSheetPopupAction(
                            popupType, JsonHelper.getInstance().fromJson(UniversalListPopupData::class.java, popupData),
                            trackingParams,
                    )
                }
                "INFO_POPUP" -> {
                    popupAction = PopupAction.InfoPopupAction(
                            popupType, JsonHelper.getInstance()
                            .fromJson(CODInfoPopupData::class.java, popupData),
                            trackingParams,
                    )
                }
                "STATUS_POPUP" -> {
                    popupAction = PopupAction.StatusPopupAction(
                            popupType, JsonHelper.getInstance()
                            .fromJson(PopupStatusActionData::class.java, popupData)
                    )
                }
                "APP_UPDATE" -> {
                    popupAction = PopupAction.AppUpdatePopupAction(popupType, JsonHelper.getInstance().fromJson(PopupAppUpdateData::class.java, popupData))
                }
                "NPS" -> {
                    popupAction = PopupAction.NpsPopupAction(
                            popupType, JsonHelper.getInstance()
                            .fromJson(NPSData::class.java, popupData)
                    )
                }
                "MODAL" -> {
                    popupAction = PopupAction.ModalPopupAction(
                            popupType,
                            JsonHelper.getInstance().fromJson(PopupModalAction::class.java, popupData)
                    )
                }
                "BASE_POPUP" -> {
                    popupAction = PopupAction.BasePopupAction(
                            popupType,
                            JsonHelper.getInstance()
                                    .fromJson(PopupBaseActionData::class.java, popupData),
                    )
                }
                "CONSENT" -> {
                    popupAction = PopupAction.ConsentPopupAction(
                            popupType,
                            JsonHelper.getInstance()
                                    .fromJson(GSTConsentPopupData::class.java, popupData),
                    )
                }
                "BOTTOM_POPUP" -> {
                    val templateId = popupRes.templateId
                    // A templateId of 2 picks the T2 layout. Null, 1 or any other value falls back
                    // to the plain bottom popup; for example, templateId 3 gives
                    // BottomPopupAction.
                    popupAction = if (templateId != null && templateId == 2) {
                        PopupAction.BottomPopupT2Action(
                                popupType,
                                JsonHelper.getInstance()
                                        .fromJson(PopupNotifyActionDataT2::class.java, popupData)
                        )
                    } else {
                        PopupAction.BottomPopupAction(
                                popupType,
                                JsonHelper.getInstance()
                                        .fromJson(PopupNotifyActionData::class.java, popupData)
                        )
                    }
                }
                "UNIVERSAL_POPUP" -> {
                    // UNIVERSAL_POPUP, UNIVERSAL_BOTTOM_SHEET and CONSENT decode the same class;
                    // only the two universal types keep trackingParams.
                    popupAction = PopupAction.UniversalPopupAction(
                            popupType,
                            JsonHelper.getInstance()
                                    .fromJson(GSTConsentPopupData::class.java, popupData),
                            trackingParams
                    )
                }
                "FULL_SCREEN_EXPRESS" -> {
                    popupAction = PopupAction.FullScreenExpressPopupAction(
                            popupType,
                            JsonHelper.getInstance()
                                    .fromJson(FullPageExpressPopupData::class.java, popupData),
                            trackingParams
                    )
                }
                "UNIVERSAL_LIST_BOTTOM_SHEET" -> {
                    popupAction = PopupAction.UniversalListBottomSheetPopupAction(
                            popupType, JsonHelper.getInstance().fromJson(UniversalListPopupData::class.java, popupData),
                            trackingParams,
                    )
                }
                "UNIVERSAL_BOTTOM_SHEET" -> {
                    popupAction = PopupAction.UniversalBottomSheetPopupAction(
                            popupType,
                            JsonHelper.getInstance()
                                    .fromJson(GSTConsentPopupData::class.java, popupData),
                            trackingParams,
                    )
                }
                "APP_MODE_POPUP" -> {
                    popupAction = PopupAction.AppModePopupAction(
                            popupType,
                            JsonHelper.getInstance()
                                    .fromJson(AppModePopupData::class.java, popupData),
                            trackingParams,
                    )
                }
                "BANNER" -> {
                    popupAction = PopupAction.BannerPopupAction(
                            popupType, JsonHelper.getInstance().fromJson(Banner::class.java, popupData)
                    )
                }
            }
        } catch (e: Exception) {
            // Unparseable popup data yields no action
        }

        // A null here means an unknown type or a parse failure. handlePopupAction takes a non-null
        // action, so callers must check first.
        return popupAction

    }

    /** [handlePopupAction] under the name the cart screens call it by. */
    fun showPopup(
            popup: PopupAction, activity: AppCompatActivity,
            callback: RedirectionController.ActionCallback?,
            vararg args: Any?
    ) = handlePopupAction(popup, activity, callback, *args)

    /**
     * Dispatches on the concrete action. Most branches encode their bean back to JSON and redirect
     * at once, while base, consent, T2 bottom, status and image-bearing modal popups hand the work
     * to HPUtils image callbacks. args is positional and read per type with safe casts, so a
     * missing or wrongly typed entry becomes null instead of throwing. The callback is forwarded
     * only for payment due, NPS, base and status popups.
     */
    fun handlePopupAction(
            popup: PopupAction, activity: AppCompatActivity,
            callback: RedirectionController.ActionCallback?,
            vararg args: Any?
    ) {
        var action: RedirectionRequest? = null

        when (popup) {
            is PopupAction.RefundStatesPopupAction -> {
                // GsonHolder.gson is created on first use if nothing has set it yet, and reused
                // after that. The same check recurs in each branch that encodes with Gson.
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson = GsonHolder.gson!!
                action = RedirectionRequest(popup.actionType, gson
                        .toJson(popup.refundJourneyData), trackingParams = popup.extra)
                RedirectionController.handleActivityAction(activity, action)
            }
            is PopupAction.PaymentDuePopupAction -> {

                // args is read by position: index 0 is the order id, 1 the PaymentInstrument and 2
                // the HPPaymentOptionsResponse. With args holding only the String "A1", orderId is
                // "A1" and the other two are null.
                val args1 = args.copyOf()
                // A null dueOrders or orders list makes orders null, not empty. Each entry maps
                // its orderId and amount into HPOrderInfo.
                val orders = popup.dueOrders?.orders?.map {
                    return@map HPPaymentInteractor.HPOrderInfo(it.orderId, orderAmount = it.amount)
                }
                val orderId = args1.getOrNull(0) as? String
                val paymentInstrument = args1.getOrNull(1) as? PaymentInstrument
                val paymentOptionsResponse = args1.getOrNull(2) as? HPPaymentOptionsResponse
                val argData = HPPaymentInteractor.HPPaymentInfo(
                        orders, dueAmountHeader = popup.dueOrders?.dueString, dueAmountDescription = popup.dueOrders?.reasonString,
                        paymentOptionsRes = paymentOptionsResponse
                )
                // The type is fixed to ORDER_PAYMENT, not the popup type. args carries the order
                // id, the payment info and the instrument, in that order.
                action = RedirectionRequest("ORDER_PAYMENT", args = arrayOf(orderId, argData, paymentInstrument), actionCallback = callback)
                RedirectionController.handleActivityAction(activity, action)
            }
            is PopupAction.NpsPopupAction -> {
                // Only index 0 of args is read here, as the order id.
                val argList = args.copyOf().toList()
                val orderId = argList.getOrNull(0) as? String
                val npsData = popup.npsData
                // A null npsData still builds HPNPSData, with every field null.
                // The tracking params travel as their JSON text.
                val arg = HPNPSInteractor.HPNPSData(
                    heading = npsData?.heading,
                    imageURL = npsData?.imageUrl,
                    description = npsData?.text,
                    npsPage1DisplayTrackingParams = npsData?.npsPage1DisplayTrackingParams?.toString(),
                    npsPage1DismissTrackingParams = npsData?.npsPage1DismissTrackingParams?.toString(),
                    npsPage1RatingTrackingParams = npsData?.npsPage1RatingTrackingParams?.toString(),
                    npsPage2DisplayTrackingParams = npsData?.npsPage2DisplayTrackingParams?.toString(),
                    npsPage2RatingTrackingParams = npsData?.npsPage2RatingTrackingParams?.toString(),
                    npsPage2DismissTrackingParams = npsData?.npsPage2DismissTrackingParams?.toString(),
                    npsPage2SubmitTrackingParams = npsData?.npsPage2SubmitTrackingParams?.toString()
                )
                // The type is fixed to NPS_POPUP, and args carries the order id followed by the
                // HPNPSData.
                action = RedirectionRequest("NPS_POPUP", args = arrayOf(orderId, arg), actionCallback = callback)
                RedirectionController.handleActivityAction(activity, action)
            }
            is PopupAction.ConsentPopupAction -> {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson = GsonHolder.gson!!
                val argData = gson.toJson(popup.consentData)
                // A load starts only when headerImage is non-null. ImageLoadRedirect is the
                // success callback and ImageLoadSelfRedirect the failure callback, and both get
                // the type, the JSON and the activity. With no header image this branch does
                // nothing.
                val imageUrl = popup.consentData?.headerImage
                if (imageUrl != null) {
                    HPUtils.loadImage(activity.applicationContext, imageUrl, onReady = ImageLoadRedirect(popup.actionType, argData, activity), onFailed = ImageLoadSelfRedirect(popup.actionType, argData, activity))
                }
            }

            is PopupAction.InfoPopupAction -> {

                val argsArray = args.copyOf()
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson = GsonHolder.gson!!
                val codInfoData = gson.toJson(popup.codInfoData)
                // A missing first arg, or one that is not a CODInfoPopupState, gives a null state.
                // The JSON text goes first in args.
                val state = argsArray.getOrNull(0) as? HPCODInfoPopup.CODInfoPopupState
                action = RedirectionRequest(popup.actionType, args = arrayOf(codInfoData, state), trackingParams = popup.extra)
                RedirectionController.handleActivityAction(activity, action)
            }
            is PopupAction.ModalPopupAction -> {
                val modalAction = popup.modalAction
                // Both the modal's actionType and its actionData must be set; otherwise nothing is
                // redirected.
                if (modalAction?.actionType != null && modalAction.actionData != null) {
                    // The image URL comes from actionData. The image path encodes actionData with
                    // JsonHelper, while the path without an image uses the shared Gson.
                    val imgUrl = modalAction.actionData?.imageUrl
                    // With an image, the redirect is deferred until that image loads. No
                    // failure callback is given here.
                    if (imgUrl != null) {
                        HPUtils.loadImage(activity.applicationContext, imgUrl, onReady = {
                            RedirectionController.handleActivityAction(
                                    activity,
                                    RedirectionRequest(modalAction.actionType, actionData = JsonHelper.getInstance().toJson(modalAction.actionData))
                            )
                        })
                    } else {
                        // Without an image the redirect is immediate (once, not also after a
                        // load).
                        if (GsonHolder.gson == null) {
                            GsonHolder.gson = Gson()
                        }
                        val gson = GsonHolder.gson!!
                        RedirectionController.handleActivityAction(
                                activity,
                                RedirectionRequest(modalAction.actionType, actionData = gson.toJson(modalAction.actionData))
                        )
                    }
                }
            }
            is PopupAction.TimePickerPopupAction -> {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson = GsonHolder.gson!!
                action = RedirectionRequest(popup.actionType, gson
                        .toJson(popup.timePickerData), trackingParams = popup.extra)
                RedirectionController.handleActivityAction(activity, action)
            }
            is PopupAction.UniversalListBottomSheetPopupAction -> {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson = GsonHolder.gson!!
                action = RedirectionRequest(popup.actionType, gson
                        .toJson(popup.listData), trackingParams = popup.extra)

                RedirectionController.handleActivityAction(activity, action)

            }
            is PopupAction.HpPlusBottomSheetPopupAction -> {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson = GsonHolder.gson!!
                action = RedirectionRequest(popup.actionType, gson
                        .toJson(popup.listData), trackingParams = popup.extra)

                RedirectionController.handleActivityAction(activity, action)

            }
            is PopupAction.BasePopupAction -> {
                // The redirect happens through SerializedRedirect, which is passed to the preload
                // call, instead of directly in this branch.
                val bList = mutableListOf<String?>()
                // Up to three URLs are gathered, in the order header icon, background, dismiss
                // icon. If all three are null, the preload gets an empty list.
                bList.add(popup.baseActionData?.header?.iconUrl)
                bList.add(popup.baseActionData?.background?.url)
                bList.add(popup.baseActionData?.dismissIconURL)
                // Missing URLs are left out of the preload.
                HPUtils.preloadImages(activity.applicationContext, bList.filterNotNull(), SerializedRedirect(activity, popup, callback))
            }
            is PopupAction.BottomPopupAction -> {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson = GsonHolder.gson!!
                action = RedirectionRequest(popup.actionType, gson.toJson(popup.notifyActionData))
                RedirectionController.handleActivityAction(activity, action)
            }
            is PopupAction.BottomPopupT2Action -> {
                // Both the background and heading URLs must be set. The background loads first,
                // and its onReady hands the heading URL, the popup and the activity to
                // PopupImageLoader. If either URL is null, nothing happens.
                val bgHead = popup.data?.backgrundImageURL
                val backHead = popup.data?.headingImageURL
                if (bgHead != null && backHead != null) {
                    val applicationContext = activity.applicationContext
                    HPUtils.loadImage(applicationContext, bgHead,
                            onReady = PopupImageLoader(applicationContext, backHead, popup, activity)
                    )
                }
            }
            is PopupAction.AppModePopupAction -> {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson = GsonHolder.gson!!
                action = RedirectionRequest(popup.actionType, gson.toJson(popup.appModeData), trackingParams = popup.extra)
                RedirectionController.handleActivityAction(activity, action)
            }
            is PopupAction.UniversalPopupAction -> {
                // Handled the same way as UniversalBottomSheetPopupAction below; both go through
                // redirectWithConsent with their own type string.
                val consentData = popup.consentData
                val type = popup.actionType
                val extra = popup.extra
                redirectWithConsent(consentData, type, extra, activity)
            }
            is PopupAction.UniversalBottomSheetPopupAction -> {
                val consentData = popup.consentData
                val type = popup.actionType
                val extra = popup.extra
                redirectWithConsent(consentData, type, extra, activity)

            }
            is PopupAction.StatusPopupAction -> {
                // As with the T2 bottom popup, both URLs are required and the background loads
                // first. Here the callback is also passed to PopupImageLoaderWithRedirect.
                val bgUrl = popup.statusActionData?.backgrundImageURL
                val imgUrl = popup.statusActionData?.imageURL
                if (bgUrl != null && imgUrl != null) {
                    val applicationContext = activity.applicationContext
                    HPUtils.loadImage(applicationContext, bgUrl,
                            onReady = PopupImageLoaderWithRedirect(applicationContext, imgUrl, popup, callback, activity))
                }
            }
            is PopupAction.AppUpdatePopupAction -> {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson = GsonHolder.gson!!
                // App update, banner and plain bottom popups redirect at once with the encoded
                // bean and no tracking params.
                action = RedirectionRequest(popup.actionType, gson.toJson(popup.appUpdateData))
                RedirectionController.handleActivityAction(activity, action)
            }
            is PopupAction.BannerPopupAction -> {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson = GsonHolder.gson!!
                action = RedirectionRequest(popup.actionType, gson.toJson(popup.banner))
                RedirectionController.handleActivityAction(activity, action)
            }

            is PopupAction.FullScreenExpressPopupAction -> {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson = GsonHolder.gson!!
                // Full screen express takes the same immediate path as the time picker and list
                // sheets, keeping its tracking params.
                action = RedirectionRequest(popup.actionType, gson
                        .toJson(popup.fullPageExpressData), trackingParams = popup.extra)
                RedirectionController.handleActivityAction(activity, action)
            }
        }

    }

    /**
     * Builds one request up front, so that every path redirects with the same type, JSON and
     * tracking params. The image tried is headerImage after nullIfBlankSafe, else
     * headerBackgroundImage. For example, a null headerImage with a set headerBackgroundImage
     * loads the background image.
     */
    private fun redirectWithConsent(data: GSTConsentPopupData?, actionType: String, extra: String?, activity: AppCompatActivity) {
        if (GsonHolder.gson == null) {
            GsonHolder.gson = Gson()
        }
        val gson = GsonHolder.gson!!
        val argData = gson.toJson(data)
        val consentData = data
        val action = RedirectionRequest(actionType, argData, trackingParams = extra)
        // Falls back to the header background when the header image is blank
        val imageUrl = consentData?.headerImage.nullIfBlankSafe() ?: consentData?.headerBackgroundImage
        if (imageUrl != null) {
            // The success and failure callbacks redirect the same way, so a failed load still
            // redirects once the attempt ends. The image only delays the redirect.
            HPUtils.loadImage(activity.applicationContext, imageUrl, onReady = {
                RedirectionController.handleActivityAction(activity, action)

            }, onFailed = {
                RedirectionController.handleActivityAction(activity, action)

            })
        } else {
            // With neither image set, the redirect runs on this call without waiting.
            RedirectionController.handleActivityAction(activity, action)
        }
    }
}
