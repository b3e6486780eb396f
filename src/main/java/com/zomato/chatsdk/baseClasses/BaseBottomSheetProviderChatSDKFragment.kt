/*
 * Base bottom-sheet fragment that reports lifecycle steps to ChatEventTracker under the subclass's
 * canonical class name and builds its own dialog. A back press first goes to
 * ActionCallback.onAction plus dismiss when the fragment implements that interface. Otherwise it
 * goes to the child back stack, and only then to the default handling. Above Android M the dialog
 * window gets a two-layer background whose coloured layer sits a full display height down. Most
 * lifecycle overrides are final; onAttach and onCreate stay open.
 */
package com.zomato.chatsdk.baseClasses

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.baseClasses.FailureCallback
import com.zomato.android.zcommons.baseClasses.FlowStarter
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker

abstract class BaseBottomSheetProviderChatSDKFragment : BottomSheetDialogFragment() {
    /**
     * An override that skips super here loses the ATTACHED event.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ChatEventTracker.trackScreen(
            this::class.java.canonicalName,
            FlowStarter.FRAGMENT,
            FailureCallback.ATTACHED,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatEventTracker.trackScreen(
            this::class.java.canonicalName,
            FlowStarter.FRAGMENT,
            FailureCallback.CREATED,
            false
        )
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        val x = requireActivity()
        val y = theme

        val dialog = object : BottomSheetDialog(x, y) {
            override fun onBackPressed() {
                // When the fragment implements ActionCallback, the child back stack is never
                // consulted: onAction runs, then the sheet dismisses.
                if (this@BaseBottomSheetProviderChatSDKFragment is ActionCallback) {
                    this@BaseBottomSheetProviderChatSDKFragment.onAction()
                    this.dismiss()
                } else {
                    // Without ActionCallback, each back press pops one child entry; only an empty
                    // stack reaches the default behaviour.
                    if (this@BaseBottomSheetProviderChatSDKFragment.childFragmentManager.backStackEntryCount > 0) {
                        this@BaseBottomSheetProviderChatSDKFragment.childFragmentManager.popBackStack()
                    } else {
                        super.onBackPressed()
                    }
                }

            }
        }

        // Only API levels above M (23) take this branch; older ones keep the dialog's default
        // window background.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            dialog.window?.let { window ->
                val displayMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                window.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.RECTANGLE
                // With no host activity or no window, the fallback -1 is used as the colour int.
                val colorInt = activity?.window?.navigationBarColor ?: -1
                drawable.setColor(colorInt)
                // The first layer is a GradientDrawable with no colour set; only the second
                // carries the navigation bar colour.
                val layers = arrayOf<Drawable>(GradientDrawable(), drawable)
                val layerDrawable = LayerDrawable(layers)
                // Layer 1 is inset from the top by the display height, so on a 2000 px tall
                // display its colour starts 2000 px below the top of the window.
                layerDrawable.setLayerInsetTop(1, displayMetrics.heightPixels)
                window.setBackgroundDrawable(layerDrawable)
            }
        }
        return dialog
    }

    final override fun onDestroy() {
        super.onDestroy()
        ChatEventTracker.trackScreen(
            this::class.java.canonicalName,
            FlowStarter.FRAGMENT,
            FailureCallback.DESTROYED,
            false
        )
    }

    final override fun onDetach() {
        super.onDetach()
        ChatEventTracker.trackScreen(
            this::class.java.canonicalName,
            FlowStarter.FRAGMENT,
            FailureCallback.DETACHED,
            false
        )
    }

    final override fun onPause() {
        super.onPause()
        ChatEventTracker.trackScreen(
            this::class.java.canonicalName,
            FlowStarter.FRAGMENT,
            FailureCallback.PAUSED,
            false
        )
    }

    final override fun onResume() {
        super.onResume()
        ChatEventTracker.trackScreen(
            this::class.java.canonicalName,
            FlowStarter.FRAGMENT,
            FailureCallback.RESUMED,
            false
        )
    }

    final override fun onStart() {
        super.onStart()
        ChatEventTracker.trackScreen(
            this::class.java.canonicalName,
            FlowStarter.FRAGMENT,
            FailureCallback.STARTED,
            false
        )
    }

    /**
     * The stop event carries isRemoving instead of false.
     */
    final override fun onStop() {
        super.onStop()
        ChatEventTracker.trackScreen(
            this::class.java.canonicalName,
            FlowStarter.FRAGMENT,
            FailureCallback.STOPPED,
            isRemoving
        )
    }
}
