/*
 * Shows a contact verification screen filled from the parcelable in the arguments and hands that
 * data to a fragment-scoped view model. The resend button runs the view model's resend in its own
 * scope. The action button posts an empty fragment result on the activity's fragment manager, then
 * goes back, and the view model's result LiveData is observed for the life of the view.
 */
package com.application.services.partner.screens.verifycontactdetails

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.databinding.FragmentVerifyEmailBinding
import com.application.services.partner.screens.contactdetails.ContactDetailsObserver
import com.application.services.partner.screens.verifycontactdetails.model.VerifyContactDetailsData
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.launch

class VerifyContactDetailsFragment : BaseFragment(R.layout.fragment_verify_email) {

    /**
     * Built on first access and scoped to this fragment, so it outlives the view; the factory gets
     * the application context.
     */
    private val viewModelLazy: VerifyContactDetailsViewModel by lazy {
        val partnerViewModelFactory =
            PartnerViewModelFactory(requireContext().applicationContext)
        ViewModelProvider(this, partnerViewModelFactory).get(
            VerifyContactDetailsViewModel::class.java
        )
    }

    /**
     * Non-null only between onViewCreated and onDestroyView, which the bang accesses rely on.
     */
    private var binding: FragmentVerifyEmailBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentVerifyEmailBinding.bind(view)
        // Without the argument nothing is filled in and contactDetails is not set, but the
        // listeners below are still wired.
        arguments?.getParcelable<VerifyContactDetailsData>("arg_email_verification_data")?.let { contactDetailsData ->
            binding!!.verifyEmailTitle.setTextOrHide(contactDetailsData.title)
            binding!!.verifyEmailSubtitle.setTextOrHide(contactDetailsData.subtitle)
            // With a null resendUrl the button keeps the text from the layout.
            contactDetailsData.resendUrl?.let { resendUrl ->
                binding!!.verifyEmailResendButton.text = resendUrl
            }
            // Type 2 is the 400 ms cross-fade the other banners use; no custom fade config.
            ZImageLoader.loadUrlWithFade(
                binding!!.verifyEmailImage,
                contactDetailsData.imageUrl,
                2,
                null
            )
            viewModelLazy.contactDetails = contactDetailsData
        }
        binding!!.emailVerificationToolbar.setNavigationOnClickListener {
            (context as? AppCompatActivity)?.onBackPressed()
        }
        binding!!.verifyEmailResendButton.setOnDebouncedClickListener {
            // Runs in the view model's scope, so destroying the view does not cancel a resend
            // already started.
            viewModelLazy.viewModelScope.launch { viewModelLazy.resend() }
        }
        // The result is posted before going back, so a listener for that key on the activity's
        // fragment manager receives it.
        binding!!.verifyEmailActionButton.setOnDebouncedClickListener {
            (activity as? FragmentActivity)?.supportFragmentManager?.setFragmentResult(
                "result_email_verification",
                Bundle()
            )
            (activity as? ComponentActivity)?.onBackPressed()
        }
        // Tied to viewLifecycleOwner, so observation stops when the view is destroyed and starts
        // again with a new view.
        viewModelLazy.result.observe(
            viewLifecycleOwner, ContactDetailsObserver(this, 4)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object
}
