/*
 * Shows a full-page no-content state built from the JSON string read under the key
 * "dooms_day_config". The string is parsed with AppUtils2.gson into ZMEmptyStateConfig and
 * converted to view state data. If anything in that path throws, a fallback of type 2 is shown
 * instead, with the downtime message string and the something-went-wrong image.
 */
package com.application.services.partner

import android.os.Bundle
import android.view.View
import com.application.services.partner.databinding.FragmentDoomsdayBinding
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.snippet.model.ZMEmptyStateConfig
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.remoteconfig.d_2

class DoomsDayFragment : TabsBaseFragment() {

    companion object {
        fun newInstance(): DoomsDayFragment {
            val fragment = DoomsDayFragment()
            return fragment
        }
    }

    override fun getStubLayoutId(): Int = R.layout.fragment_doomsday

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {

        // The binding is made on the view inflated from fragment_doomsday, the layout returned by
        // getStubLayoutId.
        val viewBinding = FragmentDoomsdayBinding.bind(view)

        // Fetch remote config value
        val doomsDayConfig = d_2.f().h("dooms_day_config")

        // Deserialize the string into ZMEmptyStateConfig
        val data = try {
            // Any exception here, whether from malformed JSON or from the conversion, switches to
            // the fallback below rather than leaving the view empty.
            AppUtils2.gson.fromJson(doomsDayConfig, ZMEmptyStateConfig::class.java).toViewStateData()
        } catch (e: Exception) {
            l0.J("MerchantLogger", "Error occured", e)
            NoContentViewStateData.create(
                type = 2,
                title = AppContextHolder.mContext.getString(R.string.zomato_downtime_message),
                imageRes = R.drawable.ic_something_went_wrong
            )
        }

        // Update the NoContentView with the fetched data or fallback data
        viewBinding.ncv.setStateData(data,null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
