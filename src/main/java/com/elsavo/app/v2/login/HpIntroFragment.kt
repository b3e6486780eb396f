/*
 * Shows a single intro image. onCreateView inflates the layout through its binding, and
 * onViewCreated then loads the image URL from the fragment arguments into it with Glide.
 */
package com.elsavo.app.v2.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.FragmentHpIntroBinding
import com.elsavo.app.v2.base.BaseHPFragment

class HpIntroFragment : BaseHPFragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHpIntroBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHpIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the key are missing, the URL is null and is still passed to Glide.
        val masterImageUrl = arguments?.getString("intro_fragment_data_key")
        Glide.with(requireContext())
            .load(masterImageUrl)
            .into(binding.imageView)
    }

    companion object
}
