package com.application.services.partner.menu.zomatogallery.itemselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.databinding.BottomSheetSelectionActionBinding
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.addons.FragmentCallbackDispatcher
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryMedia
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.snippet.TextWithCheckBoxDelegate
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setDebouncedClick

/**
 * Maps a gallery photo ("arg_media") to menu items: the items are listed with check boxes, the
 * primary button maps the photo to the ticked catalogues, and the state collector renders the
 * list, the selected count, the loading footer and the result.
 */
class ZomatoGalleryMenuItemsSelectionFragment : BaseFragment() {

    var binding: BottomSheetSelectionActionBinding? = null

    var selectedMediaUrl: String? = null

    val viewModel: ZomatoGalleryMenuItemsSelectionViewModel by lazy {
        ViewModelProvider(
            this,
            MenuViewModelFactory(requireContext().applicationContext)
        ).get(ZomatoGalleryMenuItemsSelectionViewModel::class.java)
    }

    val adapter = lazy {
        ListAdapter(listOf(TextWithCheckBoxDelegate(viewModel), DateRangeRenderer(viewModel)))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = BottomSheetSelectionActionBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val media = arguments?.getParcelable<ZomatoGalleryMedia>("arg_media")
        viewModel.media = media
        selectedMediaUrl = media?.url

        binding?.rv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ZomatoGalleryMenuItemsSelectionFragment.adapter.value
        }
        binding?.buttonPrimary?.setDebouncedClick(MapTapClickListener(this))

        // The photo picked on the preview comes back on the activity's fragment manager.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "pick_photo_request", viewLifecycleOwner,
            FragmentCallbackDispatcher(this, FragmentCallbackDispatcher.MENU_ITEM_PHOTO_PICKER_RESULT_CALLBACK)
        )

        viewModel.state.collectWithLifecycleCoroutine(viewLifecycleOwner, Lifecycle.State.STARTED) {
            ItemsSelectionStateCollector(this).emit(it)
        }
    }

    /** The photo chosen for the mapping; the mapping is sent for the ticked catalogues. */
    fun onPhotoSelected(path: String?) {
        selectedMediaUrl = path
        viewModel.mapImageToItems()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
