/*
 * Shows a form for a name and phone number, filled either by typing or from a picked contact, and
 * hands each change to HPProfileNameVM. The view model reads the fragment arguments that
 * newInstance builds, and its mode and isPrimary values decide the title, which views show and the
 * button label. Its LiveData events come back through observers. Errors, loading and results go
 * through dispatchToTarget, and navigation goes through navigate. Results in LOGIN or PROFILE mode
 * close the form through onBackPressed, and so do dismissals. The binding exists only between
 * onCreateView and onDestroyView, and every binding!! access relies on that window.
 */
package com.elsavo.app.profilev2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.databinding.TextInputFormBinding2 as TextInputFormBinding
import com.elsavo.app.hpuikit.TargetClickListener
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.hpuikit.utilities.HPMap
import com.elsavo.app.hpuikit.utilities.ViewUtils2 as ViewUtils
import com.elsavo.app.hpuikit.utilities.EditTextWatcher
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.profile.HPProfileVM
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.zomato.android.zcommons.permissions.PermissionCheckFunction
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.whenAttached
import java.io.Serializable
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.verification.view.FragmentClickListener

class HPProfileNameFragment : BaseHPFragment() {

    lateinit var viewModel: HPProfileNameVM
    lateinit var profileViewModel: HPProfileVM
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views once its
     * view is gone.
     */
    var binding: TextInputFormBinding? = null

    fun pickContact() {
        // Above API 29 a permission check comes first. The one-element array is handed to it so
        // its value can be read back after the call, and picking stops while it still holds false.
        if (Build.VERSION.SDK_INT > 29) {
            val permissionGranted = booleanArrayOf(false)
            this.whenAttached(PermissionCheckFunction(permissionGranted))
            if (!permissionGranted[0]) return
        }

        this.activity?.let { activity ->
            val contactPickerIntent = Intent(
                Intent.ACTION_PICK,
                Uri.parse("content://contacts")
            )
            contactPickerIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE

            // The pick starts only when some activity resolves the intent; otherwise nothing
            // happens.
            if (contactPickerIntent.resolveActivity(activity.packageManager) != null) {
                // onActivityResult matches this same request code, so the two must change
                // together.
                startActivityForResult(contactPickerIntent, 1123)
            }
        }
    }

    /**
     * Reads the picked phone row into a (name, number) pair. Any missing intent, uri or activity,
     * any empty number and any thrown exception yields ("", ""), which the check below treats as
     * no pick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1123 && resultCode == Activity.RESULT_OK) {

            val activityWeakReference = WeakReference(activity)

            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            )
            val result = activityWeakReference.let { weakActivity ->
                val context = weakActivity.get()

                data ?: return@let Pair("", "")
                val contactUri = data.data ?: return@let Pair("", "")
                context ?: return@let Pair("", "")

                try {
                    context.contentResolver?.let { contentResolver ->
                        contentResolver.query(
                            contactUri,
                            projection,
                            null,
                            null,
                            null
                        )?.use { cursor ->
                            cursor.moveToFirst()
                            val contactNumber = cursor.getString(
                                cursor.getColumnIndexOrThrow(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER
                                )
                            )

                            // A contact without a number gives up here, even if it has a name.
                            if (contactNumber == null || contactNumber.isEmpty()) return@let Pair(
                                "",
                                ""
                            )
                            var contactName = cursor.getString(
                                cursor.getColumnIndexOrThrow(
                                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                                )
                            )
                            // A missing display name becomes empty, which later stops the form
                            // from being filled.
                            contactName = contactName ?: ""
                            // Strips every non-digit, so "+91 12345-67890" becomes "911234567890".
                            val formattedNumber = contactNumber.replace(Regex("[^0-9]"), "")
                            // Drop a leading country code or trunk prefix from the picked number
                            val normalizedNumber = if (formattedNumber.length == 12 && formattedNumber.startsWith(
                                    "91"
                                )
                            ) {
                                // 12 digits starting with 91: "911234567890" becomes "1234567890".
                                formattedNumber.removePrefix("91")
                            } else if (formattedNumber.length == 11 && formattedNumber.startsWith(
                                    "0"
                                )
                            ) {
                                // 11 digits starting with 0: "01234567890" becomes "1234567890".
                                // Any other length is kept as it is.
                                formattedNumber.removePrefix("0")
                            } else formattedNumber
                            return@let Pair(contactName, normalizedNumber)
                        } ?: Pair("", "")
                    } ?: Pair("", "")
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    Pair("", "")
                }
            }

            val (name, number) = result
            // Both parts must be non-empty; a result with only a name or only a number leaves the
            // form untouched.
            if (name.isNotEmpty() && number.isNotEmpty()) {
                binding!!.userPhoneTiet.setText(number)
                binding!!.userNameTiet.setText(name)
                // Both fields are stored first, phone and then name, so submitDetails runs once
                // for one pick.
                viewModel.userPhone = number
                viewModel.userName = name
                viewModel.submitDetails()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentDataBinding = TextInputFormBinding.inflate(inflater, container, false)
        binding = fragmentDataBinding
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 9 is handled; other codes are ignored.
        when (requestCode) {
            9 -> {
                // An empty grants array counts as a denial, the same as an explicit refusal.
                if ((grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                    // User should go to settings and give permissions
                    showToast(HPToastPOJO("Please grant the contacts permission from settings"))
                } else {
                    when {
                        // READ_CONTACTS is checked again before picking, so the picker opens only
                        // when that permission is actually held.
                        ContextCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.READ_CONTACTS
                        ) == PackageManager.PERMISSION_GRANTED -> {
                            pickContact()
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an activity, or while it finishes, setup stops here, so no view models, views or
        // observers are set up.
        if (activity == null) return
        if (activity?.isFinishing == true) return

        // The form's view model is scoped to this fragment. The profile view model is scoped to
        // the activity, so any fragment there that uses requireActivity() shares it.
        viewModel = ViewModelProvider(this)[HPProfileNameVM::class.java]
        profileViewModel = ViewModelProvider(requireActivity())[HPProfileVM::class.java]
        // Arguments must be loaded before mode, isPrimary, userName and userPhone are read below.
        viewModel.loadArguments(arguments)

        // For example, mode "profile" gets the login text whatever isPrimary is, and any other
        // mode with isPrimary true gets the primary-number text.
        val titleString = when {
            viewModel.mode == "profile" || viewModel.mode == "ADD_USER_PHONE_NUMBER" -> "This phone number will be used to login to your account"
            viewModel.isPrimary -> "This will be your primary phone number and will be used to share all order details"
            else -> "This phone number will be used to share all order details"
        }
        binding!!.titleText.text = titleString

        // The name field and the icon are both hidden in the two phone-only modes, "profile" and
        // "ADD_USER_PHONE_NUMBER".
        val isVisible = !(viewModel.mode == "profile" || viewModel.mode == "ADD_USER_PHONE_NUMBER")
        binding!!.firstInputLayout.visibility = ViewUtils.toVisibility(isVisible)
        binding!!.userNameTiet.setText(viewModel.userName)
        binding!!.userPhoneTiet.setText(viewModel.userPhone)
        // "ADD_USER_PHONE_NUMBER" with isPrimary false gets "Save", while "profile" always gets
        // "Send OTP".
        val buttonText = if (viewModel.mode == "profile" || viewModel.isPrimary) "Send OTP" else "Save"
        binding!!.submitButton.setText(buttonText)

        StaticViewBinder.bindIcon(
            binding!!.iconView,
            IconData("ec53", null, null, ColorData("red", "500"), null, null, null, null, null, "600"),
        )

        val isIconVisible = !(viewModel.mode == "profile" || viewModel.mode == "ADD_USER_PHONE_NUMBER")
        binding!!.iconView.visibility = ViewUtils.toVisibility(isIconVisible)

        val userNameTiet = binding!!.userNameTiet
        // Each edit copies the text into the view model and reruns validation with false.
        userNameTiet.addTextChangedListener(EditTextWatcher(userNameTiet) { text ->
            viewModel.userName = text
            viewModel.updateValidation(false)
        })
        val userPhoneTiet = binding!!.userPhoneTiet
        userPhoneTiet.addTextChangedListener(EditTextWatcher(userPhoneTiet) { text ->
            viewModel.userPhone = text
            viewModel.updateValidation(false)
        })
        binding!!.submitButton.setOnClickListener(ClickDispatcher(this, 3))
        binding!!.closeImage.setOnClickListener(FragmentClickListener(this, 1))
        binding!!.iconView.setOnClickListener(
            TargetClickListener(
                this,
                9
            )
        )

        // A valid result updates the button state and also calls updateLoginResponse; an invalid
        // or null result only updates the button state.
        viewModel.validationResultEvent.observe(viewLifecycleOwner) {
            viewModel.updateValidateButtonState(it)
            if (it?.isValid == true) {
                viewModel.updateLoginResponse()
            }
        }

        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            apply {
                it?.let {
                    val map = HPMap()
                    map[HpNavigation.ARG_NAVIGATION_PATH] = it
                    navigate(HpNavigation(map))
                }
            }
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            apply {
                it?.let {
                    val map = HPMap()
                    map["data"] = it
                    dispatchToTarget(TargetDispatcher.TargetName.ERROR, "ErrorHandler", 0, map)
                }
            }
        }

        viewModel.toastEvent.observe(viewLifecycleOwner) {
            apply {
                it?.let {
                    val toastPojo = it
                    showToast(toastPojo)
                }
            }
        }

        viewModel.loadingEvent.observe(viewLifecycleOwner) {
            apply {
                it?.let {
                    val map = HPMap()
                    map["visible"] = it.visible
                    dispatchToTarget(TargetDispatcher.TargetName.LOADING, "Loading", 0, map)
                }
            }
        }

        // Results go to the parent fragment manager under the tag "Result" with code 200; only
        // LOGIN and PROFILE modes also close the form.
        viewModel.resultEvent.observe(viewLifecycleOwner) {
            apply {
                it?.let {
                    val map = HPMap()
                    map["mode"] = it.first
                    map["data"] = it.second
                    dispatchToTarget(TargetDispatcher.TargetName.RESULT, "Result", 200, map)
                    if (it.first.equals(HPProfileNameVM.LOGIN) || it.first.equals(HPProfileNameVM.PROFILE)) {
                        onBackPressed()
                    }
                }
            }
        }

        // Any non-null dismiss value closes the form.
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            apply {
                it?.let {
                    onBackPressed()
                }
            }
        }
    }

    /**
     * Hands an outcome of the form to its target: errors to the shared error handling, the loader
     * to the progress dialog, and a result to the screen below as a fragment result under [tag].
     */
    fun dispatchToTarget(target: TargetDispatcher.TargetName, tag: String, code: Int, map: HPMap) {
        when (target) {
            // A value that is not an HPError is passed on as null.
            TargetDispatcher.TargetName.ERROR -> handleError(map["data"] as? HPError)
            TargetDispatcher.TargetName.LOADING ->
                if (map["visible"] == true) getProgressDialog()?.show() else getProgressDialog()?.dismiss()
            TargetDispatcher.TargetName.RESULT -> parentFragmentManager.setFragmentResult(
                tag,
                Bundle().apply {
                    putInt("code", code)
                    // The safe casts store a non-String mode or non-Serializable data as null
                    // rather than throwing.
                    putString("mode", map["mode"] as? String)
                    putSerializable("data", map["data"] as? Serializable)
                }
            )
        }
    }

    /** Opens the redirection the map holds under [HpNavigation.ARG_NAVIGATION_PATH]. */
    fun navigate(navigation: HpNavigation) {
        // A missing or differently typed path does nothing.
        val request = navigation.map[HpNavigation.ARG_NAVIGATION_PATH] as? RedirectionController.RedirectionRequest
            ?: return
        RedirectionController.handleFragmentAction(this, request)
    }

    /** Leaves the form the way the close button does: back within the stack, else the activity. */
    fun onBackPressed() {
        // Reuses the close button's listener, built with the same arguments, with a null view, so
        // this exit takes the close button's path.
        FragmentClickListener(this, 1).onClick(null)
    }

    companion object {
        /**
         * Copies the known keys into the Bundle that loadArguments reads. Absent or mistyped
         * values become null strings, outletId 0 and isPrimary false. For example, an outletId
         * given as the Long 5 becomes 0, because the safe cast to Int fails.
         */
        fun newInstance(map: HPMap): HPProfileNameFragment {
            val fragment = HPProfileNameFragment()
            val extras = Bundle()
            extras.putString(
                "source",
                map.map().let { if (it.containsKey("source")) it["source"] as? String else null }
            )
            extras.putString(
                "number",
                map.map().let { if (it.containsKey("number")) it["number"] as? String else null }
            )
            extras.putString(
                "name",
                map.map().let { if (it.containsKey("name")) it["name"] as? String else null }
            )
            extras.putInt(
                "outletId",
                map.map().let { if (it.containsKey("outletId")) it["outletId"] as? Int else null }
                    ?: 0
            )
            extras.putBoolean(
                "isPrimary",
                map.map().let { if (it.containsKey("isPrimary")) it["isPrimary"] as? Boolean else null }
                    ?: false
            )
            extras.putString(
                "endpoint",
                map.map().let { if (it.containsKey("endpoint")) it["endpoint"] as? String else null }
            )
            fragment.arguments = extras
            return fragment
        }
    }
}
