/*
 * Shows a warning screen before a profile edit, filled from a WarningUIData passed in the
 * arguments under "warning_ui_data". onCreateView inflates the layout and builds the binding only
 * when all six required children are present; otherwise it throws. onViewCreated then fills the
 * title, message, button texts and icon, attaches separate listener objects that get the data and
 * this fragment, and sends an impression event. If the argument is absent, it shows a generic
 * error toast and goes back. The binding exists only between onCreateView and onDestroyView, so
 * every use goes through a null-safe call.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.fragment.app.Fragment

import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.FragmentEditProfileWarningBinding
import com.application.services.partner.screens.contactdetailszfb.data.WarningUIData
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showLongToast
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader

class EditProfileWarningFragment : Fragment() {
    /**
     * The binding is nullable so that it can be cleared when the view is destroyed. The fragment
     * can outlive its view, and keeping the binding would hold on to the old view tree.
     */
    var binding: FragmentEditProfileWarningBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_edit_profile_warning, container, false)
        // Binds each required child; the id of the first missing one is reported
        var missingId = R.id.btnNegative
        // Each step runs only after the previous result is non-null, and missingId is set just
        // before each step. For example, if btnPositive comes back null, missingId is still
        // R.id.btnPositive when the throw is reached.
        val btnNegative = l0.N(R.id.btnNegative, view) as SushiButton?
        if (btnNegative != null) {
            missingId = R.id.btnPositive
            val btnPositive = l0.N(R.id.btnPositive, view) as SushiButton?
            if (btnPositive != null) {
                missingId = R.id.imgDialogIcon
                val imgDialogIcon = l0.N(R.id.imgDialogIcon, view) as SushiCircleImageView?
                if (imgDialogIcon != null) {
                    missingId = R.id.ivClose
                    val ivClose = l0.N(R.id.ivClose, view) as SushiIconTextView?
                    if (ivClose != null) {
                        missingId = R.id.tvMessage1
                        val tvMessage1 = l0.N(R.id.tvMessage1, view) as SushiTextView?
                        if (tvMessage1 != null) {
                            missingId = R.id.tvTitle1
                            val tvTitle1 = l0.N(R.id.tvTitle1, view) as SushiTextView?
                            if (tvTitle1 != null) {
                                // The layout's root must be a ScrollView; any other root type
                                // fails this cast with a ClassCastException.
                                val root = view as ScrollView
                                binding = FragmentEditProfileWarningBinding(
                                    root, btnNegative, btnPositive, imgDialogIcon, ivClose, tvMessage1, tvTitle1
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when one of the six results is null. getResourceName reports
        // the full package:type/name of that id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes any later click or load call on it a no-op instead of
        // touching a dead view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there are no arguments, or the key is absent, warningData ends up null and the error
        // path below runs.
        val warningData = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Typed parcelable lookup on API 33+
                args.getParcelable("warning_ui_data", WarningUIData::class.java)
            } else {
                // Before API 33 the untyped getter is used, and the safe cast turns a value of any
                // other type into null instead of a crash.
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("warning_ui_data") as? WarningUIData
            }
        }

        // The toast is skipped if the fragment has no context. The early return stops the code
        // below from binding views to missing data.
        if (warningData == null) {
            context?.showLongToast(
                AppContextHolder.mContext.resources.getString(R.string.something_went_wrong_generic)
            )
            activity?.onBackPressed()
            return
        }

        (binding?.titleText as SushiTextView?)?.setTextOrHide(warningData.title)
        (binding?.messageText as SushiTextView?)?.setTextOrHide(warningData.message)

        (binding?.positiveButton as SushiButton?)?.setTextOrHide(warningData.positiveButtonText)
        (binding?.positiveButton as SushiButton?)?.setDebouncedClick(EditProfileWarningPositiveListener(warningData, this))
        (binding?.negativeButton as SushiButton?)?.setTextOrHide(warningData.negativeButtonText)
        (binding?.negativeButton as SushiButton?)?.setDebouncedClick(EditProfileWarningNegativeListener(warningData, this))

        (binding?.closeIcon as SushiIconTextView?)?.setDebouncedClick(WarningDismissClickListener(this@EditProfileWarningFragment))

        // The image view may be null here if the binding was already cleared; it is passed through
        // unchanged.
        ZImageLoader.loadUrlSimple(binding?.iconImage as SushiCircleImageView?, warningData.iconUrl, null)

        // The tags pair a fixed screen source with the value from PartnerSettings.getResId().
        AnalyticsEvent(
            eventName = "screen_impression",
            tags = arrayOf(
                "source_profile_edit_warning_screen",
                PartnerSettings.getResId()
            )
        ).send()
    }

    companion object
}
