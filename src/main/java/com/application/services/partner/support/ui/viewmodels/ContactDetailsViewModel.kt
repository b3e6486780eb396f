package com.application.services.partner.support.ui.viewmodels

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.ui.viewrenderers.SupportOptionGroup
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.utils.fileuploadhelper.FileUploadHelper
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import io.perfmark.NavigationHelpers

class ContactDetailsViewModel(
    supportRepository: SupportRepository,
    fileUploadHelper: FileUploadHelper,
) : SalesForceViewModel(supportRepository, null, fileUploadHelper),
    ListItemActionListener {

    /**
     * Curator for contact details.
     */
    val contactDetailsCurator: ContactDetailsCurator by lazy { ContactDetailsCurator() }

    /**
     * LiveData that holds the result of the contact details.
     */
    val contactDetailsResult = MutableLiveData<Resource<List<ListItem>>>()

    /**
     * LiveData that holds the contact view item action event.
     */
    val contactActionEvent = SingleLiveEvent<Triple<ListItem, Int, Int>>()

    /**
     * LiveData that holds the contact details validation result.
     */
    val isContactDetailsValid = SingleLiveEvent<Boolean>()

    val addressText: String by lazy {
       // With no restaurant stored, an empty id is put into the address text.
       val  restaurantId=AppPreferences2.getRestaurant()?.id?: ""
        AppContextHolder.mContext.resources
            .getString(R.string.address_with_restaurant_id, restaurantId,AppPreferences2.getResId())
    }

    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {
        //do nothing
    }

    /**
     * Used for validation the contact details.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        // Any item click triggers validation, whichever item it is.
        validateContactDetails()
    }

    /**
     * Used for contact view item actions.
     */
    override fun onItemAction(data: ListItem, position: Int, action: Int) {
        this.contactActionEvent.value = Triple(data, position, action)
    }
    /**
     * Checks every filled text option in the contact groups: plain text inputs must be email
     * addresses and mobile inputs must pass the number check. Empty fields are skipped, not
     * counted as errors.
     */
    fun validateContactDetails(){
        var isValid=true
        var count=0
        contactDetailsCurator.contacts.forEach {item->
            val list=(item as? SupportOptionGroup)?.options
            list?.forEach {option->
                if((option.type=="input_text") && !option.textValue.isNullOrEmpty()) {
                    count++
                    if(isValid) {
                        isValid =
                            !option.textValue.isNullOrEmpty() && Patterns.EMAIL_ADDRESS
                                .matcher(option.textValue ?: "").matches()
                    }
                }else if(option.type=="input_text_mobile" && !option.textValue.isNullOrEmpty()){
                    count++
                    if(isValid) {
                        // Mobile entries count as valid only when the code prefix is more than a
                        // bare "+" and the number passes the NavigationHelpers.isValidPhone check.
                        isValid = option.subTitleText != "+" && NavigationHelpers.isValidPhone(option.textValue ?: "")
                    }
                }
            }
        }

        // At least one filled contact is required, so an all-empty form fails even though no entry
        // was invalid.
        isContactDetailsValid.value=isValid&&count>0
    }
}
