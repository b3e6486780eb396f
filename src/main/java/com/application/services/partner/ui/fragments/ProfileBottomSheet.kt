/*
 * Shows the signed-in user's profile in a bottom sheet, using user data read from stored
 * preferences. It turns a missing phone or email into an "add" prompt when the matching 2FA flag
 * is set. It renders terms, privacy and code-of-conduct links from a JSON payload kept in
 * preferences, and offers logout and logout-of-all-devices confirmation dialogs. The binding
 * exists only from onViewCreated to onDestroyView. onViewCreated wires every view before it starts
 * observing the view model's action state.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.TosData
import com.application.services.partner.databinding.BottomSheetProfileBinding
import com.application.services.partner.network.socket.LiveDataDispatchObserver
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.screens.contactdetailszfb.data.UserData
import com.application.services.partner.screens.contactdetailszfb.view.ContactDetailsStateObserver
import com.application.services.partner.ui.viewmodels.MoreFragmentViewModel
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.customviews.DashedUnderlineSpan
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.customviews.UnderlineConfig
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.zimageloader.ZImageLoader

class ProfileBottomSheet : BaseBottomSheetFragment() {

    /**
     * Non-null only between onViewCreated and onDestroyView, so every access goes through a safe
     * call.
     */
    var binding: BottomSheetProfileBinding? = null
    /**
     * Stays null if the context was null in onViewCreated, which turns every later view-model call
     * into a no-op.
     */
    var viewModel: MoreFragmentViewModel? = null

    /**
     * The sheet's peek height is the full measured height of the given view.
     */
    override fun getPeekHeight(view: View): Int {
        return view.measuredHeight
    }

    /**
     * Only inflates the layout; the binding is attached later in onViewCreated through bind.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_profile, container, false)
        return view
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no view references once its view is
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BottomSheetProfileBinding.bind(view)
        context?.let {
            // The view model is scoped to this fragment's store, so it outlives view recreation
            // but not the fragment.
            viewModel = ViewModelProvider(this, PartnerViewModelFactory(it)).get(MoreFragmentViewModel::class.java)
        }
        binding?.apply {
            val userData = AppPreferences.getUserData()

            ZImageLoader.loadUrlWithDimensions(
                ivProfile,
                AppPreferences.getUserData()?.profileImgUrl,
                R.drawable.bg_profile,
                R.drawable.bg_profile
            )
            tvName.setTextOrHide(userData?.userName)
            tvRole.setTextOrHide(userData?.permissionGroup)
            tvPhone.setTextOrHide(userData?.phone)
            tvEmail.setTextOrHide(userData?.email)
            // At most one prompt applies, and the phone prompt wins. If both phone and email are
            // blank and both 2FA flags are true, only the phone row becomes a prompt, and the
            // email row keeps what setTextOrHide gave it.
            if (userData?.phone.isNullOrBlank() && userData?.isPhone2FAEnabled == true) {
                binding?.tvPhone?.apply {
                    val str = AppContextHolder.getString(R.string.add_phone_number)
                    val spannablePhoneNumber = SpannableStringBuilder(str)
                    applyClickableSpan(spannablePhoneNumber, str, AppContextHolder.getColor(R.color.sushi_blue_500))
                    text = spannablePhoneNumber
                    // Setting a movement method makes the TextView route touches through the spans
                    // in its text.
                    movementMethod = LinkMovementMethod.getInstance()
                    setTextColor(AppContextHolder.getColor(R.color.sushi_blue_500))
                    setOnDebouncedClickListener(ProfileBottomSheetPhoneClickListener(this@ProfileBottomSheet))
                }
            } else if (userData?.email.isNullOrBlank() && userData?.isEmail2FAEnabled == true) {
                binding?.tvEmail?.apply {
                    val str = AppContextHolder.getString(R.string.add_email)
                    val spannableAddEmail = SpannableStringBuilder(str)
                    applyClickableSpan(spannableAddEmail, str, AppContextHolder.getColor(R.color.sushi_blue_500))
                    text = spannableAddEmail
                    movementMethod = LinkMovementMethod.getInstance()
                    setTextColor(AppContextHolder.getColor(R.color.sushi_blue_500))
                    setOnDebouncedClickListener(AddEmailClickListener(this@ProfileBottomSheet))
                }
            }

            // If no payload is stored, tosData can be null. Every access below is null-safe, so
            // the three rows still build, just without titles.
            val tosData: TosData? = AppUtils.gson.fromJson(AppPreferences.getString("tos_data", ""), TosData::class.java)

            val termsInfo = tosData?.termsInfo
            binding?.tvTerms?.apply {
                val spannable = SpannableStringBuilder("${termsInfo?.title.nullToEmpty()}")
                applyClickableSpan(spannable, termsInfo?.title, AppContextHolder.mContext.resources.getColor(R.color.textColorSecondaryVariant, AppContextHolder.mContext.theme))
                // The separator is appended after the span, so it falls outside the underline. For
                // a five-character title, the span covers 0 to 5 and the text reads the title
                // followed by " | ". Only terms and privacy get a separator.
                text = spannable.append(" | ")
                movementMethod = LinkMovementMethod.getInstance()
                // The listener sits on the whole TextView, so a tap on the separator also opens
                // the link.
                setOnDebouncedClickListener(OpenLinkClickListener(this@ProfileBottomSheet, termsInfo?.termsUrl, termsInfo?.title))
            }

            val privacyInfo = tosData?.privacyInfo
            binding?.tvPrivacy?.apply {
                val spannable = SpannableStringBuilder("${privacyInfo?.title.nullToEmpty()}")
                applyClickableSpan(spannable, privacyInfo?.title, AppContextHolder.mContext.resources.getColor(R.color.textColorSecondaryVariant, AppContextHolder.mContext.theme))
                text = spannable.append(" | ")
                movementMethod = LinkMovementMethod.getInstance()
                setOnDebouncedClickListener(OpenLinkClickListener(this@ProfileBottomSheet, privacyInfo?.privacyUrl, privacyInfo?.title))
            }

            val codeOfConductInfo = tosData?.codeOfConductInfo
            binding?.tvCodeOfConduct?.apply {
                val spannable = SpannableStringBuilder("${codeOfConductInfo?.title.nullToEmpty()}")
                applyClickableSpan(spannable, codeOfConductInfo?.title, AppContextHolder.mContext.resources.getColor(R.color.textColorSecondaryVariant, AppContextHolder.mContext.theme))
                // Code of conduct is the last link, so it gets no trailing separator.
                text = spannable
                movementMethod = LinkMovementMethod.getInstance()
                setOnDebouncedClickListener(OpenLinkClickListener(this@ProfileBottomSheet, codeOfConductInfo?.codeOfConductUrl, codeOfConductInfo?.title))
            }

            ivClose.setOnDebouncedClickListener {
                // Allowing state loss lets the tap dismiss the sheet even after its state has been
                // saved.
                dismissAllowingStateLoss()
            }

            btnLogout.setOnDebouncedClickListener {
                this@ProfileBottomSheet.context?.let { ctx ->
                    val dialog = MaterialDialog(ctx, AppContextHolder.getString(R.string.logout_warning), "")
                    dialog.setIcon(AppContextHolder.getString(R.string.iconfont_logout))
                    val logoutText = AppContextHolder.getString(R.string.logout)
                    // The positive button is coloured red only when outlet switching is enabled;
                    // otherwise it gets a null colour.
                    val multiOutletSwitch = AppPreferences.getBoolean("is_switch_res_enabled", false)
                    val logoutColor = AppContextHolder.getColor(R.color.sushi_red_500)
                    dialog.setPositiveButton(
                        logoutText,
                        if (multiOutletSwitch) logoutColor else null,
                        ProfileBottomLogoutClickListener(this@ProfileBottomSheet)
                    )
                    dialog.setNegativeButton(AppContextHolder.getString(R.string.cancel), null, InvokeOnCancelListener(null))
                    // The same flag is read again here, so the red logout colour and the
                    // switch-outlet button always appear together.
                    if (AppPreferences.getBoolean("is_switch_res_enabled", false)) {
                        dialog.setNeutralButton(
                            AppContextHolder.getString(R.string.switch_outlet),
                            AppContextHolder.getColor(R.color.sushi_blue_500),
                            LogoutTapListener(this@ProfileBottomSheet)
                        )
                    }
                    // Only show while the sheet is resumed and its activity is still alive
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        val hostActivity = activity
                        if (hostActivity != null && !hostActivity.isFinishing) {
                            dialog.show()
                        }
                    }
                }

                // Sent on every tap, whether or not the dialog was shown or a context existed.
                AnalyticsEvent("logout_tap", arrayOf("source_profile_bottom_sheet", AppPreferences.getResId())).send()
            }
            btnLogoutOfAllDevices.apply {
                // Visibility is decided once when the view is created, so a later change to the
                // remote flag takes effect only when the view is built again.
                visibility = if (RemoteConfigHelper.getRemoteFlag("is_logout_all_devices_enabled")) View.VISIBLE else View.GONE
            }
            btnLogoutOfAllDevices.setOnDebouncedClickListener {
                this@ProfileBottomSheet.context?.let { ctx ->
                    AnalyticsEvent("logout_from_all_devices_tap", arrayOf(AppPreferences.getResId())).send()

                    // The subtitle is formatted with the stored user name, or an empty string if
                    // there is none.
                    val dialog = MaterialDialog(
                        ctx,
                        AppContextHolder.getString(R.string.title_logout_all_devices),
                        AppContextHolder.getFormattedString(R.string.subtitle_logout_all_devices, AppPreferences.getUserData()?.userName ?: "")
                    )
                    dialog.setIcon(AppContextHolder.getString(R.string.iconfont_logout))
                    // The listener receives the dialog itself, so it can act on that dialog when
                    // confirmation is tapped.
                    dialog.setPositiveButton(
                        AppContextHolder.getString(R.string.txt_continue),
                        AppContextHolder.getColor(R.color.sushi_blue_500),
                        LogoutAllDevicesConfirmListener(this@ProfileBottomSheet, dialog)
                    )
                    dialog.setNegativeButton(AppContextHolder.getString(R.string.cancel), null, InvokeOnCancelListener(null))
                    // Only show while the sheet is resumed and its activity is still alive
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        val hostActivity = activity
                        if (hostActivity != null && !hostActivity.isFinishing) {
                            dialog.show()
                        }
                    }
                }
            }

        }

        // The fragment itself is the lifecycle owner here, not the view lifecycle, so the
        // subscription lives until the fragment is destroyed.
        viewModel?.actionState?.observe(this, LiveDataDispatchObserver(this, 13))

    }

    companion object {
        /**
         * The span always covers the whole builder, from 0 to its length, whatever string is
         * passed. The string is handed to the span itself, with null turned into empty.
         */
        fun applyClickableSpan(strBuilder: SpannableStringBuilder, string: String?, color: Int) {
            strBuilder.setSpan(
                DashedUnderlineSpan(
                    string.nullToEmpty(),
                    UnderlineConfig(
                        color,
                        AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_nano)
                    )
                ),
                0, strBuilder.length, 0
            )
        }
    }

    /**
     * Acts on the sheet passed in rather than on this instance. It uses that sheet's
     * viewLifecycleOwner, so it must be called while the sheet's view exists, because Android
     * throws if it is read without a view. If the view model is null, nothing is observed.
     */
    fun loadUserAndObserve(
        sheet: ProfileBottomSheet,
        countryCode: String?,
        userData: UserData?
    ) {

        sheet.viewModel?.initiateSfaCoroutine(countryCode)?.observe(
            sheet.viewLifecycleOwner, ContactDetailsStateObserver(sheet, countryCode, userData, 2)
        )
    }

}
