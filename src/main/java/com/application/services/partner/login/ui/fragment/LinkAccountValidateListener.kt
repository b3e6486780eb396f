package com.application.services.partner.login.ui.fragment

import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.login.data.model.LinkAccountItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.showToast

/**
 * The account picked on the link-accounts screen is validated first (validate-resId with its login method and
 * account id): an account the server accepts goes on to [next], which links it; otherwise the server's answer
 * shows in the help sheet.
 */
class LinkAccountValidateListener(
    private val fragment: LinkAccountsFragment,
    private val next: ItemActionListener,
) : ItemActionListener {

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) = next.onItemChanged(item, position, payload)

    override fun onItemClicked(item: ListItem?, position: Int) {
        val account = item as? LinkAccountItem ?: return next.onItemClicked(item, position)
        val resId = account.accountId.orEmpty()
        fragment.viewModel?.checkResID(account.loginMethod, resId)?.observe(fragment.viewLifecycleOwner) { result ->
            when (result.status) {
                Resource.Status.SUCCESS ->
                    if (result.data?.status == "success") next.onItemClicked(item, position)
                    else HelpCenterBottomSheetFragment.newInstance(result.data, resId)
                        .show(fragment.childFragmentManager, "HelpCenterBottomSheetFragment")
                Resource.Status.ERROR -> showToast(R.color.sushi_merchant_grey_800, fragment.context, result.message)
                else -> Unit
            }
        }
    }
}
