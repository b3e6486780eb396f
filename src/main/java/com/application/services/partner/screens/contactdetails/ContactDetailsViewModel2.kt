package com.application.services.partner.screens.contactdetails

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetails.data.ContactDetailsCurator
import com.application.services.partner.screens.contactdetails.data.ContactDetailsRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel

class ContactDetailsViewModel2(val repo: ContactDetailsRepo) : BaseViewModel() {
    /** The page title of the last load, shown in the toolbar. */
    var query: String = ""

    /** One-off events of the contacts screen, which observes them; the screen sends none yet. */
    val liveEvents: LiveData<Any?>? = null
    /**
     * The curator is only created on first access and is then reused for the life of the view
     * model.
     */
    internal val curatorLazy = lazy(DefaultCuratorProvider)

    /**
     * A named provider object is used instead of a lambda to supply the curator.
     */
    /** Loads the important contacts: loading, then the curated rows or the error. */
    fun getImportantContacts(context: Context?): LiveData<Resource<Any?>> =
        liveData { getImportantContacts(this@ContactDetailsViewModel2, context) }

    private object DefaultCuratorProvider : () -> ContactDetailsCurator {
        override fun invoke(): ContactDetailsCurator = ContactDetailsCurator()
    }
}
