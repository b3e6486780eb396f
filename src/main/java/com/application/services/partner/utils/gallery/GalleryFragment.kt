/*
 * Shows a full-screen, swipeable gallery built from the arguments that newInstance packs. onCreate
 * reads the photo list and start page, and mediaList is read lazily on first use. onViewCreated
 * wires up the pager, the page indicator, the start page, the close button and video launching.
 * The binding exists only between onViewCreated and onDestroyView.
 */
package com.application.services.partner.utils.gallery

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.databinding.FragmentGalleryBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewrenderers.SingleImageData
import com.google.android.material.tabs.TabLayoutMediator
import com.application.services.uikit.video.VideoData
import com.application.services.uikit.video.VideoFullscreenActivity

class GalleryFragment : BaseFragment(R.layout.fragment_gallery) {

    private var _binding: FragmentGalleryBinding? = null
    private val binding get() = _binding
    private var photoList: List<String> = emptyList()
    private var position: Int = 0
    /**
     * Only SingleImageData items are kept from the parcelable array; a missing or null argument
     * leaves the list null, which the adapter treats as photo-only.
     */
    private val mediaList: List<SingleImageData>? by lazy {
        arguments?.getParcelableArray("media_list")
            ?.mapNotNull { it as? SingleImageData }
    }

    companion object {
        fun newInstance(
            photoList: List<String>,
            position: Int = 0,
            mediaList: List<SingleImageData>? = null
        ): GalleryFragment {
            val fragment = GalleryFragment()
            // The lists are stored as arrays to match the getStringArray and getParcelableArray
            // reads on the other side.
            fragment.arguments = bundleOf(
                "photo_list" to photoList.toTypedArray(),
                "position" to position,
                "media_list" to mediaList?.toTypedArray()
            )
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            photoList = it.getStringArray("photo_list")?.toList() ?: emptyList()
            position = it.getInt("position", 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentGalleryBinding.bind(view)

        // Setup adapter
        binding!!.galleryViewPager.adapter = GalleryAdapter(photoList, mediaList, viewLifecycleOwner.lifecycleScope) { videoUrl ->
            videoUrl?.let {
                val i = Intent(activity, VideoFullscreenActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("video_data", VideoData(videoUrl = it, autoPlay = true, hasBackButton = true))
                i.putExtras(bundle)
                startActivity(i)
            }
        }

        // PagerController setup for indicator
        if (photoList.size > 1) {
            TabLayoutMediator(binding!!.galleryTabLayout, binding!!.galleryViewPager) { _, _ -> }.attach()
        }

        // Set current page
        binding!!.galleryViewPager.post {
            binding?.galleryViewPager?.currentItem = position
        }

        // Close icon click
        binding!!.galleryCloseIcon.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after its view is destroyed; later binding reads
        // return null.
        _binding = null
    }
}
