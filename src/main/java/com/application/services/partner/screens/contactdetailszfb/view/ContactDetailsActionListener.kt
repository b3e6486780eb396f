/*
 * Routes taps on contact rows to an action chosen by the row's numeric action type: delete, edit,
 * send or resend an invite, delete an unverified contact, add or update phone or email, move to
 * priority, or view the photo. Each branch hands off to the fragment's view model, to a static
 * helper on ManageContactDetailsFragment, to a new screen shown through the hosting BaseActivity,
 * or to a confirmation dialog. Deletes go through that dialog, whose buttons run
 * ConfirmDeleteAction and CancelDeleteAction. Invite and unverified-delete calls return data
 * observed by ContactDetailsObserver on the fragment's view lifecycle, and most branches log an
 * analytics event tagged with the partner id.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.os.Bundle
import androidx.core.os.bundleOf
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.screens.contactdetails.ContactDetailsObserver
import com.application.services.partner.screens.contactdetailszfb.data.UserData
import com.application.services.partner.screens.editcontactdetails.EditContactDetailsFragment
import com.application.services.partner.screens.editcontactdetails.model.EditList
import com.application.services.partner.screens.editcontactdetails.model.EditableItem
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.gallery.GalleryFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.snippet.TextInputType
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class ContactDetailsActionListener(private val fragment: ManageContactDetailsFragment) : ItemActionListener {

    /**
     * A null or non-UserData item gives a null action type, so no branch runs, and inside every
     * branch the cast to UserData succeeds. Action types not listed are ignored.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        val userData = item as? UserData
        when (userData?.actionType) {
            // delete contact
            2 -> {
                (item as UserData).takeIf { it.isSelf == true }?.run {
                    // For the user's own contact the dialog uses fixed self-delete texts.
                    // Otherwise takeIf yields null and the elvis branch builds texts with the
                    // contact's name.
                    showDeleteDialog(fragment, item, position, AppContextHolder.mContext.getString(R.string.delete_self_title), AppContextHolder.mContext.getString(R.string.delete_self_subtitle))
                } ?: run {

                    // A null name is formatted into both texts as an empty string.
                    val deleteTitle = AppContextHolder.mContext.resources.getString(R.string.delete_user_title, (item as UserData).name.orEmpty())
                    val deleteSubTitle = AppContextHolder.mContext.resources.getString(R.string.delete_user_subtitle, (item as UserData).name.orEmpty())
                    showDeleteDialog(fragment, item, position, deleteTitle, deleteSubTitle)

                }
            }

            // edit contact
            1 -> {
                // Accounting special contacts get a generic edit screen built only from the fields
                // whose editableFields flag is true, so a null editableFields adds no field. A
                // type containing both "accounting" and "priority" takes this branch.
                if((item as UserData).isSpecialContact && item.contactType.orEmpty().contains("accounting")){
                    var editParam = mutableListOf<EditableItem>()
                    // The options bundle stays empty and is passed to the edit screen as is.
                    val options = bundleOf()
                    if(item.editableFields?.isProfilePicEditable == true) {
                        editParam.add(EditableItem.Image(item.profileImageUrl, "profile_photo", item.contactType))
                    }

                    if(item.editableFields?.isNameEditable==true){
                        // The name field is checked by NameValidator, which yields an error
                        // message for blank or pattern-failing input.
                        val validator = TextInputType.Text(NameValidator())
                        editParam.add(EditableItem.Text(validator, AppContextHolder.mContext.getString(R.string.enter_name), item.name, "name", item.contactType))
                    }

                    if(item.editableFields?.isEmailEditable==true){
                        editParam.add( EditableItem.Text(TextInputType.Email, AppContextHolder.mContext.getString(R.string.hint_email_id), item.email, "email", item.contactType))
                    }

                    if(item.editableFields?.isPhoneEditable == true){
                        editParam.add(
                            EditableItem.Phone(
                                "mobile",
                                AppContextHolder.mContext.getString(R.string.enter_mobile_number),
                                AppContextHolder.mContext.getString(R.string.phone_number_1),
                                null,
                                item.phoneDetails?.phone,
                                "phone",
                                item.phoneDetails?.formattedIsdCode ?: "+${ PartnerSettings.getString("default_country_isd_code", "")}",
                                "code",
                                false,
                                item.contactType,
                                null,
                                mapOf("mobile" to 15),
                                false,
                            ))
                    }

                    // If the activity is not a BaseActivity, no screen opens, but the edit event
                    // below is still logged.
                    val editList = EditList(fragment.getString(R.string.edit_accounting_details), editParam)
                    (fragment.activity as? BaseActivity)?.showFragment(EditContactDetailsFragment.newInstance(editList, options))
                }
                else if(item.isSpecialContact && item.contactType.orEmpty().contains("priority")){
                    // Priority special contacts open the same edit screen as the move-to-priority
                    // action (type 9).
                    ManageContactDetailsFragment.openEditScreen(fragment, item)

                }
                else{
                    (fragment.activity as? BaseActivity)?.showFragment(ZFBEditContactDetailsFragment().also {
                        // All other contacts open ZFBEditContactDetailsFragment, with the
                        // parcelable UserData and its list position under the arg_user_data and
                        // arg_position keys.
                        it.arguments = Bundle().also { argument ->
                            argument.putParcelable("arg_user_data", item)
                            argument.putInt("arg_position", position)
                        }
                    })
                }
                // The edit event is logged for all three edit paths.
                AnalyticsEvent("contact_details_edit_tap", arrayOf("source_manage_contact_details", PartnerSettings.getPartnerId(), item.contactType)).track()
            }

            // resend invite
            5 -> {
                // A null invite id is sent as an empty string, while the analytics event gets the
                // raw, possibly null, inviteId.
                val inviteId = (item as UserData).inviteId.orEmpty()
                fragment.viewModel?.resendInvite(inviteId)
                    ?.observe(fragment.viewLifecycleOwner, ContactDetailsObserver(fragment, ContactDetailsObserver.ACTION_RESEND_INVITE))
                AnalyticsEvent("contact_details_resend_invite_tap", arrayOf("source_manage_contact_details", PartnerSettings.getPartnerId(), item.contactType, item.inviteId)).track()
            }

            // send invite
            6 -> {
                // Phone, ISD code, email and invite type are passed through unchanged, nulls
                // included, and no analytics event is logged.
                fragment.viewModel?.sendMultiInvite((item as UserData).phoneDetails?.phone, item.phoneDetails?.isdCode, item.email, item.inviteType)
                    ?.observe(fragment.viewLifecycleOwner, ContactDetailsObserver(fragment, ContactDetailsObserver.ACTION_MULTY_SEND_INVITE))
            }

            // delete unverified contact
            7 ->{
                // Unverified contacts are deleted at once on tap, with no dialog, keyed by phone
                // and email plus the row position.
                fragment.viewModel?.deleteUnverifiedUser((item as UserData).phoneDetails?.phone, item.email, position)
                    ?.observe(fragment.viewLifecycleOwner, ContactDetailsObserver(fragment, ContactDetailsObserver.ACTION_DELETE_UNVERIFIED))
                AnalyticsEvent("unverified_contact_details_delete_confirm", arrayOf("source_manage_contact_details", PartnerSettings.getPartnerId())).track()
            }

            // add phone
            3 -> {
                // Add phone, add email (type 4) and update email (type 8) all go through
                // updateUserData with a field key, and only update email logs nothing.
                ManageContactDetailsFragment.updateUserData(fragment, "phone", item as UserData)
                AnalyticsEvent("contact_details_add_phone", arrayOf("source_manage_contact_details", PartnerSettings.getPartnerId(), item.contactType)).track()
            }
            // move to priority
            9 -> ManageContactDetailsFragment.openEditScreen(fragment, item as UserData)

            // add email
            4 -> {
                ManageContactDetailsFragment.updateUserData(fragment, "email", item as UserData)
                AnalyticsEvent("contact_details_add_email", arrayOf("source_manage_contact_details", PartnerSettings.getPartnerId(), item.contactType)).track()
            }

            // update email
            8 -> ManageContactDetailsFragment.updateUserData(fragment, "email", item as UserData)

            // view profile photo
            10 -> {
                (item as UserData).run {
                    // Only a non-blank photo URL opens the gallery, as a one-item list. The event
                    // below is logged even when no photo opens.
                    profileImageUrl?.takeIf { it.isNotBlank() }?.run { (fragment.activity as? BaseActivity)?.showFragment(GalleryFragment.newInstance(listOf(this))) }
                }
                AnalyticsEvent("contact_details_view_profile_photo_tap", arrayOf("source_manage_contact_details", PartnerSettings.getPartnerId(), item.contactType)).track()
            }
        }
    }
    /**
     * Builds and shows a red delete dialog. Without a context, nothing is shown and the tap event
     * is not logged.
     */
    private fun showDeleteDialog(fragment: ManageContactDetailsFragment, item: ListItem, position: Int, title: String, subtitle: String?) {
        val context = fragment.getContext() ?: return
        (MaterialDialog(context, title, subtitle)).apply {
            setIcon(AppContextHolder.getString(R.string.iconfont_delete), AppContextHolder.getColor(R.color.sushi_white))
            setBackgroundColor(AppContextHolder.getColor(R.color.sushi_red_500))
            setPositiveButtonWithLambda(AppContextHolder.getString(R.string.delete_user_confirmation), null, ConfirmDeleteAction(fragment, item, position))
            // The cancel action gets this dialog so it can dismiss it.
            setNegativeButtonWithLambda(AppContextHolder.getString(R.string.cancel), null, CancelDeleteAction(this, item))
        }.show()
        AnalyticsEvent("contact_details_delete_tap", arrayOf("source_manage_contact_details", PartnerSettings.getPartnerId(), (item as UserData).contactType)).track()
    }

    /**
     * Text changes on rows are ignored.
     */
    override fun onItemChanged(item: ListItem?, position: Int, text: String?) {}
}
