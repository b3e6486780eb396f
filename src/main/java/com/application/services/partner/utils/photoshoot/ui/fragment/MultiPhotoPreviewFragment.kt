package com.application.services.partner.utils.photoshoot.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.application.services.partner.R
import com.application.services.partner.databinding.FragmentMultiPhotoPreviewBinding
import com.application.services.partner.network.socket.LiveDataObserver
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.partner.utils.photoshoot.ui.renderer.PhotoPreviewRenderer
import com.application.services.partner.utils.photoshoot.ui.renderer.ThumbnailRenderer
import com.application.services.partner.utils.photoshoot.ui.viewmodel.MultiPhotoPreviewViewModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setDebouncedClick

/**
 * Preview of several picked photos before they are used: the photos one per page with their
 * thumbnails below. A photo can be removed (its delete icon) or brought to view (its thumbnail);
 * continue hands the remaining paths back to the screen that opened the picker, under the
 * "arg_multiple_photos_paths" fragment result. Removing the last photo closes the preview.
 */
class MultiPhotoPreviewFragment : BaseFragment(), PhotoSelectionCallback {

    var binding: FragmentMultiPhotoPreviewBinding? = null

    /** The photos, one per page. */
    var adapter: ListAdapter? = null

    private var thumbnailAdapter: ListAdapter? = null

    var viewModel: MultiPhotoPreviewViewModel? = null

    /** The photos still picked, in the order they are shown. */
    var selectedPhotoPaths: ArrayList<String>? = null

    /** How many photos are left; the count label and the close on zero follow it. */
    private val photoCount = MutableLiveData<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentMultiPhotoPreviewBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (selectedPhotoPaths == null) {
            selectedPhotoPaths = arguments?.getStringArrayList(ARG_PHOTO_PATHS) ?: arrayListOf()
        }
        viewModel = ViewModelProvider(this)[MultiPhotoPreviewViewModel::class.java]
        adapter = ListAdapter(listOf(PhotoPreviewRenderer(this)))
        thumbnailAdapter = ListAdapter(listOf(ThumbnailRenderer(this)))

        binding?.run {
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = adapter
            PagerSnapHelper().attachToRecyclerView(recyclerView)
            rvThumbnails.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rvThumbnails.adapter = thumbnailAdapter
            ivBack.text = AppContextHolder.getString(R.string.icon_font_back)
            ivBack.setDebouncedClick(MultiPhotoPreviewTapHandler(this@MultiPhotoPreviewFragment))
            btnContinue.setDebouncedClick(MultiPhotoPreviewContinueClick(this@MultiPhotoPreviewFragment))
        }

        photoCount.observe(viewLifecycleOwner, LiveDataObserver(this, 11))
        viewModel?.selectedIndex?.observe(viewLifecycleOwner) { position -> showPhotos(position ?: 0) }
        showPhotos(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Brings the photo at position into view and marks its thumbnail. */
    override fun onPhotoSelected(position: Int) {
        viewModel?.selectedIndex?.value = position
    }

    /** Takes the photo at position out of the picked ones. */
    override fun onPhotoRemoved(position: Int) {
        val paths = selectedPhotoPaths ?: return
        if (position !in paths.indices) return
        paths.removeAt(position)
        showPhotos(position.coerceAtMost(paths.lastIndex).coerceAtLeast(0))
    }

    /** No photo is left: the preview closes and the picker's screen shows again. */
    fun onPhotosCleared() {
        if (!parentFragmentManager.isStateSaved) parentFragmentManager.popBackStack()
    }

    /** The back icon: the preview closes without handing any photo back. */
    fun handleTap() {
        if (!parentFragmentManager.isStateSaved) parentFragmentManager.popBackStack()
    }

    private fun showPhotos(selectedPosition: Int) {
        val paths = selectedPhotoPaths
        adapter?.submitList(MultiPhotoPreviewViewModel.toPhotoItems(paths).toList())
        thumbnailAdapter?.submitList(MultiPhotoPreviewViewModel.toSelectablePhotos(paths, selectedPosition, 0).toList())
        photoCount.value = paths?.size ?: 0
        binding?.root?.post(PreviewScrollRunnable(this, selectedPosition, 0))
    }

    companion object {
        const val ARG_PHOTO_PATHS = "arg_photos_paths"
        const val ARG_SOURCE_TAG = "arg_source_tag"
        const val ARG_ADDITIONAL_INFO = "arg_additional_info"

        /** sourceTag names the back stack entry of the screen the photos go back to. */
        fun newInstance(sourceTag: String?, photoPaths: ArrayList<String>, additionalInfo: PhotoAdditionalInfo?) =
            MultiPhotoPreviewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SOURCE_TAG, sourceTag)
                    putStringArrayList(ARG_PHOTO_PATHS, photoPaths)
                    putParcelable(ARG_ADDITIONAL_INFO, additionalInfo)
                }
            }
    }
}
