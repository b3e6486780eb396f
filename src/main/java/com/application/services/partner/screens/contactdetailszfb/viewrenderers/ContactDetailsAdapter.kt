/*
 * Binds UserData entries into rows of a contact-details list, each showing a profile image, a tag,
 * a name or description, a phone, an email and edit, delete and verify controls. The layout
 * depends on whether the entry is an invite, an "unverified_user" or any other contact.
 * createViewHolder wires the click handlers once per holder. Each handler reads the holder's
 * current item when clicked, writes a numeric actionType onto it and passes the item and
 * adapterPosition to the shared ItemActionListener, so the listener tells clicks apart by
 * actionType. onBindViewHolder fills the views, and the companion helper turns the phone field
 * into an "add phone number" prompt.
 */
package com.application.services.partner.screens.contactdetailszfb.viewrenderers

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.NotificationPreferenceItem
import com.application.services.partner.screens.contactdetailszfb.data.UserData
import com.application.services.partner.utils.ResourceTextUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.play.core.appupdate.D0
import com.google.android.play.core.splitinstall.l0
import com.zomato.zimageloader.ZImageLoader

/**
 * One listener serves every row, and actionType is stored on the UserData object itself, so the
 * last clicked action stays on the item after the click.
 */
class ContactDetailsAdapter(val listener: ItemActionListener) : ItemViewBinder<UserData, ViewBindingViewHolder<UserData>>(UserData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<UserData> {
        val binding = NotificationPreferenceItem.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingViewHolder<UserData>(binding).apply {
            // The edit icon always reports actionType 1, and whether it can be reached is decided
            // by the visibility set in onBindViewHolder.
            binding.icEdit.setOnDebouncedClickListener {
                item?.actionType = 1
                listener.onItemClicked(item,adapterPosition)
            }
            binding.icDelete.setOnDebouncedClickListener {
                // The status check is case-sensitive, and a null userStatus or null item makes it
                // false. A deletable unverified user reports 7, and every other delete click
                // reports 2.
                if (item?.userStatus.equals("unverified_user", false) && item?.isDeletable == true){
                    item?.actionType = 7
                    listener.onItemClicked(item,adapterPosition)
                }else {
                    item?.actionType = 2
                    listener.onItemClicked(item, adapterPosition)
                }
            }

            binding.tvPhone.setOnDebouncedClickListener {
                val isPhonePresent = item?.phoneDetails?.phone
                val editableFields = item?.editableFields
                // All four conditions must hold for actionType 3. For example, an empty phone on
                // an editable, non-priority row whose phone field is editable reports 3.
                val condition1 = isPhonePresent.isNullOrBlank()
                val condition2 = editableFields?.isPhoneEditable == true
                val condition3 = item?.isEditable == true
                val condition4 = item?.isPriority == false

                if (condition1 && condition2 && condition3 && condition4) {
                    item?.actionType = 3
                    listener.onItemClicked(item, adapterPosition)
                }else{
                    // This is the fallback for a priority row with no phone whose status is
                    // exactly "priority", and it reports 9. Any other phone click does nothing.
                    if (isPhonePresent.isNullOrBlank() && item?.isPriority == true && item?.userStatus.equals("priority", false)){
                        item?.actionType = 9
                        listener.onItemClicked(item,adapterPosition)
                    }
                }
            }

            binding.tvEmail.setOnDebouncedClickListener {
                // A null or false isContactPending enters this branch, but the inner check needs
                // an explicit false. A null pending flag with an empty editable email therefore
                // does nothing, while a pending contact reports 8 whatever its email.
                if(item?.isContactPending != true) {
                    if (item?.email.isNullOrBlank() && item?.editableFields?.isEmailEditable == true) {
                        if (item?.isContactPending == false) {
                            item?.actionType = 4
                            listener.onItemClicked(item, adapterPosition)
                        }
                    }
                }else{
                    item?.actionType = 8
                    listener.onItemClicked(item,adapterPosition)
                }
            }
            binding.tvVerify.setOnDebouncedClickListener {
                // Resending the invite takes precedence, so a row with canResendInvite true
                // reports 5 even when it is also an unverified user that can be verified.
                if (item?.canResendInvite == true) {
                    item?.actionType = 5
                    listener.onItemClicked(item, adapterPosition)
                } else if (item?.userStatus.equals("unverified_user", false)) {
                    if (item?.canVerify == true) {
                        item?.actionType = 6
                        listener.onItemClicked(item, adapterPosition)
                    }
                }
            }

            // A profile image click always reports 10.
            binding.ivProfile.setOnDebouncedClickListener {
                item?.actionType = 10
                listener.onItemClicked(item, adapterPosition)
            }
        }
    }

    override fun onBindViewHolder(item: UserData, viewHolder: ViewBindingViewHolder<UserData>) {
        // Both casts only restate the parameter types already declared.
        val data = item as UserData
        val holder = viewHolder as ViewBindingViewHolder<UserData>
        // bind must run before any click, because the handlers read item from the holder rather
        // than from this parameter.
        holder.bind(data)
        (holder.binding as? NotificationPreferenceItem)?.apply {
            // bg_profile is passed for both drawable arguments.
            ZImageLoader.loadUrlWithDimensions(ivProfile, data.imageUrl,
                R.drawable.bg_profile,
                R.drawable.bg_profile
            )
            // Branch order matters here. An invite (non-blank invite id) wins over the
            // "unverified_user" status, which in turn wins over the default layout.
            when {

                // An invite id made only of whitespace counts as no invite, so such rows fall
                // through to the next branches.
                data.inviteId.isNullOrBlank().not() -> {
                    tagInvite.setTagColor(AppContextHolder.getColor(R.color.sushi_orange_500))
                    tagInvite.setTextOrHide(data.tagText)
                    tvName.visibility = View.GONE
                    // Invite rows show phoneLabel and subtitle in the phone and email slots, not
                    // the contact's own phone and email.
                    tvPhone.setTextOrHide(data.phoneLabel)
                    tvPhone.setTextColor(
                        AppContextHolder.getColor(R.color.textColorSecondaryVariant)
                    )
                    tvEmail.setTextOrHide(data.subtitle)
                    tvEmail.setTextColor(AppContextHolder.getColor(R.color.sushi_red_500))
                    icEdit.visibility = View.GONE
                    icDelete.visibility = View.GONE
                    // tvVerify is shown here only when the invite can be resent, and hidden
                    // otherwise.
                    if (data.canResendInvite == true) {
                        tvVerify.visibility = View.VISIBLE
                        val resendInviteText = AppContextHolder.getString(R.string.resend_invite)
                        tvVerify.text = resendInviteText.D0(resendInviteText)
                    } else {
                        tvVerify.visibility = View.GONE
                    }
                }

                // The comparison is case-sensitive, so a status such as "Unverified_User" gets the
                // default layout.
                data.userStatus.equals("unverified_user", false) -> {
                    tagInvite.setTagColor(AppContextHolder.getColor(R.color.sushi_merchant_grey_500))
                    tagInvite.setTextOrHide(data.tagText)
                    tvName.visibility = View.GONE
                    tvPhone.setTextOrHide(data.phoneDetails?.displayPhone)
                    tvPhone.setTextColor(AppContextHolder.getColor(R.color.textColorSecondaryVariant))
                    tvEmail.setTextOrHide(data.email)
                    tvEmail.setTextColor(AppContextHolder.getColor(R.color.textColorSecondaryVariant))
                    icDelete.visibility = if (data.isDeletable == true) View.VISIBLE else View.GONE
                    icEdit.visibility = View.GONE
                    // Same as above: tvVerify becomes visible only when canVerify is true and is
                    // hidden otherwise.
                    if (data.canVerify == true) {
                        tvVerify.visibility = View.VISIBLE
                        tvVerify.text =
                            AppContextHolder.getString(R.string.verify_now)
                    } else {
                        tvVerify.visibility = View.GONE
                    }
                }

                else -> {
                    tagInvite.visibility = View.GONE
                    // userMessage keeps its empty initial value when the description is null or
                    // empty, or when parsing throws.
                    var userMessage = ""
                    // Both the pattern replacement and the HTML parsing sit inside this try. Any
                    // Throwable is passed to l0.J and binding goes on with the empty userMessage.
                    try {
                        if (!data.description.isNullOrEmpty()) {
                            // The paragraph pattern runs first on the raw description, and the
                            // line-break pattern then runs on its output, turning breaks into HTML
                            // tags before parsing.
                            var message = ResourceTextUtils.paragraphBreakPattern
                                .matcher(data.description)
                                .replaceAll("<br/><br/>")
                            message = ResourceTextUtils.lineBreakPattern
                                .matcher(message)
                                .replaceAll("<br/>")
                            // API 24 and above use the mode flag, and older versions use the
                            // one-argument call. toString drops any styling, so tvName receives
                            // plain text only.
                            userMessage =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY).toString()
                                } else {
                                    Html.fromHtml(message).toString()
                                }
                        }
                    } catch (error: Throwable) {
                        l0.J("MerchantLogger", "Error occured", error)
                    }
                    tvName.setTextOrHide(userMessage)
                    tvPhone.setTextOrHide(data.phoneDetails?.displayPhone)
                    tvPhone.setTextColor(AppContextHolder.getColor(R.color.textColorSecondaryVariant))
                    tvEmail.setTextOrHide(data.email)
                    tvEmail.setTextColor(AppContextHolder.getColor(R.color.textColorSecondaryVariant))
                    icEdit.visibility = if (data.isEditable == true) View.VISIBLE else View.GONE
                    icDelete.visibility = if (data.isDeletable == true) View.VISIBLE else View.GONE
                    tvPhone.setTextOrHide(data.phoneDetails?.displayPhone)
                    tvEmail.setTextOrHide(data.email)
                    tvVerify.visibility = View.GONE
                    if (data.isContactPending == true){
                        tvEmail.setTextColor(AppContextHolder.getColor(R.color.sushi_red_500))
                        tvEmail.text = "${tvEmail.text} ${data.suffix}".D0("${data.suffix}")
                    }

                    when {
                        // Rows with a phone number or the priority flag take this branch. Inside
                        // it, the add-phone prompt shows only for a priority row with no phone and
                        // status "priority". The add-email prompt shows only when the email is
                        // blank, the row is not priority, isContactPending is explicitly false and
                        // email is editable.
                        data.phoneDetails?.phone.isNullOrBlank().not() || data.isPriority -> {
                            if (data.email.isNullOrBlank().not() || data.isPriority || data.isContactPending != false) {
                                if (data.phoneDetails?.phone.isNullOrBlank() && data.isPriority && data.userStatus.equals("priority", false)) {
                                    // The enclosing condition already requires isPriority, so the
                                    // prompt is always shown here.
                                    showAddPhonePrompt(this, isAddPrompVisible = data.isPriority)
                                }
                            } else {
                                if (data.editableFields?.isEmailEditable == true) {
                                    tvEmail.setTextOrHide(AppContextHolder.mContext.resources.getString(R.string.add_email))
                                    tvEmail.setTextColor(
                                        AppContextHolder.mContext.resources.getColor(
                                            R.color.sushi_blue_500,
                                            AppContextHolder.mContext.theme
                                        )
                                    )
                                }
                            }
                        }

                        else -> {
                            // For a row with no phone that is not priority, the prompt appears
                            // only when both the phone field and the row are editable. Otherwise
                            // tvPhone keeps the text set above.
                            val isAddPrompVisible = data.editableFields?.isPhoneEditable == true && data.isEditable == true
                            showAddPhonePrompt(this, isAddPrompVisible = isAddPrompVisible)

                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * When the flag is false this does nothing, leaving tvPhone as the bind code set it. When
         * it is true, the phone text and colour are overwritten using the application context's
         * resources and theme.
         */
        fun showAddPhonePrompt(binding: NotificationPreferenceItem,isAddPrompVisible : Boolean) {
            if (isAddPrompVisible) {
                binding.tvPhone.setTextOrHide(
                    AppContextHolder.mContext.resources.getString(R.string.add_phone_number)
                )
                binding.tvPhone.setTextColor(
                    AppContextHolder.mContext.resources.getColor(
                        R.color.sushi_blue_500,
                        AppContextHolder.mContext.theme
                    )
                )
            }
        }
    }
}
