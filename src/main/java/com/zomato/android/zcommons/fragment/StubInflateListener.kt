/*
 * Handles the inflate callback of a ViewStub for two kinds of owner, chosen by kind. For a
 * LazyStubFragment, it records the inflated view, builds the binding and runs the stub callbacks
 * in order. For a V2ImageTextSnippetViewHolder, it finds the carousel children in the inflated
 * layout and binds them to the given media list. Because target and extra are untyped, each branch
 * casts them to what it expects.
 */
package com.zomato.android.zcommons.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.ui.lib.databinding.LayoutV2ImageTextSnippetType57CarouselBinding as LocationCardBinding
import com.google.android.play.core.splitinstall.l0
import kotlin.jvm.internal.AppGlobals
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextSnippetViewHolder
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data

class StubInflateListener(
    val kind : Int,
    val target : Any,
    val extra : Any?
) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub?, inflated: View) {
        // kind 0 inflates a LazyStubFragment's stub, any other kind a carousel snippet's stub
        when(kind){
            0->{
                (target as LazyStubFragment).apply {
                    // Here extra is the savedInstanceState captured in onCreateView, and it may be
                    // null.
                    val savedInstanceState = extra as Bundle?
                    this.inflatedView = inflated
                    val view = inflated!!
                    // The lateinit binding must be set before onStubViewCreated, because
                    // subclasses may read it there.
                    this.binding = createBinding(view)
                    onStubViewCreated(view, savedInstanceState)
                    AppGlobals.commons.setSource(javaClass.simpleName)
                    // Called only after the stub view has been set up.
                    onStubReady()
                }
            }

            else -> {
                target as V2ImageTextSnippetViewHolder
                val data = extra as List<MediaSnippetType1Data>
                target.isPendingScroll = true
                // missingId always holds the view currently being looked up. If the media view is
                // absent, for example, the exception names R.id.media.
                var missingId = R.id.left_swipe_button
                val leftSwipeButton = l0.N(R.id.left_swipe_button, inflated) as ZIconFontTextView?
                if (leftSwipeButton != null) {
                    missingId = R.id.media
                    val media = l0.N(R.id.media, inflated) as CarouselGalleryView?
                    if (media != null) {
                        missingId = R.id.right_swipe_button
                        val rightSwipeButton = l0.N(R.id.right_swipe_button, inflated) as ZIconFontTextView?
                        if (rightSwipeButton != null) {
                            target.apply {
                                binding = LocationCardBinding(inflated as FrameLayout, leftSwipeButton, media, rightSwipeButton)
                                bindCarousel(data)
                            }
                            // Returning here skips the exception once all three views are found.
                            return
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + inflated!!.resources.getResourceName(missingId))
            }
        }
    }

}
