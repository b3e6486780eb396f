/*
 * Shows the important contacts from ContactDetailsViewModel2 in a recycler view. A progress bar is
 * visible while loading, and the toolbar is titled from the view model's query. onViewCreated
 * binds the view, builds the view model and the adapter, and observes getImportantContacts. It
 * observes again each time the activity's fragment manager delivers the
 * "result_edit_contact_details" result. Tapping a multi-line snippet whose title action is
 * labelled "open_phone_input" opens EditContactDetailsFragment with one phone entry filled in.
 * Tapping a title follows the deep link on its right icon.
 */
package com.application.services.partner.screens.contactdetails

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.databinding.MultiStateCardBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.screens.editcontactdetails.EditContactDetailsFragment
import com.application.services.partner.screens.editcontactdetails.model.EditList
import com.application.services.partner.screens.editcontactdetails.model.EditableItem
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.clickaction.PhoneInputAction
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.utils.parseUriSafe
import com.application.services.uikit.snippet.ActionsRenderer
import com.application.services.uikit.snippet.MultiLineTextSnippetRvData
import com.application.services.uikit.snippet.MultiLineTextSnippetVR
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.zomato.chatsdk.chatuikit.helpers.showToastIfAdded

class ImportantContactsFragment : BaseFragment(R.layout.fragment_important_contact_details), ItemActionListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use goes through a null-safe
     * call.
     */
    var binding: MultiStateCardBinding? = null
    private var adapter: ListAdapter? = null
    /**
     * Scoped to this fragment through ViewModelProvider, so the same instance is kept across
     * configuration changes.
     */
    private var viewModel: ContactDetailsViewModel2? = null

    companion object {
        fun create(): ImportantContactsFragment {
            return ImportantContactsFragment()
        }
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the fragment from holding on to the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    /**
     * Order matters here: the binding and the view model must exist before the adapter, the
     * toolbar and the observers that use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MultiStateCardBinding.bind(view)
        viewModel = ViewModelProvider(this, PartnerViewModelFactory(requireContext()))[ContactDetailsViewModel2::class.java]

        binding?.run {
            // The top-level renderers are an ActionsRenderer, which itself renders multi-line
            // snippets, spacers and titles, plus a plain TitleVR. The snippet and title renderers
            // are built with this fragment, whose onItemClicked handles the taps below.
            adapter = ListAdapter(renderers = arrayListOf(
                ActionsRenderer(vrList = arrayListOf(
                    MultiLineTextSnippetVR(this@ImportantContactsFragment),
                    SpaceVR(),
                    TitleVR(this@ImportantContactsFragment)
                )),
                TitleVR(this@ImportantContactsFragment),

                )
            )
            recyclerView.run {
                this.layoutManager = LinearLayoutManager(this.context)
                this.adapter = this@ImportantContactsFragment.adapter
                // Tells RecyclerView that content changes do not alter its own size, so it can
                // skip some layout passes.
                this.setHasFixedSize(true)
            }
        }
        binding?.run {
            // Set before any data arrives, and set again in observeContacts on each successful
            // load.
            toolbar.title = viewModel?.query
            toolbar.setNavigationOnClickListener {
                pop()
            }
        }

        observeContacts()
        viewModel?.run {
            liveEvents?.observe(viewLifecycleOwner) {

            }
        }
        // Reload the contacts once the edit screen reports a result
        activity?.supportFragmentManager?.setFragmentResultListener(
            "result_edit_contact_details",
            viewLifecycleOwner
        ) { _, _ ->
            observeContacts()
        }

    }

    /**
     * Runs at view creation and after each edit result. Each call adds another observer, tied to
     * the view lifecycle, to the LiveData returned by getImportantContacts. All of these observers
     * are removed when the view is destroyed.
     */
    fun observeContacts() {
        viewModel
            ?.getImportantContacts(context)
            ?.observe(viewLifecycleOwner) {
                binding?.run {
                    // The progress bar is visible only during loading; both success and error hide
                    // it.
                    progressBar.isVisible = it.status == Resource.Status.LOADING
                }
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        binding?.run {
                            toolbar.title = viewModel?.query
                        }
                        // The as? cast does not check element types. Data that is not a List
                        // becomes null before it is submitted.
                        adapter?.submitList(it.data as? List<ListItem>)
                    }
                    Resource.Status.ERROR -> {
                        // On error the message is shown as a toast and the adapter is left as it
                        // was.
                        showToastIfAdded(it.message)
                    }
                    else -> {}
                }
            }
    }


    override fun onItemChanged(item: ListItem?, adapterPosition: Int, event: String?) {

    }

    override fun onItemClicked(item: ListItem?, adapterPosition: Int) {
        when (item) {
            is MultiLineTextSnippetRvData -> {
                // Only the first title of the snippet is checked for a click action.
                val titleData = item.firstTitle
                val clickActionData = titleData?.clickAction
                // The label match is case-sensitive because ignoreCase is false. Any other label,
                // or a click action that is not ClickActionData, does nothing.
                if (clickActionData is ClickActionData) {
                    if (clickActionData.label.equals("open_phone_input", false)) {
                        // The same click action is read again as a ClickAction to get its
                        // PhoneInputAction payload. If either cast fails, every field below falls
                        // back to its default or to null.
                        val phoneInputAction =
                            (titleData?.clickAction as? ClickAction)?.getData() as? PhoneInputAction
                        // If text is null, Kotlin's nullable toString gives the string "null"
                        // here.
                        val phoneNumber = titleData?.text.toString()
                        // Builds the single Phone entry, filled with the code, the shown number
                        // and the action's values. The length limits fall back to 10 for mobile
                        // and 11 for landline when the action gives none.
                        val list = arrayListOf(
                            EditableItem.Phone(
                                phoneInputAction?.codeValue ?: "",
                                phoneNumber,
                                getString(R.string.mobile_placeholder),
                                getString(R.string.landline_placeholder),
                                phoneInputAction?.phoneValue,
                                "phone",
                                phoneInputAction?.identifier,
                                "code",
                                true,
                                phoneInputAction?.title,
                                getString(R.string.mobile_landline_mandatory),
                                mapOf(
                                    "mobile" to (phoneInputAction?.phoneMaxLength ?: 10),
                                    "landline" to (phoneInputAction?.landlineMaxLength ?: 11),
                                ),
                                true,
                            )
                        )
                        // The editor title is the action's type, or the edit_priority_details
                        // string when type is null.
                        val editList = EditList(
                            titleText = phoneInputAction?.type
                                ?: ResourceUtils.mContext.getString(R.string.edit_priority_details),
                            list = list
                        )
                        // The old number and the action identifier go to the editor as arguments,
                        // with the identifier under the "code_value" key.
                        val args = Bundle().apply {
                            putString(
                                "old_phone_number",
                                phoneInputAction?.phoneValue.nullToEmpty()
                            )
                            putString(
                                "code_value",
                                phoneInputAction?.identifier.nullToEmpty()
                            )
                        }
                        (activity as? BaseActivity)?.showFragment(
                            EditContactDetailsFragment.newInstance(
                                editList,
                                args
                            )
                        )
                    }
                }
            }
            is TitleData -> {
                (activity as? DeepLinkHandler)?.handleDeepLink(
                    item.rightTitle?.icon?.action?.deeplink?.url?.parseUriSafe()
                )
            }
            else -> {}
        }
    }
}
