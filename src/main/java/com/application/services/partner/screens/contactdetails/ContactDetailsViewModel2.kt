package com.application.services.partner.screens.contactdetails

import com.application.services.partner.screens.contactdetails.data.ContactDetailsCurator
import com.application.services.partner.screens.contactdetails.data.ContactDetailsRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel

class ContactDetailsViewModel2(val repo: ContactDetailsRepo) : BaseViewModel() {
    private var query: String = ""
    /**
     * The curator is only created on first access and is then reused for the life of the view
     * model.
     */
    private val curatorLazy = lazy(DefaultCuratorProvider)

    /**
     * A named provider object is used instead of a lambda to supply the curator.
     */
    private object DefaultCuratorProvider : () -> ContactDetailsCurator {
        override fun invoke(): ContactDetailsCurator = ContactDetailsCurator()
    }
}
