/*
 * Shows a screen for an account with no mapped outlet, filling an image and its texts from a
 * NoOutletConfig parcelable in the arguments. The layout id goes to the BaseFragment constructor,
 * so onViewCreated only binds the existing view, and onDestroyView drops that binding. One button
 * starts an OAuth login with a callback that wraps this fragment. The other opens the sign-up URL
 * in a container over android.R.id.content. While the view exists, a back press finishes the
 * activity.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.ParcelAndStringHelpers
import androidx.appcompat.app.AppCompatActivity
import com.application.services.partner.R
import com.application.services.partner.data.model.NoOutletConfig
import com.application.services.partner.databinding.FragmentUserNotMappedBinding
import com.application.services.partner.network.oauth.MerchantOAuthLoginHelperImpl
import com.application.services.partner.ui.helpers.ContentOpener
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.zimageloader.ZImageLoader

class NoOutletFoundFragment : BaseFragment(R.layout.fragment_user_not_mapped) {

    var binding: FragmentUserNotMappedBinding? = null

    override fun isAddUserScreen(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentUserNotMappedBinding.bind(view).apply {
            // All binding, listeners and the back callback are set up only if an activity is
            // attached at this point.
            activity?.let {
                // With no arguments or no config, every text below is set to null and the image
                // gets a null URL.
                val noOutletConfig = arguments?.getParcelable<NoOutletConfig>(ARG_NO_OUTLET_CONFIG)
                ZImageLoader.loadUrlWithKey(ivDemo, null, noOutletConfig?.noOutletImg, 2, null, null, null)
                tvEmptyMsg.text = noOutletConfig?.imgFooterText
                btnRegisterOutlet.text = noOutletConfig?.primaryBtnTitle
                btnLoginDifferentAccount.text = noOutletConfig?.secondaryBtnTitle
                tvLoginDetailsVerify.text = noOutletConfig?.subtitle
                btnLoginDifferentAccount.setOnDebouncedClickListener {
                    MerchantOAuthLoginHelperImpl().login(NoOutletLoginCallback(this@NoOutletFoundFragment))
                }
                btnRegisterOutlet.setOnDebouncedClickListener {
                    ((activity as? AppCompatActivity))?.let {
                        ContentOpener.openInContainer(
                            url = ParcelAndStringHelpers.getString(
                                AppContextHolder.mContext,
                                R.string.sign_up_url,
                                "getString(...)"
                            ),
                            title = ParcelAndStringHelpers.getString(
                                AppContextHolder.mContext,
                                R.string.sign_up,
                                "getString(...)"
                            ),
                            activity = it,
                            android.R.id.content
                        )
                    }
                }
                // The callback is tied to the view lifecycle, so it is removed when the view is
                // destroyed and added again on each onViewCreated. Because it is created enabled,
                // it takes back presses away from the default handling.
                requireActivity().onBackPressedDispatcher.addCallback(this@NoOutletFoundFragment.viewLifecycleOwner, object : OnBackPressedCallback(true){
                    override fun handleOnBackPressed() {
                        activity?.finish()
                    }
                })
            }
        }

    }

    override fun onDestroyView() {
        // The binding is cleared before super, so nothing reads it during the base teardown.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The key onViewCreated reads the config under; the creator of the fragment must store it
         * under the same string.
         */
        private val ARG_NO_OUTLET_CONFIG = "arg_no_outlet_config"
    }
}
