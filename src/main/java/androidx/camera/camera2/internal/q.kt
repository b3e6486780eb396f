/*
 * Routes many unrelated library and app callback interfaces through one object: each override
 * casts the stored target to the class that interface needs and forwards the call. The methods
 * shared by several interfaces (completer attach, function apply and fragment result handling)
 * branch on the integer type fixed at construction. The caller must pair each type value with a
 * target of the matching class, because each branch casts target with a plain cast and a mismatch
 * throws ClassCastException. No state is kept beyond the two constructor fields, so every call
 * acts only on the target's own fields.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.database.Cursor
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.view.PreviewView
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.databinding.FragmentSfaBinding
import com.application.services.partner.screens.contactdetails.ContactDetailsFragment
import com.application.services.partner.screens.contactdetailszfb.view.ManageContactDetailsFragment
import com.application.services.partner.screens.contactdetailszfb.view.ZFBEditContactDetailsFragment
import com.application.services.partner.screens.editcontactdetails.EditContactDetailsFragment
import com.application.services.partner.screens.troubleshoot.TroubleShootFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoCropFragment
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.uikit.customviews.betterotp.OnOtpChangeListener
import com.facebook.login.LoginClient
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.search.SearchBar
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger

import java.util.HashSet

/**
 * Shared callback implementation; [type] selects which behaviour runs against [target].
 */
class q(
    @JvmField val target: Any,
    @JvmField val type: Int
) :
    androidx.concurrent.futures.b_2.c_2,
    androidx.camera.view.r.b_2,
    androidx.arch.core.util.a_2,
    androidx.media3.common.util.k_2.a_2,
    androidx.media3.exoplayer.j0.a_2,
    androidx.media3.common.util.e_2,
    MediaCodecUtil.e_2,
    androidx.media3.exoplayer.source.a0.a_2,
    androidx.fragment.app.r,
    OnOtpChangeListener,
    androidx.activity.result.a_2,
    LoginClient.d_2,
    com.google.android.datatransport.runtime.synchronization.a_2.a_3,
    com.google.android.datatransport.runtime.scheduling.persistence.h_2.a_2,
    AccessibilityViewCommand,
    androidx.core.view.accessibility.b_2,
    ShapeAppearanceModel.a_2,
    AnalyticsEventLogger {

    /**
     * Hands the completer to the target chosen by type and returns a string label naming the
     * pending operation.
     */
    override fun i(completer: androidx.concurrent.futures.b_2.a_2): Any? {
        // Types 0 to 4 each attach to a different target; every other value, negative ones
        // included, falls to the last branch, which sets the completer into field k of the target.
        return when (type) {
            0 -> {
                val camera = target as s
                io.perfmark.NavigationHelpers.O(
                    "Camera can only be released once, so release completer should be null on creation.",
                    camera.V == null
                )
                camera.V = completer
                "Release[camera=$camera]"
            }

            1 -> {
                val session = target as h1
                session.r = completer
                "StartStreamingFuture[session=$session]"
            }

            2 -> {
                val options = target as androidx.camera.camera2.interop.d_2
                // Builds a task from selector 4, the options and the completer, and submits it
                // through the options' field d; the label is returned right after submission.
                val task = e_2(4, options, completer)
                options.d.execute(task)
                "addCaptureRequestOptions"
            }
            3 -> {
                // Goes through setCompleter so that the write happens under the repository's lock.
                setCompleter(completer)
                "CameraRepository-deinit"
            }
            4 -> {
                val deferrableSurface = target as DeferrableSurface
                // Holding the lock object in field a means this write is serialized with any other
                // block that synchronizes on that same object.
                synchronized(deferrableSurface.a) {
                    deferrableSurface.d = completer
                }
                "DeferrableSurface-termination($deferrableSurface)"
            }
            else -> {
                (target as androidx.camera.view.y).k.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
        }
    }

    /**
     * Writes the completer into field e while holding the monitor in field a.
     */
    private fun setCompleter(completer: androidx.concurrent.futures.b_2.a_2) {
        val cameraRepository = target as CameraRepository
        synchronized(cameraRepository.a) {
            cameraRepository.e = completer
        }
    }

    /**
     * A size that is already an e_2 is returned unchanged; any other is replaced by an e_2 built
     * from its value at these bounds divided by the shorter side. Example: a value of 20 on a 100
     * by 40 rectangle gives 20 / 40 = 0.5. With a zero width or height the float division gives an
     * infinite or NaN fraction rather than throwing.
     */
    override fun a(cornerSize: com.google.android.material.shape.c_2): com.google.android.material.shape.c_2 {
        val bounds = target as RectF
        return if (cornerSize is com.google.android.material.shape.e_2) {
            cornerSize
        } else {
            com.google.android.material.shape.e_2(cornerSize.a(bounds) / Math.min(bounds.width(), bounds.height()))
        }
    }

    /**
     * Always returns null; type 6 ignores the input and passes STREAMING to the target's a, while
     * the other branches read the cursor from its current position to the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply_2(input: Any?): Any? {
        return when (type) {

            6 -> {
                (target as androidx.camera.view.k_2).a(PreviewView.e_2.STREAMING)
                null
            }
            24 -> {
                val map = target as MutableMap<Long, MutableSet<com.google.android.datatransport.runtime.scheduling.persistence.h_2.b_2>>
                val cursor = input as Cursor
                // Groups rows by the long in column 0: the first row for a key creates its set and
                // later rows add to it. Example: rows (7,x,y), (7,x,z) and (9,x,y) leave key 7
                // with two entries and key 9 with one.
                while (cursor.moveToNext()) {
                    val key = cursor.getLong(0)
                    var set = map[key]
                    if (set == null) {
                        set = HashSet()
                        map[key] = set
                    }
                    set.add(
                        com.google.android.datatransport.runtime.scheduling.persistence.h_2.b_2(
                            cursor.getString(1), cursor.getString(2)
                        )
                    )
                }
                null
            }
            else -> {
                // Any type other than 6 and 24 lands here and, for each row, passes the int in
                // column 0, the MAX_RETRIES_REACHED reason and the column 1 string to the store's
                // d.
                val eventStore = target as com.google.android.datatransport.runtime.scheduling.persistence.h_2
                val cursor = input as Cursor
                while (cursor.moveToNext()) {
                    val id = cursor.getInt(0)
                    val string = cursor.getString(1)
                    eventStore.d(id, com.google.android.datatransport.runtime.firebase.transport.c_2.a_2.MAX_RETRIES_REACHED, string)
                }
                null
            }
        }
    }

    /**
     * Ignores the view argument and returns whatever the drag handle's a reports.
     */
    override fun b(view: View?): Boolean {
        return (target as BottomSheetDragHandleView).a()
    }

    /**
     * Ignores the player id and wraps the factory target in a new b_2 on every call.
     */
    override fun d(playerId: androidx.media3.exoplayer.analytics.d0): androidx.media3.exoplayer.source.a0 {
        val factory = target as androidx.media3.extractor.o
        return androidx.media3.exoplayer.source.b_2(factory)
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        (target as SearchBar).setFocusableInTouchMode(enabled)
    }

    /**
     * Delivers the target metadata to the listener passed in, which must be a Player.b_2.
     */
    override fun invoke(listener: Any?) {
        (listener as Player.b_2).onMetadata(target as Metadata)
    }

    /**
     * Appends each received value to the list builder held as target through its c.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as ImmutableList.Builder<androidx.media3.extractor.text.a_2>).c(value as androidx.media3.extractor.text.a_2)
    }

    /**
     * Returns 1 only when the codec's name field b equals the format's n or equals what
     * MediaCodecUtil.b derives from the format, and the codec's c also accepts the format with
     * false; otherwise 0.
     */
    override fun e(value: Any?): Int {
        val format = target as Format
        val codecInfo = value as androidx.media3.exoplayer.mediacodec.j_2
        val mimeType = format.n
        val codecName = codecInfo.b
        val matches = codecName == mimeType || codecName == MediaCodecUtil.b(format)
        return if (matches && codecInfo.c(format, false)) 1 else 0
    }

    override fun execute(): Any? {
        return (target as com.google.android.datatransport.runtime.scheduling.persistence.d_2).n()
    }

    /**
     * Types 15, 16 and 19 ignore the request key; every other type value treats target as the
     * troubleshoot fragment.
     */
    override fun j(result: Bundle, requestKey: String) {

        when (type) {
            15 -> {
                val contactDetailsFragment = target as ContactDetailsFragment
                // A missing dialog entry skips the dialog, but the view model is still told the
                // result arrived.
                val data = result.getParcelable<DialogData>("result_arg_dialog_data")
                data?.let { dialogData ->
                    dialogData.showDialog(contactDetailsFragment.requireContext())
                }
                contactDetailsFragment.viewModel.onDialogResult()
            }
            16 -> {
                val manageContactDetailsFragment = (target as ManageContactDetailsFragment)

                val data = result.getParcelable<DialogData>("result_arg_dialog_data")
                data?.let { dialogData ->
                    dialogData.showDialog(manageContactDetailsFragment.requireContext())
                }
                // A null view model skips the reload without error.
                manageContactDetailsFragment.viewModel?.loadContactDetails()
            }
            19 -> {
                val editContactDetailsFragment = target as EditContactDetailsFragment

                // Unlike types 15 and 16, this reads the OTP dialog key and does nothing at all
                // when that entry is absent.
                val data = result.getParcelable<DialogData>("result_arg_otp_dialog_data")
                data?.let { dd ->
                    editContactDetailsFragment.viewModel.onOtpDialogResult(dd)
                }
            }
            else -> {
                val troubleShootFragment = target as TroubleShootFragment
                // A missing operation_result reads as 0, which is not RESULT_OK (-1), so nothing
                // is refreshed; even with RESULT_OK only the one key triggers a refresh.
                if (result.getInt("operation_result") == Activity.RESULT_OK) {
                    when (requestKey) {
                        "update_troubleshoot_options" -> {
                            troubleShootFragment.refreshItems()
                        }
                    }
                }
            }
        }
    }

    override fun logEvent(name: String, params: Bundle?) {
        // Forwards the event to AnalyticsDeferredProxy's static b, with the target as the first
        // argument.
        AnalyticsDeferredProxy.b(target as AnalyticsDeferredProxy, name, params)
    }

    override fun onChange() {
        val binding = target as FragmentSfaBinding
        val rawValue = binding.otpView.getOtpValue()
        // Enables submit only for exactly six characters; a null value makes the safe call yield
        // null, which is not 6, so the button is disabled.
        val isButtonEnabled = rawValue?.length == 6 == true
        binding.submitButton.setEnabled(isButtonEnabled)
    }

    /**
     * A null result does nothing; a picked Uri opens the crop screen with a 1:1 ratio, a 400 by
     * 400 minimum, overlay and preview off, and this fragment's name as owner tag.
     */
    override fun c(result: Any?) {
        val zfbEditContactDetailsFragment = target as ZFBEditContactDetailsFragment
        val photoUri = result as Uri?
        photoUri?.let { uri ->
            val photoUrlString = uri.toString()
            val aspectRatioX = 1
            val aspectRatioY = 1
            val mMinWidth = 400
            val mMinHeight = 400
            val shouldShowOverlay = false
            val shouldShowPreview = false
            val photoAdditionalInfo = PhotoAdditionalInfo(aspectRatioX = aspectRatioX, aspectRatioY = aspectRatioY, minWidth = mMinWidth, minHeight = mMinHeight, shouldShowOverlay = shouldShowOverlay, shouldShowPreview = shouldShowPreview,)
            val isDialogFragment = false
            val propertySrcTag = "source_edit_contact_details"
            val lastTag = "ZFBEditContactDetailsFragment"
            // The crop fragment is shown only when the host activity is a BaseActivity; otherwise
            // it is built and dropped.
            val photoCropFragment = PhotoCropFragment.FACTORY.newInstance(fileUriPath = photoUrlString, ownerTag = lastTag, additionalInfo = photoAdditionalInfo, isDialogFragment = isDialogFragment, propertySrcTag = propertySrcTag)
            (zfbEditContactDetailsFragment.activity as? BaseActivity)?.showFragment(photoCropFragment)
        }
    }

}
