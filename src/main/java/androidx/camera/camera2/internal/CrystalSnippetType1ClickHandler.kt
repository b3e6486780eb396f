/*
 * Routes many callback interfaces through one class whose constructor fixes a captured target and
 * an integer type. Each override picks a body by type, casts target to the class that body expects
 * and hands the call on: scroll-driven divider toggling, event-store cleanup, Bluetooth-enable
 * results, Branch link setup, future resolvers, Firebase component factories, media3 listener
 * dispatch and fragment results. Nothing is mutable after construction, so an instance holds no
 * state of its own between calls. A target that does not match the type the chosen branch casts to
 * fails with a ClassCastException when the callback fires.
 */
package androidx.camera.camera2.internal

import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.screens.contactdetailszfb.view.ManageContactDetailsFragment
import com.application.services.partner.screens.contactdetailszfb.view.ZFBEditContactDetailsFragment
import com.application.services.partner.screens.contactdetailszfb.viewmodel.UploadProfilePhotoCoroutine
import com.application.services.partner.screens.editcontactdetails.EditContactDetailsFragment
import com.application.services.partner.screens.editcontactdetails.action.UpdateProfileImageAction
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.LearningCentreFragment
import com.application.services.partner.ui.fragments.NPSFragment
import com.application.services.partner.ui.fragments.SettingsFragment
import com.application.services.partner.ui.fragments.ShareFeedbackFragment
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showLongToast
import com.application.services.uikit.utils.showShortToast
import com.google.android.datatransport.Priority
import com.google.android.datatransport.Transport
import com.google.android.datatransport.runtime.TransportImpl
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import com.elsavo.app.databinding.ScrollableDetailBinding
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.login.HPAuthenticationInteractor
import com.elsavo.app.login.SplashActivity
import com.elsavo.app.profile.HPProfileFragment
import com.elsavo.app.v2.beans.ResponseDismissPOJO
import com.elsavo.app.v2.cartv2.HPCartActivityV3
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.network.GsonHolder
import com.zomato.sushilib.organisms.stacks.StackOrganism
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.MaybeEmitter
import io.reactivex.functions.Predicate
import io.reactivex.internal.operators.maybe.MaybeEmpty
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Shared callback holder: [type] selects which body runs for the captured [target].
 */
class CrystalSnippetType1ClickHandler(val target: Any?, val type: Int) :
    CallbackToFutureAdapter.Resolver<Any?>, c0.a_2, ListenerSet.Event<Any?>,
    com.airbnb.lottie.network.c_2, SwipeRefreshLayout.OnRefreshListener, FragmentResultListener,
    ActivityResultCallback<Any?>, Toolbar.OnMenuItemClickListener,
    SynchronizationGuard.CriticalSection<Any?>, SQLiteEventStore.Function<Any?, Any?>,
    Continuation<Any?, Any?>, io.reactivex.functions.Function<Any?, Any?>, Predicate<Any?>,
    MetricsLoggerClient.EngagementMetricsLoggerInterface, SuccessContinuation<Any?, Any?>,
    Branch.BranchReferralInitListener, OnSuccessListener<Any?>, ComponentFactory<Any?>,
    OnCompleteListener<Any?>, NestedScrollView.OnScrollChangeListener {
    /**
     * The p1 to p4 scroll coordinates go unused; type 0 reads the offset from the binding's own
     * scroll view, and every other type passes the scrolled view to StackOrganism.bindStack with
     * target as the stack.
     */
    override fun onScrollChange(p0: NestedScrollView, p1: Int, p2: Int, p3: Int, p4: Int) {
        when(type) {
            0-> {
                val binding = target as ScrollableDetailBinding
                val offset = binding.scrollView.computeVerticalScrollOffset()
                // The threshold is 4dp in pixels as returned by dpFloatToPxInt, worked out again
                // on each scroll event.
                val threshold = dpFloatToPxInt(4f)
                val divider = binding.divider
                // The comparison is strict, so an offset exactly equal to the threshold still
                // hides the divider; only content scrolled past it shows the divider.
                if (offset > threshold) {
                    divider.visibility = ViewUtils2.toVisibility(true)
                } else {
                    divider.visibility = ViewUtils2.toVisibility(false)
                }
            }
            else -> {
                StackOrganism.bindStack((target as StackOrganism), p0)
            }
        }
    }

    /**
     * One method serves both the event-store Function and the RxJava Function: type 20 walks a
     * cursor of backends, and any other type forwards a failure into a task.
     */
    override fun apply(input: Any?): Any?  {
        return when(type) {
            20->{
                val eventStore = target as SQLiteEventStore
                val cursor = input as Cursor
                // Rows are read from the cursor's current position onward, with column 0 as the
                // integer backend id and column 1 as its name; each row records one dropped event
                // with reason MESSAGE_TOO_OLD, so an empty cursor records nothing.
                while (cursor.moveToNext()) {
                    val backendNameId = cursor.getInt(0)
                    val backendName = cursor.getString(1)
                    eventStore.recordLogEventDropped(
                        backendNameId.toLong(),
                        LogEventDropped.Reason.MESSAGE_TOO_OLD,
                        backendName
                    )
                }
                // The function's result is null; the useful work is the recording done in the
                // loop.
                null
            }
            else-> {
                val source = target as TaskCompletionSource<*>
                val exception = input as Throwable
                // TaskCompletionSource.setException takes an Exception, so a Throwable that is not
                // one, such as an Error, is wrapped in a RuntimeException first.
                if (exception is Exception) {
                    source.setException(exception)
                } else {
                    source.setException(RuntimeException(exception))
                }
                // Returning the empty Maybe lets the Rx chain complete without a value after the
                // failure has gone into the task.
                MaybeEmpty.INSTANCE
            }
        }
    }

    /**
     * The bytes become an event at default priority, and the target must actually be a
     * TransportImpl because schedule is called through that cast.
     */
    override fun logEvent(bytes: ByteArray) {
        val transport = target as Transport<ByteArray>
        val event = com.google.android.datatransport.a_2(bytes, Priority.DEFAULT, null)
        (transport as TransportImpl<ByteArray>).schedule(event, androidx.camera.core.l0(12))
    }

    /**
     * Type 15 handles the result in TabbedMainActivity and any other type in SettingsFragment; in
     * both, result is cast to Boolean.
     */
    override fun onActivityResult(result: Any?) {
        when(type) {
            15 -> {
                val activity = target as TabbedMainActivity
                val b = result as Boolean
                if (b) {
                    // The sheet shows only when the view model returns a
                    // BottomSheetDialogFragment; a null or other fragment is skipped without a
                    // message, and the sheet is tagged with the class's canonical name.
                    val fragment = activity.viewModel.bottomSheetFragment()
                    if (fragment != null) {
                        val f = fragment as? BottomSheetDialogFragment
                        f?.show(
                            activity.supportFragmentManager,
                            BottomSheetDialogFragment::class.java.canonicalName
                        )
                    }
                } else {
                    // The text comes from the resources of the context in AppContextHolder rather
                    // than from the activity.
                    showShortToast(
                        activity,
                        AppContextHolder.mContext.resources.getString(R.string.enable_bluetooth)
                    )
                }
            }
            else-> {
                val fragment = target as SettingsFragment
                val b = result as Boolean
                if (b) {
                    // Only reached with b true, so the switch is always refreshed with true here.
                    fragment.refreshAutoPrintSwitch(b)
                } else {
                    // The context is null once the fragment is detached, and then no toast
                    // appears.
                    val ctx = fragment.context
                    ctx?.showLongToast(AppContextHolder.mContext.resources.getString(R.string.enable_bluetooth))
                }
            }
        }
    }

    /**
     * The check of l against OPENED and the call to f both run while holding the lock on field a,
     * so other code synchronizing on that object cannot run between them.
     */
    override fun d() {
        val session = target as m0
        synchronized(session.a) {
            if (session.l == m0.c_2.OPENED) {
                session.f()
            }
        }
    }

    /**
     * Nothing happens when Branch reports an error; only an error-free callback parses the
     * parameters and moves the splash screen on.
     */
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        val activity = target as SplashActivity
        if (error == null) {
            var proceeded = false
            try {
                // The shared Gson is created on first use and reused afterwards.
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson = GsonHolder.gson!!
                val jsonObject = gson.fromJson(referringParams.toString(), JsonObject::class.java)
                (activity.viewModel.interactor as HPAuthenticationInteractor).branchIOInfo =
                    HPAuthenticationInteractor.BranchIOInfo()
                activity.parseBranchParams(jsonObject)
                activity.handleBranchParams(jsonObject)
                // The flag is set before proceed so that an exception from proceed or
                // consumePendingData does not make the catch block call proceed a second time; a
                // failure while parsing leaves it false and the catch still moves on.
                proceeded = true
                activity.proceed()
                if (activity.pendingData != null) {
                    activity.consumePendingData()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (!proceeded) {
                    activity.proceed()
                }
            }
        }
    }

    /**
     * The critical section's result is whatever c() on the target returns.
     */
    override fun execute(): Any? =
        (target as com.google.android.datatransport.runtime.scheduling.persistence.c_2).c()

    /**
     * Pull-to-refresh reloads the contact details, and does nothing while the fragment's view
     * model is null.
     */
    override fun onRefresh() {
        (target as ManageContactDetailsFragment).viewModel?.loadContactDetails()
    }

    /**
     * The returned string is the label for the future; types 0 and 1 post a runnable carrying the
     * completer onto the target's executor c, and any other type parks the completer in an
     * AtomicReference to be completed later.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when(type) {
        0 -> {
            val control = target as m
            control.c.execute(l_2(0, control, completer))
            "triggerAf"
        }
        1 -> {
            // Each call increments counter T, so two successive releases get labels with
            // consecutive request numbers.
            val camera = target as s
            camera.c.execute(androidx.asynclayoutinflater.view.c_2(5, camera, completer))
            "Release[request=${camera.T.getAndIncrement()}]"
        }
            else -> {
                (target as AtomicReference<Any?>).set(completer)
                "startRecording"
            }
        }

    }

    /**
     * Type 21 passes the CountDownLatch and the task to Utils.a, and any other type passes the
     * Runnable and the task to CrashlyticsWorker.a.
     */
    override fun then(task: Task<Any?>): Any? {
        return when(type) {
            21-> { Utils.a((target as CountDownLatch),task) }
            else-> CrashlyticsWorker.a((target as Runnable), task)
        }
    }
    /**
     * The incoming result is ignored; the task returned is already complete and holds the captured
     * target.
     */
    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(target as com.google.firebase.remoteconfig.internal.g_2.a_2)
    }

    /**
     * Type 0 returns the captured target itself as the component instance, type 1 builds through
     * CrashlyticsRegistrar and any other type through FirebaseMessagingRegistrar.
     */
    override fun create(container: ComponentContainer): Any? {
        return when(type) {
            0-> target
            1-> {
                CrashlyticsRegistrar.a((target as CrashlyticsRegistrar), container)
            }
            else->{
                FirebaseMessagingRegistrar.a((target as com.google.firebase.components.p), container)
            }
        }

    }

    /**
     * For types other than 0, cancel(false) stops the scheduled future without interrupting it if
     * it is already running.
     */
    override fun onComplete(task: Task<Any?>) {
        when(type) {
            0-> com.google.firebase.messaging.f0.a((target as Intent))
            else-> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Only action_nps is consumed by returning true; any other item id returns false so the click
     * can be handled elsewhere.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as ShareFeedbackFragment
        return when (item.itemId) {
            R.id.action_nps -> {
                // The keyboard is hidden before the fragment switch; if the activity is not a
                // BaseActivity the NPS screen is not shown, yet the click still counts as handled.
                AppUtils2.hideKeyboard(
                    fragment.requireActivity(),
                    fragment.binding?.rootView
                )
                (fragment.activity as? BaseActivity)
                    ?.showFragment(NPSFragment.newInstance("feedback_screen"))
                true
            }
            else -> false
        }
    }

    override fun onSuccess(result: Any?) {
        when (type) {
            // Types 0 and 1 run the same code, invoking the captured function with the success
            // value.
            0 -> (target as (Any?) -> Unit).invoke(result)
            1 -> (target as (Any?) -> Unit).invoke(result)
            else -> {
                // Deliver the value, then complete the Maybe.
                val emitter = target as MaybeEmitter<Any?>
                emitter.onSuccess(result)
                emitter.onComplete()
            }
        }
    }

    /**
     * When manager.k.b is true every campaign passes; otherwise the time window is read from the
     * vanilla or experimental payload, and any other payload kind is rejected.
     */
    override fun test(content: Any?): Boolean {
        val manager = target as com.google.firebase.inappmessaging.internal.w
        val thickContent = content as CampaignProto.ThickContent
        if (!manager.k.b) {
            val campaignStartTimeMillis: Long
            val campaignEndTimeMillis: Long
            if (thickContent.payloadCase == CampaignProto.ThickContent.PayloadCase.VANILLA_PAYLOAD) {
                campaignStartTimeMillis = thickContent.vanillaPayload.campaignStartTimeMillis
                campaignEndTimeMillis = thickContent.vanillaPayload.campaignEndTimeMillis
            } else {
                if (thickContent.payloadCase != CampaignProto.ThickContent.PayloadCase.EXPERIMENTAL_PAYLOAD) {
                    return false
                }
                campaignStartTimeMillis = thickContent.experimentalPayload.campaignStartTimeMillis
                campaignEndTimeMillis = thickContent.experimentalPayload.campaignEndTimeMillis
            }
            // Only campaigns whose window contains the current time pass.
            val now = manager.d.a()
            // Both bounds are exclusive: with a start of 1000 and an end of 2000, a time of 1000
            // or 2000 fails and 1500 passes.
            return now > campaignStartTimeMillis && now < campaignEndTimeMillis
        }
        return true
    }


    /**
     * Types 5 to 9 each forward the captured value to one Player.Listener callback, with type 5
     * passing field n of the target; any other type calls X on an AnalyticsListener with the
     * captured EventTime.
     */
    override fun invoke(listener: Any?) {
        when (type) {
            5 -> {
                val playbackInfo = target as androidx.media3.exoplayer.u0
                (listener as Player.Listener).onPlaybackSuppressionReasonChanged(playbackInfo.n)
            }
            6 -> (listener as Player.Listener).onMediaMetadataChanged(target as MediaMetadata)
            7 -> (listener as Player.Listener).onCues(target as List<Cue>)
            8 -> (listener as Player.Listener).onCues((target as CueGroup))
            9 -> (listener as Player.Listener).onVideoSizeChanged((target as VideoSize))
            else -> (listener as AnalyticsListener).X((target as AnalyticsListener.EventTime))
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when(type) {
                16-> {
                    val fragment = target as LearningCentreFragment
                    val viewModel = fragment.viewModel
                    // A missing radio value falls back to "en".
                    val languageId = bundle.getString("arg_radio_value") ?: "en"
                    // The language code is set before observeVideos so that the observation uses
                    // the new code, and the analytics event records the same code.
                    viewModel.languageCode = languageId
                    fragment.observeVideos()
                    AnalyticsEvent(
                        "learning_centre_locale_selected",
                        PartnerSettings.getResId(),
                        fragment.viewModel.languageCode
                    ).track()
                }
            28 -> {
                val fragment = target as HPProfileFragment
                val data =
                    bundle.getParcelable<CTAAction>("fragment_result_universal_popup_data_key")
                val viewModel = fragment.viewModel
                // A null popup payload is ignored; the DISMISS type is parsed here, and every
                // other action type goes to the view model's CTA handling.
                if (data != null) {
                    if (data.type == "DISMISS") {
                        var response: ResponseDismissPOJO? = null
                        val json = JsonUtils.toJson(data.data)
                        if (json != null) {
                            try {
                                // A parse failure is printed and leaves response null, so neither
                                // the refresh nor the toast below happens.
                                response = com.facebook.internal.security.SharedAppState.gson.fromJson<ResponseDismissPOJO>(
                                    json,
                                    object : TypeToken<ResponseDismissPOJO>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Comparing with true also covers a null shouldRefresh, which counts as no
                        // refresh.
                        if (response != null && response.shouldRefresh == true) {
                            viewModel.loadData(false)
                        }
                        if (response != null) {
                            val toast = response.toast
                            if (toast != null) {
                                viewModel.toastEvent.setValue(toast)
                            }
                        }
                    } else {
                        viewModel.handleCTAAction(data)
                    }
                }
            }
            13-> {
                val fragment = target as ZFBEditContactDetailsFragment
                // -1 is Activity.RESULT_OK, and the request key must also be pick_photo_request; a
                // missing path or a null view model skips the upload.
                if (bundle.getInt("operation_result") == -1 && requestKey == "pick_photo_request") {
                    val path = bundle.getString("arg_photo_path")
                    if (path != null) {
                        val viewModel = fragment.viewModel
                        if (viewModel != null) {
                            val file = File(path)
                            // The upload runs in viewModelScope, so it is cancelled if the view
                            // model is cleared.
                            viewModel.viewModelScope.launch(block = UploadProfilePhotoCoroutine(viewModel, file, null))
                        }
                    }
                }
            }
            14-> {
                val fragment = target as EditContactDetailsFragment
                if (bundle.getInt("operation_result") == -1 && requestKey == "pick_photo_request") {
                    val path = bundle.getString("arg_photo_path")
                    if (path != null) {
                        val viewModel = fragment.viewModel
                        // Image slot and position remembered when the picker was opened.
                        val pending = viewModel.pendingImageInput
                        // Nothing happens unless both the pending pair and its image data are set.
                        if (pending != null) {
                            val imageData = pending.first
                            if (imageData != null) {
                                val position = pending.second
                                val action = UpdateProfileImageAction(path, imageData, position)
                                viewModel.actionHandler.handle(action)
                                // The pending input is cleared only after the action is handled,
                                // so a second photo result without a new pick finds null and is
                                // ignored.
                                viewModel.pendingImageInput = null
                            }
                        }
                    }
                }
            }
            else -> {
                // The popup data may be null and is handed to the cart view model as it is.
                val data =
                    bundle.getParcelable<CTAAction>("fragment_result_universal_popup_data_key")
                (target as HPCartActivityV3).viewModel.handlePopupCallbackEvents(data)
            }
        }

    }

}
