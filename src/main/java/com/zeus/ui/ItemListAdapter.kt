/*
 * Shows StreamItems in a RecyclerView with one view type per EventTag. getItemViewType returns the
 * tag's ordinal, onCreateViewHolder turns it back into the enum and inflates the matching layout
 * into a holder, and onBindViewHolder passes the item to bindable holders. The adapter reads the
 * caller's mutable list directly, so any change to that list needs a matching notify call.
 */
package com.zeus.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zeus.data.EventTag
import com.zeus.data.interfaces.StreamItem
import com.zeus.databinding.SimpleCardBinding
import com.zeus.ui.base.BaseViewHolder
import com.zeus.ui.base.BindableViewHolder
import com.zeus.ui.base.ItemMarker
import com.zeus.ui.viewHolders.ApiCallViewHolder
import com.zeus.ui.viewHolders.ApiResponseViewHolder
import com.zeus.ui.viewHolders.AppsFlyerEventViewHolder
import com.zeus.ui.viewHolders.ClevertapEventViewHolder
import com.zeus.ui.viewHolders.DeeplinkEventViewHolder
import com.zeus.ui.viewHolders.FacebookEventViewHolder
import com.zeus.ui.viewHolders.FirebaseEventViewHolder
import com.zeus.ui.viewHolders.FirestoreEventViewHolder
import com.zeus.ui.viewHolders.JumboEventViewHolder
import com.zeus.ui.viewHolders.MqttEventViewHolder
import com.zeus.ui.viewHolders.SimpleCardViewHolder

class ItemListAdapter(
    val items: MutableList<StreamItem>,
    marker: ItemMarker?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // The ordinal is the view type, and onCreateViewHolder decodes it with the same enum, so
        // both sides stay consistent; e.g. a tag at ordinal 3 yields view type 3.
        return items[position].tag.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder not derived from BaseViewHolder makes this cast throw, and a BaseViewHolder
        // that is not a BindableViewHolder is left unbound.
        val holder1: BaseViewHolder<*> = holder as BaseViewHolder<*>
        if (holder1 is BindableViewHolder<*> ) {
            (holder1 as BindableViewHolder<StreamItem>).bind(items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Maps the view type back to its tag; an out-of-range type would throw
        // ArrayIndexOutOfBoundsException.
        val value: EventTag = EventTag.values()[viewType]
        when (value) {
            EventTag.EMPTY -> {
                // EMPTY rows get a bare View with no layout, so they show no content.
                return ItemListAdapter.EmptyViewHolder(parent, null)
            }
            EventTag.JUMBO -> {
                return JumboEventViewHolder(parent.inflateView( R.layout.jumbo_ui_snippet))
            }
            EventTag.API_CALL -> {
                return ApiResponseViewHolder(parent.inflateView( R.layout.api_ui_snippet))

            }
            EventTag.DEEPLINK -> {
                return DeeplinkEventViewHolder(parent.inflateView( R.layout.deeplink_ui_snippet))
            }
            EventTag.CLEVERTAP -> {
                return ClevertapEventViewHolder(parent.inflateView(R.layout.clevertap_ui_snippet))
            }
            EventTag.FIREBASE -> {
                return FirebaseEventViewHolder(parent.inflateView(R.layout.firebase_ui_snippet))
            }
            EventTag.APPSFLYER -> {
                return AppsFlyerEventViewHolder(parent.inflateView(R.layout.appsflyer_ui_snippet))
            }
            EventTag.FACEBOOK -> {
                return FacebookEventViewHolder(parent.inflateView(R.layout.facebook_ui_snippet))
            }
            EventTag.CURL -> {
                return ApiCallViewHolder( parent.inflateView(R.layout.curl_ui_snippet))
            }
            EventTag.MQTT -> {
                return MqttEventViewHolder(parent.inflateView(R.layout.mqtt_ui_snippet))
            }
            EventTag.FIRESTORE -> {
                return FirestoreEventViewHolder(parent.inflateView(R.layout.firestore_ui_snippet))
            }
            EventTag.EVENT_LOG -> {
                // EVENT_LOG wraps its layout in view binding instead of using inflateView, and the
                // holder takes that binding.
                return SimpleCardViewHolder(
                    SimpleCardBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.non_fatal_error_ui_snippet,
                            parent,
                            false
                        )
                    )
                )
            }
        }
    }

    /**
     * The bind method does nothing, and the parent is used only for its context.
     */
    class EmptyViewHolder(parent: ViewGroup, marker: ItemMarker?) :
        BindableViewHolder<StreamItem>(View(parent.context)) {
        override fun bind(item: StreamItem) {}
    }

}

/**
 * Inflates with attachToRoot false, so RecyclerView attaches the view itself while the parent's
 * layout params still apply.
 */
private fun ViewGroup.inflateView(layoutId: Int): View =
    LayoutInflater.from(context).inflate(layoutId, this, false)
