/*
 * Turns an ActionItemData into a concrete UI or system effect. dispatchClickAction first records
 * the item's interactionId in preferences, then branches on the runtime type of actionData, falls
 * back to the actionType string, and returns whether it recognised the action. Most branches hand
 * off to a helper here: calendar inserts, date pickers, API calls through RetrofitHelper, sharing,
 * browser, dialer and bottom sheets, and many of them first check that the host activity is not
 * finishing or destroyed. commonsTag is carried through every path, picking the click-action
 * handler from CommonsRegistry and the network tag for Gson and Retrofit. dismissBottomSheets
 * walks fragment managers recursively to close the top-most sheet, and the page-dismiss helpers
 * use its result to decide whether to finish the activity.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.application.services.partner.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.baseClasses.DismissGuard
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.clickAction.DownloadActionHandler
import com.zomato.android.zcommons.datePicker.DatePickerActionData
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.dateRangePicker.models.DateSelection
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.genericsnippetslist.GenericSuccessPage
import com.zomato.android.zcommons.genericsnippetslist.GenericSuccessPageInitModel
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.android.zcommons.rating.RatingActionHandler
import com.zomato.android.zcommons.rating.RatingPopupData
import com.zomato.android.zcommons.rating.RatingPopupHolder
import com.zomato.android.zcommons.referralScratchCard.ScratchCardLauncher
import com.zomato.android.zcommons.zcaller.CallerContext
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListUtils2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkScope
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ImageTextData2
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.TriggerAnimationActionData
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.AddContactActionItemData
import com.zomato.ui.atomiclib.data.action.ApiActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.ToastDialog
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.OpenDatePickerClickActionData
import com.zomato.ui.lib.data.action.AddToCalendarData
import com.zomato.ui.lib.data.action.CallAction
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.data.action.OpenGenericSuccessPageData
import com.zomato.ui.lib.data.action.PlayStoreActionData
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.ResultActionData
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.action.ToastDurationType
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.UrlBrowserActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData
import com.zomato.ui.lib.utils.LottiePopUp
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes a non-null item to the handler registered for commonsTag, with the flow type defaulting
 * to FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, and then closes something. A null data skips the
 * handler but still reaches the dismissal step, so the page can close even when no action ran.
 */
fun handleClickAction(commonsTag: String?, data: ActionItemData?, activity: Activity?, callback: ActionCallback?, actionTag: ((ActionItemData?, SnippetItem?, Any?) -> Unit)?, context: Context?, flowType: com.zomato.android.zcommons.clickAction.ClickActionFlowType?) {
    if (data != null) {
        val handler = CommonsRegistry.clickActionHandlerFor(commonsTag)
        handler?.handleClickAction(data, activity, callback, actionTag, context, flowType ?: ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)
    }
    // A visible bottom sheet is closed in preference to the whole screen. The activity is finished
    // only when dismissBottomSheets returns false, meaning no sheet was dismissed and the activity
    // was not already finishing and destroyed.
    if (!dismissBottomSheets(context, null)) {
        (context as? AppCompatActivity)?.finish()
    }
}

/**
 * Opens the system calendar insert screen prefilled from bData. It returns without any feedback
 * unless context is a live AppCompatActivity and both startDate and endDate are present.
 */
fun addCalendarEvent(context: Context?, bData: com.zomato.ui.lib.data.action.AddToCalendarData) {
    val activity = context as? AppCompatActivity ?: return
    if (activity.isFinishing || activity.isDestroyed) return

    val startDateString = bData.startDate ?: return
    val endDateString = bData.endDate ?: return

    val beginTime = Calendar.getInstance()
    val endTime = Calendar.getInstance()
    // The trailing Z pattern expects a numeric zone offset such as +0530 after the seconds. A
    // string that does not match makes parse throw, and the catch below only logs it.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())

    try {
        beginTime.time = sdf.parse(startDateString) ?: return
        endTime.time = sdf.parse(endDateString) ?: return
        val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.timeInMillis)
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.timeInMillis)
        // Optional fields are attached only when non-blank. subTitle becomes the event location,
        // email goes into EXTRA_EMAIL and note becomes the description.
        if (!bData.title.isNullOrBlank()) {
            intent.putExtra(CalendarContract.Events.TITLE, bData.title)
        }
        if (!bData.subTitle.isNullOrBlank()) {
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, bData.subTitle)
        }
        if (!bData.email.isNullOrBlank()) {
            intent.putExtra(Intent.EXTRA_EMAIL, bData.email)
        }
        if (!bData.note.isNullOrBlank()) {
            intent.putExtra(CalendarContract.Events.DESCRIPTION, bData.note)
        }
        // resolveActivity returns null when no installed app handles calendar inserts. In that
        // case the user sees applicationNotFoundMessage, or the generic error string when that
        // message is null, instead of a crash from startActivity.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            Toast.makeText(activity, bData.applicationNotFoundMessage ?: activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        // Parse errors and any failure while building or starting the intent end here. The stack
        // trace is printed and, when uiInitProvider is set, the throwable is passed to
        // logThrowable; the user sees nothing.
        e.printStackTrace()
        com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
    }
}

/**
 * Runs each element of a list-valued actionData through dispatchClickAction in list order, with
 * the same context and callbacks. A non-list actionData does nothing, non-ActionItemData elements
 * are skipped, and each element's boolean result is ignored.
 */
fun handleActionList(commonsTag: String?, data: ActionItemData?, activity: Activity?, callback: ActionCallback?, actionTag: ((ActionItemData?, SnippetItem?, Any?) -> Unit)?, context: Context?, flowType: com.zomato.android.zcommons.clickAction.ClickActionFlowType?) {
    (data?.actionData as? List<*>)?.forEach {
        if(it != null && it is ActionItemData) {
            dispatchClickAction(commonsTag, it, activity, callback, actionTag, context, flowType)
        }
    }
}

/**
 * Captures a screenshot of the view held by ScreenshotActionData and shares it, reporting through
 * callback. callback.onStarted fires before the capture is scheduled, so every later outcome
 * follows a start.
 */
fun handleDeferredAction(commonsTag: String?, data: ActionItemData?, activity: Activity?, callback: ActionCallback?, actionTag: ((ActionItemData?, SnippetItem?, Any?) -> Unit)?, context: Context?, flowType: com.zomato.android.zcommons.clickAction.ClickActionFlowType) {
    val screenshotData = data?.actionData as? ScreenshotActionData ?: return
    if (context == null) return
    try {
        callback?.onStarted()
        // The view is reached through view?.get(), so it may already be gone. When it exists, the
        // capture runs through ScreenshotShareRunnable posted to the view's message queue rather
        // than inline.
        val viewToShot = screenshotData.view?.get() as View?
        if (viewToShot != null) {
            viewToShot.post(ScreenshotShareRunnable(viewToShot, context, callback, screenshotData, commonsTag.orEmpty(), actionTag, flowType))
        } else {
            // Failure routing: with no callback, failureActionItemData (if any) goes to the
            // handler registered for commonsTag; with a callback, only onFailure(null, null) is
            // called. Exactly one of the two paths runs.
            if (callback == null) {
                screenshotData.failureActionItemData?.also { failureData ->
                    val handler = CommonsRegistry.clickActionHandlerFor(commonsTag)
                    handler?.handleClickAction(failureData, activity, callback, actionTag, context, flowType) }
            } else {
                callback.onFailure(null, null)
            }
        }
    } catch (e: Exception) {
        // Same failure routing as the missing-view case, except the handler receives a null
        // activity. Any exception is logged afterwards whichever path ran.
        if (callback == null) {
            screenshotData.failureActionItemData?.also { failureData ->
                val handler = CommonsRegistry.clickActionHandlerFor(commonsTag)
                handler?.handleClickAction(failureData, null, callback, actionTag, context, flowType) }
        } else {
            callback.onFailure(null, null)
        }
        com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
    }
}

/**
 * Shares ImageTextData2 content: text and url joined with a newline, plus an optional image that
 * is prefetched through uiInitProvider before LegacyUtils.share is called. A null context or an
 * actionData of another type does nothing.
 */
fun shareImage(context: Context?, data: ActionItemData?) {
    if (context == null) return
    val actionData = data?.actionData as? ImageTextData2
    if (actionData != null) {
        // Two image sources are handled. An image object supplies the url and height. Otherwise
        // the plain imageUrl field is used, sized from the menu grid dimens.
        if (actionData.image != null) {
            val shareText = android.support.v4.media.DecoderSelectorAndConcatHelpers.joinWithSeparator(actionData.text, "\n", actionData.url)
            val image = actionData.image
            val trackingData = actionData.trackingData
            if (image != null && !TextUtils.isEmpty(image.url)) {
                val imageUrl = image.url
                // Height defaults to 100 when missing and width is 1.2 times the height. For
                // example, height 100 gives width 120, and both are then converted from dp to
                // pixels with the display metrics.
                val height = (image.height ?: 100).toFloat()
                val width = (height * 1.2f).toInt() // Maintain aspect ratio
                val provider = com.facebook.internal.security.SharedAppState.uiInitProvider
                SimpleImageDimension(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width.toFloat(), ResourceUtils.getDisplayMetrics()).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, ResourceUtils.getDisplayMetrics()).toInt()
                )
                // provider is force-unwrapped, so uiInitProvider must be set whenever an image
                // object with a non-empty url is shared.
                provider!!.prefetchImage(imageUrl)
                LegacyUtils.share(context, shareText, imageUrl, trackingData)
            } else {
                // The image object is present but its url is empty, so only the text is shared,
                // with an empty image url and no tracking data.
                LegacyUtils.share(context, shareText, "", null)
            }

        } else {
            val shareText = android.support.v4.media.DecoderSelectorAndConcatHelpers.joinWithSeparator(actionData.text, "\n", actionData.url)
            val imageUrl = actionData.imageUrl
            val noCrop = actionData.noCrop
            // noCrop set to true skips only the prefetch. imageUrl, even when empty, is still
            // passed to share on the next step.
            if (noCrop != true && !TextUtils.isEmpty(imageUrl)) {
                val height = ResourceUtils.getDimensionPixelSize(R.dimen.menu_grid_item_image_height_new)
                val width = ResourceUtils.getDimensionPixelSize(R.dimen.menu_grid_item_image_width_new)
                val provider = com.facebook.internal.security.SharedAppState.uiInitProvider
                SimpleImageDimension(width, height)
                provider!!.prefetchImage(imageUrl)
            }
            LegacyUtils.share(context, shareText, imageUrl, null)
        }
    }
}


/**
 * Sends actionData.params, parsed as a JSON object of string values, to actionData.url through
 * callApiOnTap. The call is fire-and-forget: both Retrofit callbacks are empty, so the outcome is
 * never reported.
 */
fun callApi(commonsTag: String?, actionData: ApiActionData?) {
    // POST
    val type = object : TypeToken<Map<String, String>>() { }.type
    // params is parsed with the Gson instance for commonsTag's network tag. postData is
    // force-unwrapped when the url is non-blank, so in that case params must parse to a map.
    var postData: Map<String, String>? = BaseGsonParser.getGson(NetworkScope.APP, CommonsRegistry.networkTagFor(commonsTag))
        .fromJson(ListUtils2.nonNullString(actionData?.params), type)
    if (!actionData?.url.isNullOrBlank()) {
        RetrofitHelper.createService(APIInterface::class.java, CommonsRegistry.networkTagFor(commonsTag))
            .callApiOnTap(ListUtils2.nonNullString(actionData?.url), postData!!)
            .enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {}
            })
    }
}

/**
 * Builds the url and body for an APICallMultiActionData and enqueues the request.
 * ImageTextType16ClickHandler receives the response, along with the dispatch arguments.
 * actionCallback prefers the explicit callback and falls back to context when context is an
 * ActionContext. Its onStarted fires before the url checks below, so it is called even on the
 * early returns.
 */
fun performApiCall(commonsTag: String?, actionData: com.zomato.ui.atomiclib.data.action.APICallMultiActionData?, activity: Activity?, callback: ActionCallback?, actionTag: ((ActionItemData?, SnippetItem?, Any?) -> Unit)?, context: Context?, flowType: com.zomato.android.zcommons.clickAction.ClickActionFlowType?) {
    val actionCallback = callback ?: context as? ActionContext
    actionCallback?.onStarted()

    // Prepare url
    val url: String?
    if (actionData?.url == null) return
    // shouldNotUseV2 true joins the base url for commonsTag in front of actionData.url. Any other
    // value uses actionData.url as given.
    if (actionData.shouldNotUseV2 == true) {
        url = androidx.activity.ParcelAndStringHelpers.concat(ApiBaseUrlProvider.getBaseUrl(commonsTag), actionData.url)
    } else {
        url = actionData.url
    }
    if (url == null || url.isEmpty()) return

    // Prepare request data
    var request = "{}"
    // A null or blank body becomes an empty JSON object, so the parsing below always has some
    // input.
    if (!actionData.body.isNullOrBlank()) {
        request = actionData.body ?: request
    }
    // Non-blank postbackParams are merged into the body under postback_params. The body is parsed
    // into a LinkedHashMap, which keeps the existing key order, and re-serialised with the same
    // tag's Gson. Without postbackParams, the body is round-tripped through JSONObject, which
    // throws for text that is not a JSON object.
    val postbackParams = actionData.postbackParams?.takeIf { !it.isBlank() }
    val requestBody: String?
    if(postbackParams != null) {
        val parsedJsonMap = BaseGsonParser.parseJson(request, LinkedHashMap<String, String>().javaClass, CommonsRegistry.networkTagFor(commonsTag))
        parsedJsonMap?.set("postback_params", postbackParams)
        requestBody = BaseGsonParser.getGson(NetworkScope.APP, CommonsRegistry.networkTagFor(commonsTag)).toJson(parsedJsonMap).toString()
    }else {
        requestBody = JSONObject(request).toString()
    }

    // Trigger Request
    if (requestBody != null) {
        val service = RetrofitHelper.createService(APIInterface::class.java, CommonsRegistry.networkTagFor(commonsTag))
        val apiCallback = ImageTextType16ClickHandler(actionData, commonsTag, actionCallback, activity, callback, actionTag, context, flowType)
        // The type is compared in upper case, so post and POST both send a form. The form fields
        // come from the top-level keys of request, each value stringified. Because form fields
        // come from request rather than requestBody, postback_params reaches only the JSON path.
        if(actionData.type?.uppercase(Locale.ROOT) == "POST") {
            val builder = okhttp3.FormBody.Builder()
            ClickActionApiHelper.parseJsonMap(request, commonsTag).forEach {
                builder.add(it.key, it.value.toString())
            }
            service.callApiOnTapForm(url, builder.build()).enqueue(apiCallback)
        } else {
            service.callApiOnTapWithJSonContent(url, requestBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
                .enqueue(apiCallback)
        }
    } else {
        // Logs the url when the prepared body is null.
        com.facebook.internal.security.SharedAppState.uiInitProvider?.logMessage("Request is null for $url")
    }
}

/**
 * Shows DateRangePickerFragment with start and end preselected, both parsed as yyyy-MM-dd. When
 * neither date is given, the picker is seeded from a DateSelection built on the current date.
 */
fun openDateRangePicker(context: Context?, start: String?, end: String?) {
    if(context == null) return
    try {
        val dataList = ArrayList<Date>()

        val startDate: Date? = start?.let { format -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(format) }
        val endDate: Date? = end?.let { format -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(format) }

        // Each parsed date is added on its own, so a single given date produces a one-element
        // list.
        startDate?.let { dataList.add(it) }
        endDate?.let { dataList.add(it) }

        // The activity check comes after parsing, so a malformed date throws into the catch before
        // any activity state is looked at, and nothing is shown.
        val activity = (context as? AppCompatActivity)?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        if (dataList.isEmpty()) {
            val defaultDateList = ArrayList<Date>()
            // Fallback list: the startDate of a DateSelection built from now, plus its endDate
            // when that is non-null.
            defaultDateList.add(DateSelection(Date()).startDate)
            DateSelection(Date()).endDate?.let { defaultDateList.add(it) }

            DateRangePickerFragment.newInstance(defaultDateList)
                .show(activity.supportFragmentManager, "DateRangePickerFragment")
        } else {
            DateRangePickerFragment.newInstance(dataList)
                .show(activity.supportFragmentManager, "DateRangePickerFragment")
        }
    } catch (e: Exception) {
        com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
    }
}

/**
 * Fires ACTION_VIEW for UrlBrowserActionData.url through startActivitySafely. That helper adds
 * FLAG_ACTIVITY_NEW_TASK when the context has no activity, and it logs launch failures.
 */
fun openUrlInBrowser(context: Context?, data: ActionItemData?) {
    if(context == null) return
    val actionData = data?.actionData as? UrlBrowserActionData
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(actionData?.url))
    startActivitySafely(context, intent)
}

/**
 * Shows BaseGenericBottomSheet under the tag GenericBottomSheetV2. A sheet is not shown when one
 * with that tag is already added, so repeated taps do not stack sheets.
 */
fun showGenericBottomSheet(context: Context?, activity: Activity?, actionData: GenericBottomSheetData, commonsTag: String?) {

    val bottomSheet = BaseGenericBottomSheet.newInstance(actionData, commonsTag)
    // shouldDisableDimmingTap true makes the sheet non-cancelable. Null or false leaves it
    // cancelable.
    bottomSheet.isCancelable = actionData.shouldDisableDimmingTap != true

    val contextActivity = context as? AppCompatActivity
    // context is preferred as the host. If context is an AppCompatActivity that is finishing or
    // destroyed, nothing is shown and activity is not tried; activity is used only when context is
    // not an AppCompatActivity.
    if (contextActivity != null) {
        contextActivity.takeIf { !it.isFinishing && !it.isDestroyed }?.also {
            if (it.supportFragmentManager.findFragmentByTag("GenericBottomSheetV2")?.isAdded != true)
                bottomSheet.show(it.supportFragmentManager, "GenericBottomSheetV2")
        }
    } else {
        (activity as? AppCompatActivity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.also {
            if (it.supportFragmentManager.findFragmentByTag("GenericBottomSheetV2")?.isAdded != true)
                bottomSheet.show(it.supportFragmentManager, "GenericBottomSheetV2")
        }
    }
}

/**
 * Launches a contact picker restricted to phone entries with request code 1001, so the host's
 * result handling must match that code. Nothing happens when activity is null or no app resolves
 * the intent.
 */
fun pickContact(activity: Activity?) {
    if (activity != null) {
        val intent = Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"))
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE // Show user only contacts w/ phone numbers
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(intent, 1001)
        }
    }
}

/**
 * Central dispatcher. It records interactionId, picks a branch by the runtime type of actionData,
 * and for other types picks one by the actionType string. Every typed branch returns true even
 * when it ends up doing nothing. The result is false only when neither the type nor the actionType
 * string is recognised.
 */
fun dispatchClickAction(commonsTag: String?, data: ActionItemData?, activity: Activity?, callback: ActionCallback?, actionTag: ((ActionItemData?, SnippetItem?, Any?) -> Unit)?, context: Context?, flowType: com.zomato.android.zcommons.clickAction.ClickActionFlowType?): Boolean {
    // The id is added to the interaction_id string set in preferences. A copy is made first
    // because the set returned by getStringSet must not be modified in place. Set semantics drop a
    // repeated id, so storing the same id twice has no effect.
    data?.interactionId?.let { interactionId ->
        val defaultSet = HashSet<String>()
        val storedIds = BasePreferencesManager.preferences?.getStringSet("interaction_id", defaultSet) ?: defaultSet
        val interactionIds = HashSet(storedIds)
        interactionIds.add(interactionId)
        BasePreferencesManager.putStringSet("interaction_id", interactionIds)
    }

    val actionData = data?.actionData
    return when (actionData) {
        is DeeplinkActionData -> {
            // A null url does nothing. The bundle carries postback params, post body and
            // transition style when present, and takeIf turns an empty bundle into null so
            // openDeeplink gets no extras. activity is preferred, and context is used only when
            // activity is null.
            actionData.url?.let { url ->
                if (activity != null) {
                    val params: Bundle? = Bundle().apply {
                        if (actionData.postbackParams != null) {
                            putString("key_interaction_deeplink_params", actionData.postbackParams)
                        }
                        if (actionData.postBodyParams != null) {
                            putString("post_body", actionData.postBodyParams)
                        }
                        actionData.transitionStyle?.let { putInt("transition_style", it) }
                    }.takeIf { it.isEmpty == false }
                    LegacyUtils.openDeeplink(activity, url, params)
                } else if (context != null) {
                    val params: Bundle? = Bundle().apply {
                        if (actionData.postbackParams != null) {
                            putString("key_interaction_deeplink_params", actionData.postbackParams)
                        }
                        if (actionData.postBodyParams != null) {
                            putString("post_body", actionData.postBodyParams)
                        }
                        actionData.transitionStyle?.let { putInt("transition_style", it) }
                    }.takeIf { it.isEmpty == false }
                    LegacyUtils.openDeeplink(context, url, params)
                }
            }
            true
        }

        is PlayStoreActionData -> {
            if (!actionData.url.isNullOrEmpty()) {
                try {
                    context?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
                }
            }
            true
        }

        is ResultActionData -> {
            (data?.actionData as? ResultActionData)?.let {
                // Opens the system app-details settings page for the package of the activity found
                // from context. It runs only when that activity exists and is live, and the intent
                // is started from that activity.
                val settingsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri: Uri = Uri.fromParts("package", getActivityFromContext(context)?.packageName, null)
                settingsIntent.data = uri
                getActivityFromContext(context)
                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?.apply {
                        startActivity(settingsIntent)
                        dispatchClickAction(commonsTag, data, this, callback, actionTag, context, flowType)
                    }
            }
            true
        }

        is DatePickerActionData -> {
            // A missing dateFormat skips the picker. The dialog opens on selectedData parsed with
            // dateFormat in Locale.US, or on today when selectedData is null or unparseable. The
            // same moment becomes maxDate, so no later day can be chosen.
            val dateFormat = actionData.dateFormat ?: return true
            val interactionId = data?.interactionId
            context?.let {
                val calendar = Calendar.getInstance()
                val format = SimpleDateFormat(dateFormat, Locale.US)
                try {
                    val dateObj = actionData.selectedData?.let { format.parse(it) }
                    if (dateObj != null) {
                        calendar.time = dateObj
                    }
                } catch (e: Exception) {
                    com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
                }
                // DatePickerListener gets the calendar, the same format and interactionId, which
                // is empty when missing.
                val callback = DatePickerListener(calendar, it, format, interactionId.orEmpty())

                val datePickerDialog = DatePickerDialog(it, callback,
                    calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
                datePickerDialog.datePicker.maxDate = calendar.timeInMillis
                datePickerDialog.show()

                // getButton returns the dialog's buttons only after show(), so their text colours
                // are set after the dialog is shown.
                val positive: TextView = datePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                val negative: TextView = datePickerDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                positive.setTextColor(it.resources.getColor(R.color.color_black))
                negative.setTextColor(it.resources.getColor(R.color.color_black))
            }
            true
        }

        is ToastType2ActionData -> {
            // With an activity, the dialog appears only while that activity is live and uses
            // CollectWithLifecycle. With only a context, it uses ImageTextType35ClickHandler. Both
            // receive the same dispatch arguments.
            if (activity != null) {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    ToastDialog.showIfNotActive(activity, actionData, CollectWithLifecycle(commonsTag,
                        activity,
                        callback,
                        actionTag,
                        context,
                        flowType))
                }
            } else if (context != null) {
                ToastDialog.showIfNotActive(context, actionData, ImageTextType35ClickHandler(commonsTag,
                    activity,
                    callback,
                    actionTag,
                    context,
                    flowType))
            }
            true
        }

        is RatingPopupData -> {
            (context as? AppCompatActivity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.also {
                val popupData = actionData
                val popupView = LayoutInflater.from(it).inflate(R.layout.layout_rating_detail_popup, null, false)
                val builder = AlertDialog.Builder(it)
                builder.setView(popupView)
                val dialog = builder.create()
                dialog.window?.let { window -> android.support.v4.media.DrmProviderAndMiscHelpers.setWindowBackgroundColor(0, window) }

                val ratingActionHandler = RatingActionHandler(commonsTag.orEmpty(), it, dialog)
                val ratingHolder = RatingPopupHolder(popupView, ratingActionHandler)
                dialog.setCancelable(popupData.isBlocking != true)

                ViewUtils2.setTextData(ratingHolder.title, ZTextData.create(type = 13, data = popupData.title, colorAttr = R.attr.color_text_default))
                ViewUtils2.setTextData(ratingHolder.subtitle1, ZTextData.create(type = 13, data = popupData.subtitle1, colorAttr = R.attr.color_text_default))
                // subtitle2 is parsed as markdown only when its text is non-blank. Otherwise null
                // is passed as the pre-parsed text.
                val subtitle2Text: CharSequence? = popupData.subtitle2?.text?.takeIf { text -> !text.isBlank() }
                    ?.let { text -> MarkdownParser.parse(text) }
                ViewUtils2.bindText(ratingHolder.subtitle2, ZTextData.create(type = 13, data = popupData.subtitle2, colorAttr = R.attr.color_text_default), 8, subtitle2Text)
                ratingHolder.subtitle3?.also { subtitle3 ->
                    ViewUtils2.setTextData(subtitle3, ZTextData.create(type = 12, data = popupData.subtitle3, colorAttr = R.attr.color_text_default)) }
                ratingHolder.subtitle4?.also { subtitle4 ->
                    ViewUtils2.setTextData(subtitle4, ZTextData.create(type = 12, data = popupData.subtitle4, colorAttr = R.attr.color_text_default)) }



                val ratingSnippetData = popupData.ratingSnippet
                if (ratingSnippetData != null) {
                    ratingHolder.ratingSnippet.visibility = View.VISIBLE
                    ratingHolder.ratingSnippet.bindRatingSnippetItems(
                        RATING_DIMEN_TYPES.RATING_DETAIL,
                        arrayListOf(ratingSnippetData)
                    )
                    ((ratingHolder.ratingSnippet.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? ViewGroup)?.getChildAt(0)
                        ?.setPadding(0, 0, 0, 0)
                } else {
                    ratingHolder.ratingSnippet.visibility = View.GONE
                }

                // bottomButtonBound is the value of the last expression in the let. It is null
                // when the button has no text, has no clickAction, or the holder has no button
                // view, and in each of those cases the button is hidden below. Clicks go to the
                // holder's communicator.
                val bottomButtonBound = popupData.bottomButton?.takeIf { button -> button.text.isNullOrEmpty().not() }?.let { bottomButton ->
                    ratingHolder.bottomButton?.bindData(bottomButton)
                    ratingHolder.bottomButton?.context?.apply {
                        ViewUtils2.getColorFromData(this, bottomButton.color)?.let { color ->
                            ratingHolder.bottomButton?.setTextColor(color) } }
                    bottomButton.clickAction?.let { action ->
                        ratingHolder.bottomButton?.let { button ->
                            button.setOnClickListener { ratingHolder.communicator.handleAction(action) } } }
                }
                if (bottomButtonBound == null) {
                    ratingHolder.bottomButton?.visibility = View.GONE
                }

                // bind top popup
                ratingHolder.bindPopup(popupData)

                // bind item progress details list
                ratingHolder.ratingDetailItemsContainer?.apply {
                    // Existing children are removed, then one row per item is inflated into this
                    // container and added.
                    this.removeAllViews()
                    popupData.items?.forEach { item ->
                        val view = LayoutInflater.from(this.context).inflate(R.layout.layout_rating_detail_item, this, false)

                        val leadingTitle = view.findViewById<ZTextView>(R.id.leading_title)
                        val trailingTitle = view.findViewById<ZTextView>(R.id.trailing_title)
                        val progressBar = view.findViewById<ZProgressBar>(R.id.progressBar)

                        ViewUtils2.setTextData(leadingTitle, ZTextData.create(type = 12, data = item.leadingTitle, colorAttr = R.attr.color_text_default))
                        ViewUtils2.setTextData(trailingTitle, ZTextData.create(type = 12, data = item.trailingTitle, colorAttr = R.attr.color_text_default))

                        item.progressBarData?.also { data: ProgressBarData ->
                            val max: Int = data.getTotalProgress() ?: 0
                            progressBar.visibility = View.VISIBLE
                            progressBar.progress = max
                            data.getBgColor()?.also { progressBar.setBackGroundColor(it) }
                            data.getProgressColors()?.takeIf { it.isNotEmpty() }?.also { progressBar.setGradientColor(it) }
                        } ?: run { progressBar.visibility = View.GONE }

                        addView(view)
                        ViewUtils2.setPaddingDimens(view, pStart = R.dimen.sushi_spacing_page_side)
                    }
                }
                dialog.show()
                // The attributes are copied from the shown window and only the width is replaced.
                // For example, a 1080 px screen gives 0.9 × 1080 = 972 px.
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(dialog.window?.attributes)
                val screenWidthDesired = (ViewUtils2.getScreenWidth() * 0.9).toInt()
                layoutParams.width = screenWidthDesired
                dialog.window?.attributes = layoutParams
            }
            true
        }

        is AlertData -> {
            // The dispatch arguments are wrapped in OrderAlertsPerformClick, which is handed to
            // the alert helper together with the alert data.
            AlertDialogHelper.showAlertWithDefaults(actionData, context, OrderAlertsPerformClick(commonsTag, activity, callback, actionTag, context, flowType))
            true

        }

        is ImageTextData2 -> {
            shareImage(context, data)
            true
        }

        is com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData -> {
            // This local activity shadows the parameter. The scratch card needs context itself to
            // be a live Activity.
            val activity = context as? android.app.Activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                ScratchCardLauncher.launchScratchCard(activity, data, null, commonsTag.orEmpty())
            }
            true
        }

        is com.zomato.ui.atomiclib.data.action.APICallMultiActionData -> {
            performApiCall(commonsTag, actionData, activity, callback, actionTag, context, flowType)
            true
        }

        is com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData -> {
            showGenericBottomSheet(context, activity, actionData, commonsTag)
            true
        }

        is CopyToClipboardData -> {
            // Empty text copies nothing. The confirmation toast is skipped when shouldHideToast is
            // true, and on API 33 and above, where the system shows its own clipboard
            // confirmation.
            val ctx = context ?: activity
            if (ctx != null) {
                val text = actionData.text
                val toast = if (actionData.shouldHideToast != true) ResourceUtils.getString(R.string.copied_text) else ""
                if (!TextUtils.isEmpty(text)) {
                    val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("CopiedTextLabel", text)
                    clipboard.setPrimaryClip(clip)
                    if (!TextUtils.isEmpty(toast) && android.os.Build.VERSION.SDK_INT < 33) {
                        Toast.makeText(ctx, toast, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            true
        }

        is OpenGenericListingPageAction -> {
            val api = actionData.apiCallActionData
            GenericListingActivity.startActivity(context, api?.url, api?.postParams, actionData.headerData, api?.title, actionData.bgColorData, commonsTag.orEmpty(), false)
            true
        }

        is ToastActionData -> {
            // message wins over title text, and blank content shows nothing and skips tracking.
            // The toast and the 300 ms vibration need a live activity found from context.
            // onToastShown and impression tracking still run without one, as long as
            // uiInitProvider is set.
            val content = actionData.message ?: actionData.title?.text
            if(!content.isNullOrBlank()) {
                getActivityFromContext(context)?.takeIf { !it.isFinishing && !it.isDestroyed }?.apply {
                    if (actionData.shouldProvideFeedback == true && context != null) {
                        (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.also {it.vibrate(300)}
                    }
                    Toast.makeText(
                        context,
                        content,
                        if (ToastDurationType.LONG == actionData.durationType) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
                    ).show()
                }
                val provider = com.facebook.internal.security.SharedAppState.uiInitProvider
                if (provider != null) {
                    provider.onToastShown()
                    actionData.trackingDataList?.also {
                        // Tracking is launched on GlobalScope with Dispatchers.Default, so it is
                        // not tied to any screen lifecycle.
                        kotlinx.coroutines.GlobalScope.launch(Dispatchers.Default,
                            block = com.application.services.partner.atomic.TapTrackingEvent(it, "impression", null, null))
                    }
                }
            }
            true
        }

        is OpenDatePickerClickActionData -> {
            openDateRangePicker(context ?: activity, actionData.startDate, actionData.endDate)
            true
        }

        is DownloadFileAndShareActionData -> {
            DownloadActionHandler.downloadAndShareFile(context, actionData)
            true
        }

        is ScrollToItemActionData -> {
            // This is a no-op unless context implements AutoScrollCallback.
            val autoScrollCallback = context as? AutoScrollCallback
            autoScrollCallback?.onScrollToItem(actionData)
            true
        }

        is ApiCallActionData -> {
            // onFinish gets a WeakReference only when context is an Activity, so the helper does
            // not hold the screen strongly.
            ClickActionApiHelper.executeClickAction(commonsTag, actionData, onFinish = if(context is Activity) WeakReference(context) else null, context = context, actionCallback = callback)
            true
        }

        is CallAction -> {
            dialPhoneNumber(context ?: activity, actionData)
            true
        }

        is AddToCalendarData -> {
            addCalendarEvent(context ?: activity, actionData)
            true
        }

        is UpdateSnippetActionData -> {
            // Only a context that implements ActionDismissListener reacts to this action.
            val dismissCallBack = context as? com.zomato.ui.lib.data.action.ActionDismissListener
            dismissCallBack?.dismiss()
            true
        }

        is RemoveSnippetItemActionData -> {
            // Only a context that implements RemoveSnippetItemListener reacts to this action.
            val actionCallBack = context as? com.zomato.ui.lib.data.action.RemoveSnippetItemListener
            actionCallBack?.execute()
            true
        }

        is ScreenshotActionData -> {
            // flowType is force-unwrapped, so screenshot actions need a non-null flow type.
            handleDeferredAction(commonsTag, data, activity, callback, actionTag, context, flowType!!)
            true
        }

        is OpenGenericSuccessPageData -> {
            // Opens GenericSuccessPage with the init model and commonsTag as extras. Base tracking
            // data is extracted into the model first.
            val ctx = context ?: activity
            if (ctx != null) {
                val initModel = GenericSuccessPageInitModel(actionData.bgImage, actionData.startUIConfig, actionData.endUIConfig, actionData.successActionItemData)
                initModel.extractAndSaveBaseTrackingData(actionData)
                val intent = Intent(ctx, GenericSuccessPage::class.java).apply {
                    putExtra("init_model", initModel)
                    putExtra("KeyCommonsTag", commonsTag)
                }
                startActivitySafely(ctx, intent)
            }
            true
        }

        is AddContactActionItemData -> {
            // Only context is tried as the host activity; the activity parameter is not consulted
            // here.
            pickContact(context as? Activity)
            true
        }

        is TriggerAnimationActionData -> {
            // The popup is registered as an observer of the activity lifecycle before show() is
            // called.
            val activity = context as? AppCompatActivity ?: return true
            if(activity.isFinishing || activity.isDestroyed) return true
            LottiePopUp.PopupLauncher(WeakReference(activity)).apply {
                popup.apply { triggerData = actionData }.let {
                    activity.lifecycle.addObserver(it) }
                show()
            }
            true
        }

        else -> {
            // String-typed fallbacks for actionData types not matched above. Unknown strings, or a
            // null data, fall through to false.
            when (data?.actionType) {
                "api" -> {
                    callApi(commonsTag, data?.actionData as? ApiActionData)
                    true
                }
                "show_toast" -> {
                    showToast(context ?: activity, data)
                    true
                }
                "url_in_browser" -> {
                    openUrlInBrowser(context ?: activity, data)
                    true
                }
                "dismiss_page" -> {
                    // Forwards data to the registered handler and then closes a sheet or the page,
                    // as handleClickAction does.
                    handleClickAction(commonsTag, data, activity, callback, actionTag, context, flowType)
                    true
                }
                "dismiss_sheet_and_page" -> {
                    dismissSheetsAndFinish(context)
                    true
                }
                "open_date_range_picker" -> {
                    openDateRangePicker(context, null, null)
                    true
                }
                "action_list" -> {
                    handleActionList(commonsTag, data, activity, callback, actionTag, context, flowType)
                    true
                }
                else -> {
                    false
                }
            }
        }
    }
}

//Toast Action
fun showToast(context: Context?, data: ActionItemData?){
    // Shows a short toast with message, or with title text when message is null. Blank text shows
    // nothing. Unlike the ToastActionData branch, it does not check for a live activity and does
    // not track.
    if(context == null) return

    val actionData = data?.actionData as? ToastActionData
    val message = actionData?.message ?: actionData?.title?.text
    if(!message.isNullOrBlank()) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * When no activity is found from context, the intent gets FLAG_ACTIVITY_NEW_TASK, which a
 * non-activity context needs in order to start an activity. Any launch exception is logged and
 * swallowed.
 */
@Suppress("DEPRECATION")
fun startActivitySafely(context: Context, intent: Intent) {
    // Check if the context is an activity context, and start accordingly
    val activity = getActivityFromContext(context)
    if (activity == null) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
    }
}

/**
 * Searches a fragment manager from its last fragment backwards, recursing into child managers. The
 * first bottom sheet found ends the search. It returns true when a sheet closed or the activity is
 * already finishing and destroyed. For example, with a plain fragment at index 0 and a childless
 * sheet at index 1, index 1 is dismissed and true is returned.
 */
fun dismissBottomSheets(context: Context?, fragmentManager: FragmentManager?): Boolean {
    val activityContext = context as? AppCompatActivity?: return false
    val manager = fragmentManager ?: activityContext.supportFragmentManager
    val fragments = manager.fragments
    for (i in fragments.indices.reversed()) {
        val fragmentAt = fragments[i]
        when {
            // An activity that is both finishing and destroyed counts as handled, so callers do
            // not finish it again.
            activityContext.let { it.isFinishing && it.isDestroyed } -> return true
            fragmentAt !is BottomSheetDialogFragment -> {
                // A non-sheet fragment only matters when a sheet nested somewhere inside it was
                // handled.
                if(fragmentAt != null && dismissBottomSheets(context, fragmentAt.childFragmentManager)) {
                    return true
                }
            }
            else -> {
                val willContextClose = dismissBottomSheets(context, fragmentAt.childFragmentManager)
                val shouldStayOpen = (fragmentAt as? DismissGuard)?.isBlocking() == true
                if (!willContextClose) {
                    // A blocking DismissGuard sheet, or a sheet that still hosts child fragments,
                    // stays open. The false result then lets callers finish the activity instead.
                    if (shouldStayOpen || fragmentAt.childFragmentManager.fragments.size != 0) return false
                    fragmentAt.dismiss()
                }
                return true
            }
        }
    }
    return false
}

/**
 * Tries to close the top-most sheet and then finishes the activity whatever the result.
 */
fun dismissSheetsAndFinish(context: Context?) {
    dismissBottomSheets(context, null)
    (context as? AppCompatActivity)?.finish()
}

/**
 * Opens the dialer with ACTION_DIAL, which shows the number without placing the call. A null
 * number gives an empty tel uri. The intent is started from caller.activity, and both a
 * non-AppCompatActivity context and a null callActionData return early.
 */
fun dialPhoneNumber(context: Context?, callActionData: CallAction?) {
    val activity = context as? AppCompatActivity ?: return
    if(callActionData == null) return

    try{
        val caller = CallerContext(activity, callActionData.number, -1)
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", callActionData.number ?: "", null))
        caller.activity.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
    }
}
