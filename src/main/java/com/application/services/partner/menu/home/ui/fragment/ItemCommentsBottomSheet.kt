/*
 * Shows a bottom sheet with one menu item's row and its photos' comments, taken once from the
 * shared view model's itemEvent when the view is created. onCreateView builds both bindings from
 * the inflated layout. onViewCreated wires the close icon, the adapter and its renderers, and the
 * upload click, and later commentUpdateEvent emissions swap the item row in place. A tap on the
 * item row reaches onItemClicked, which can post a fragment result to the parent fragment manager
 * before it dismisses the sheet. Both bindings exist only between onCreateView and onDestroyView,
 * so every use goes through a null-safe call.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.menu.databinding.RecyclerListBinding
import com.application.services.partner.menu.databinding.ToolbarBinding
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.renderer.MenuItemTextVR
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.photoshoot.CommentVRType2
import com.application.services.partner.photoshoot.CommentsHeaderVR
import com.application.services.partner.photoshoot.MenuItemCommentsRVData
import com.application.services.partner.photoshoot.MenuItemCommentsTagVR
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.TwoTextIconVR
import com.application.services.partner.ui.viewrenderers.TwoTextViewsHorizontalRenderer
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.snippet.TwoTextsTagsVR
import com.application.services.partner.menu.home.ui.model.MenuItemTextData as TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.textviews.SushiTextView

class ItemCommentsBottomSheet : BaseBottomSheetFragment(), ItemActionListener {

    companion object {}

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the view does not
     * exist.
     */
    private var binding: RecyclerListBinding? = null
    private var headerBinding: ToolbarBinding? = null
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: ListAdapter
    private val sourceScreen: String? by lazy { arguments?.getString("arg_source_screen") }

    override fun getPeekHeight(view: View): Int {
        return view.measuredHeight
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_on_hold_comments, container, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var missingId = R.id.rvOnHoldComments
        // Each required view is cast to a nullable type, and a null result ends the chain and
        // falls through to the throw below.
        val list = l0.N(R.id.rvOnHoldComments, view) as RecyclerView?
        if (list != null) {
            missingId = R.id.txtItemName
            val txtItemName = l0.N(R.id.txtItemName, view) as SushiTextView?
            if (txtItemName != null) {
                missingId = R.id.uploadMenuPhoto
                val uploadMenuPhoto = l0.N(R.id.uploadMenuPhoto, view) as SushiTextView?
                if (uploadMenuPhoto != null) {
                    // This cast throws ClassCastException if the layout's root is not a
                    // ConstraintLayout.
                    val root = view as ConstraintLayout
                    binding = RecyclerListBinding(root, list, txtItemName, uploadMenuPhoto, 0)
                    // The toolbar binding is bound from the same root, so its views come from
                    // inside this layout.
                    headerBinding = ToolbarBinding.bind(root)
                    return binding?.root
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then names that view: with list
        // found but txtItemName null, the message carries txtItemName's resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so clearing both bindings drops the destroyed view
        // tree, and the null-safe calls elsewhere then do nothing.
        binding = null
        headerBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerBinding?.ivClose?.setDebouncedClick { dismiss() }
        // Three of these renderers take this sheet as their ItemActionListener, which is how row
        // taps reach onItemClicked.
        mAdapter = ListAdapter(
            listOf(
                CommentsHeaderVR(),
                TwoTextViewsHorizontalRenderer(this@ItemCommentsBottomSheet),
                SimpleTextViewVR(),
                MenuItemCommentsTagVR(),
                CommentVRType2(),
                LineSeparatorVR(),
                TwoTextsTagsVR(),
                SpaceVR(),
                TwoTextIconVR(),
                TwoTextHorizontalVR(this),
                // The item's row (a TextData of the item): its tap opens the item's editor (onItemClicked).
                MenuItemTextVR(this),
            )
        )
        (binding?.list as? RecyclerView)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
            setHasFixedSize(true)
        }
        // The item whose comments these are (itemEvent, set before the sheet opens): its name, its row and its photos'
        // comments as the rows, and the upload button uploads photos for it.
        MenuSharedViewModel.getInstance(requireActivity())?.itemEvent?.value?.let { item ->
            binding?.title?.text = item.shortName
            // Exactly two rows: the item row at position 0 and the comments row at position 1.
            // mapNotNull drops media without a comment, so three photos with one uncommented give
            // two comments, and null media gives a null list.
            mAdapter.submitList(listOf(TextData(item), MenuItemCommentsRVData(0, item.media?.mapNotNull { it.comment })))
            binding?.toolbar?.setDebouncedClick(UploadMenuPhotoClickListener(item, this))
        }
        // Observing with viewLifecycleOwner ties updates to this view's lifetime, so mAdapter and
        // the bindings are only touched while the view exists.
        MenuSharedViewModel.getInstance(requireActivity())?.commentUpdateEvent?.observe(viewLifecycleOwner) {
            // Because the type argument is erased, the as? cast only checks that the row is a
            // TextData; any other row at that position ends this update.
            val currentItem =
                mAdapter.getItemAt(it.adapterPosition) as? TextData<MenuItemRVData>
                    ?: return@observe

            // The new row takes the updated item from the event but keeps the old row's background
            // colour and padding, so only the item data changes.
            val newItem = TextData(
                initialItem = it.menuItemRVData,
                backgroundColor = currentItem.backgroundColor,
                padding = currentItem.padding
            )
            mAdapter.updateSilently(it.adapterPosition, newItem)
        }
    }

    /**
     * Only a TextData row holding a MenuItemRVData whose vegetarian flag is true gets past the
     * checks; any other tap returns without dismissing.
     */
    override fun onItemClicked(
        listItem: ListItem?,
        adapterPosition: Int,
    ) {
        if (listItem !is TextData<*>) return
        val menuItem = listItem.value as? MenuItemRVData ?: return
        if (menuItem.vegetarian != true) return
        val fragment =
            parentFragmentManager.fragments.indexOfFirst { it.tag == "EditCatalogueFragment" }
        if (fragment == -1) {
            val bundle = Bundle()
            bundle.putInt("operation_result", Activity.RESULT_OK)
            bundle.putParcelable("current_menu_item", menuItem)
            // The result goes to the listener the parent fragment manager has registered for this
            // key, carrying RESULT_OK and the item as a parcelable.
            parentFragmentManager.setFragmentResult("key_edit_current_menu_item", bundle)
        }
        // Dismisses whether or not a result was posted; the state-loss variant does not throw if
        // state has already been saved.
        dismissAllowingStateLoss()
    }

    /**
     * Change callbacks from rows are ignored by this sheet.
     */
    override fun onItemChanged(
        listItem: ListItem?,
        adapterPosition: Int,
        changePayload: String?,
    ) {}

}
