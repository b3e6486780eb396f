package com.elsavo.app.v2.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.ToolbarBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ServiceabilityStatus
import com.elsavo.app.v2.notification.HPNotificationActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.semiserviceable.HPSemiServiceableFragment
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.unserviceable.HPUnServiceableFragment

/**
 * The home tab: loads the home page through [HPHomeVM] and shows, in its container, the home that
 * fits the outlet's serviceability (the full home, the reduced semi-serviceable one, or the
 * not-serviceable page).
 */
class HPHomeFragment : BaseHPFragment() {

    /** The binding of fragment_hp_home (the toolbar and the container of the home shown). */
    lateinit var binding: ViewDataBinding

    /** Shared with the home screens shown inside, through the activity. */
    lateinit var viewModel: HPHomeVM

    /** The serviceability whose home is shown, so a repeated status does not rebuild it. */
    private var shownStatus: ServiceabilityStatus? = null

    override fun getViewModels(): List<BaseHPVM<*, *>> = listOf(viewModel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(getThemedInflater(inflater), R.layout.fragment_hp_home, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[HPHomeVM::class.java]
        // The toolbar's cart (HPToolbarView hands its tap to cartClickListener) opens the cart.
        (binding as ToolbarBinding).toolbar.cartClickListener = {
            RedirectionController.handleFragmentAction(this, RedirectionController.RedirectionRequest("CART", args = arrayOf("home")))
        }
        // Its bell opens the outlet's notifications.
        (binding as ToolbarBinding).toolbar.notificationClickListener = {
            startActivity(Intent(requireContext(), HPNotificationActivity::class.java))
        }
        viewModel.serviceabilityStatusLiveData.observe(viewLifecycleOwner) { showHome(it) }
        viewModel.refresh()
    }

    /** Puts the home of [status] in the container; statuses without a home of their own change nothing. */
    private fun showHome(status: ServiceabilityStatus?) {
        if (status == shownStatus) return
        val home: Fragment = when (status) {
            ServiceabilityStatus.Serviceable -> HPServiceableFragment()
            ServiceabilityStatus.SemiServiceable -> HPSemiServiceableFragment()
            ServiceabilityStatus.NotServiceable -> HPUnServiceableFragment()
            else -> return
        }
        shownStatus = status
        home.arguments = arguments
        childFragmentManager.beginTransaction()
            .replace(R.id.frag_container, home)
            .commitAllowingStateLoss()
    }
}
