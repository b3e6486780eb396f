package com.elsavo.app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.ButtonImageBinding
import com.elsavo.app.hpuikit.TargetClickListener
import com.elsavo.app.v2.base.BaseHPFragment

/**
 * Shown once the account is deleted: its only way on is the button, which opens the login and
 * clears the task (TargetClickListener 8).
 */
class HPDeletedAccountFragment : BaseHPFragment() {

    var binding: ButtonImageBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentBinding = DataBindingUtil.inflate<ButtonImageBinding>(
            getThemedInflater(inflater), R.layout.fragment_hp_deleted_account, container, false
        )
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.actionButton?.setOnClickListener(TargetClickListener(this, 8))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
