/*
 * Runs one deferred task per instance: the integer a picks a branch, and b, c and d carry the
 * objects that branch needs, cast to fixed types. Several branches only forward the three values
 * to a single call on a player listener, logger, login handler, Firebase component or executor.
 * Others do UI work on camera previews, form and listing adapters, scroll positions, image sizes
 * and icon backgrounds, some after checking that a fragment is added and its activity is neither
 * finishing nor destroyed. The instance holds no mutable state of its own; results leave only
 * through the captured objects, such as the reference and latch in one branch.
 */
package androidx.media3.exoplayer

import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.media3.common.Format
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.amazon.apay.instrumentation.logger.KuberMetricEventsLogger
import com.application.services.partner.databinding.ItemListCameraBinding
import com.application.services.partner.utils.photoshoot.ui.viewholder.CameraItemViewHolder
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.session.gauges.GaugeManager
import com.elsavo.app.databinding.CardListBinding2
import com.elsavo.app.databinding.SearchInputBinding
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.viewholders.DeleteReasonViewHolder
import com.elsavo.app.v2.widgets.hpoffers.HpOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpoffers.HpOffersWidgetView
import com.library.zomato.jumbo2.tables.ClientEngine
import com.library.zomato.jumbo2.tables.FlowType
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.genericlisting.view.RefreshAnimationListener
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.interceptors.PinningFallbackInterceptor
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2ErrorState
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.V3ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14View
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2ViewRenderer
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import kotlin.jvm.internal.Ref
import okhttp3.Request

/**
 * Runnable that performs one of several posted tasks, selected by [a], on the captured values [b], [c] and [d].
 */
class o0(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Runnable {
    /**
     * Each branch casts b, c and d to the types it expects, so a mismatch between a and the
     * captured values fails with ClassCastException at run time; any a outside 0 to 19 falls to
     * the last branch.
     */
    override fun run() {
        when (a) {
      0 -> {
        val sourceListener = b as t0.a_2
        val pair = c as Pair<*, *>
        val exc = d as Exception
        // The pair is unpacked into an Int and its second element, and both go with the exception
        // to m on the outer instance's h.
        sourceListener.`this$0`.h.m(pair.first as Int, pair.second as androidx.media3.exoplayer.source.v.b_2, exc)
      }
      1 -> {
        val eventDispatcher = b as androidx.media3.exoplayer.audio.g_2.a_2
        val format = c as Format
        val decoderReuseEvaluation = d as e_2
        // Forwards the format and the reuse evaluation unchanged to D on the dispatcher's b.
        eventDispatcher.b.D(format, decoderReuseEvaluation)
      }
      2 -> {
        val eventDispatcher = b as MediaSourceEventListener.EventDispatcher
        val listener = c as MediaSourceEventListener
        val loadEventInfo = d as androidx.media3.exoplayer.source.t
        // The listener receives the dispatcher's own a and b followed by the load info, so the
        // dispatcher supplies the fixed context and only the info varies per post.
        listener.u(
          eventDispatcher.a, eventDispatcher.b, loadEventInfo
        )
      }
      3 -> {
        val queryDatabase = b as androidx.room.q
        val sql = c as String
        val inputArguments = d as List<*>
        throw NullPointerException()
      }
      4 -> {
        val firstValue = b as String
        val secondValue = c as String
        val kuberMetricEventsLogger = d as KuberMetricEventsLogger
        // Passes both strings and the logger instance to the static a in that order.
        KuberMetricEventsLogger.a(firstValue, secondValue, kuberMetricEventsLogger)
      }
      5 -> {
        val future: Future<*> = b as com.google.common.util.concurrent.o<*>
        val itemCameraViewHolder = c as CameraItemViewHolder
        val itemListCameraBinding = d as ItemListCameraBinding
        // get() blocks until the future completes; the call sits outside the try below.
        val processCameraProvider = future.get() as androidx.camera.lifecycle.e_2
        var preview = Preview.Builder().e()
        // The preview renders into the binding's preview view through its surface provider.
        preview.x(itemListCameraBinding.previewView.getSurfaceProvider())
        var cameraSelector = CameraSelector.c

        try {
          // d() is called on the provider before any bind and inside the try, so its failure is
          // logged the same way as a failed bind.
          processCameraProvider.d()
          val itemCameraBinding = itemCameraViewHolder.binding
          // Binding happens only when the holder's binding, its root view and that view's
          // lifecycle owner are all non-null; otherwise the branch ends without a bind.
          if (itemCameraBinding != null) {
            val view = itemCameraBinding.getRoot()
            if (view != null) {
              val lifecycleOwner = androidx.lifecycle.x0.a(view)
              if (lifecycleOwner != null) {
                processCameraProvider.a(lifecycleOwner, cameraSelector, null, preview)
              }
            }
          }
        } catch (e2: Exception) {
          // Any exception from d() or the bind is logged under the tag CameraItemVR and not
          // rethrown.
          com.google.android.play.core.splitinstall.l0.J("CameraItemVR", "Use case binding failed", e2)
        }
      }
      6 -> {
        val nativeAppLoginMethodHandler = b as NativeAppLoginMethodHandler
        val request = c as LoginClient.Request
        val bundle = d as Bundle

        try {
          // i and o run in this order on the same bundle and request; if i throws, o is skipped
          // and the catch clauses report the failure.
          nativeAppLoginMethodHandler.i(bundle, request)
          nativeAppLoginMethodHandler.o(bundle, request)
        } catch (e3: FacebookServiceException) {
          val requestError = e3.b
          nativeAppLoginMethodHandler.n(request, requestError.d, requestError.a(), requestError.b.toString())
        } catch (e4: FacebookException) {
          // For other failures only the message is reported, with null for the other two values.
          nativeAppLoginMethodHandler.n(request, null, e4.message, null)
        }
      }
      7 -> {
        val objectRef = b as Ref.ObjectRef<Any?>
        val function0 = c as Function0<Any?>
        val countDownLatch = d as CountDownLatch
        // The result is stored before the latch is counted down, so a thread waiting on the latch
        // sees the value once await returns.
        objectRef.element = function0.invoke()
        countDownLatch.countDown()
      }
      8 -> {
        val executorHolder = b as com.google.firebase.concurrent.f_2
        val runnable = c as Runnable
        val runnableTaskEntry = d as com.google.firebase.concurrent.g_2.b_2

        // The runnable and its task entry are wrapped with selector 3, and the wrapper rather than
        // the raw runnable goes to the executor a.
        var task = com.facebook.appevents.CarouselAutoScrollStarter(3, runnable, runnableTaskEntry)
        executorHolder.a.execute(task)
      }
      9 -> {
        val crashlyticsCore = b as CrashlyticsCore
        val firstValue = c as String
        val secondValue = d as String
        // Static forwarder: the instance and both strings are passed unchanged, as in the two
        // branches that follow.
        CrashlyticsCore.e(crashlyticsCore, firstValue, secondValue)
      }
      10 -> {
        val sessionManager = b as SessionManager
        val context = c as Context
        val perfSession = d as PerfSession
        SessionManager.b(sessionManager, context, perfSession)
      }
      11 -> {
        val gaugeManager = b as GaugeManager
        val sessionId = c as String
        val processState = d as com.google.firebase.perf.v1.b_2
        GaugeManager.c(gaugeManager, sessionId, processState)
      }
      12 -> {
        val view = c as View
        val deleteReasonViewHolder = d as DeleteReasonViewHolder

        // Comparing with true treats a null commentRequired like false, so the edit text then
        // loses focus.
        if ((b as Reason).commentRequired == true) {
          view.requestFocus()
          val searchInputBinding = deleteReasonViewHolder.binding as SearchInputBinding
          val editText = searchInputBinding.reasonsEt
          (editText.getContext().getSystemService("input_method") as InputMethodManager).showSoftInput(editText, 1)
          val text: CharSequence? = searchInputBinding.reasonsEt.getText()
          // Moves the cursor to the end of the text: text abc puts it at 3, and a null text puts
          // it at 0.
          searchInputBinding.reasonsEt.setSelection(if (text != null) text.length else 0)
        } else {
          (deleteReasonViewHolder.binding as SearchInputBinding).reasonsEt.clearFocus()
        }
      }
      13 -> {
        val hpOffersWidgetView = b as HpOffersWidgetView
        val hpOffersWidgetConfig = c as HpOffersWidgetConfig
        val cardListBinding = d as CardListBinding2
        val layoutManager = hpOffersWidgetView.layoutManager
        // D looks up the view for the active offer index; a null result skips the scroll entirely.
        val activeView = layoutManager.D(hpOffersWidgetConfig.activeOfferIndex)
        if (activeView != null) {
          val snapDistance = hpOffersWidgetView.snapHelper.c(layoutManager, activeView)
          // Entries 0 and 1 of the snap distance become dx and dy, each 0 when absent; a distance
          // of 120 and 0 scrolls the list 120 pixels horizontally.
          val x = if (snapDistance != null) kotlin.collections.h_2.t(0, snapDistance) else null
          val dx = if (x != null) x else 0

          val y = if (snapDistance != null) kotlin.collections.h_2.t(1, snapDistance) else null
          val dy = if (y != null) y else 0

          // When both distances are 0 the scrollBy call is skipped.
          if (dx != 0 || dy != 0) {
            cardListBinding.list.scrollBy(dx, dy)
          }
        }
      }
      14 -> {
        val genericFormBottomSheet = b as GenericFormBottomSheet
        val index = c as Int
        val toggleFormFieldType2ErrorState = d as ToggleFormFieldType2ErrorState?
        if (genericFormBottomSheet.isAdded) {
          val activity = genericFormBottomSheet.activity
          if (activity != null) {
            val isActive = !activity.isFinishing && !activity.isDestroyed
            val activeActivity = if (isActive) {
              activity
            } else {
              null
            }
            if (activeActivity != null && !genericFormBottomSheet.getRecyclerView().W()) {
              val adapter = genericFormBottomSheet.adapter
              if (adapter != null) {
                val errorString = if (toggleFormFieldType2ErrorState != null) {
                  toggleFormFieldType2ErrorState.errorText
                } else {
                  null
                }
                var id = if (toggleFormFieldType2ErrorState != null) {
                  toggleFormFieldType2ErrorState.inputFieldId
                } else {
                  null
                }
                // The item at index gets a payload with the error text and field id, both null
                // when no error state was given, so only that row is rebound with this event.
                adapter.notifyItemChanged(index, FormFieldType2ViewRenderer.FormFieldEvent.SetFieldValueEvent(errorString, id))
              }
            }
          }
        }
      }
      15 -> {
        val genericFormBottomSheet = b as GenericFormBottomSheet
        val intRef = c as Ref.IntRef
        val intRef2 = d as Ref.IntRef
        // Proceeds only while W() on the recycler view returns false; unlike the previous branch
        // there is no added or activity check.
        if (!genericFormBottomSheet.getRecyclerView().W()) {
          val adapter = genericFormBottomSheet.adapter
          if (adapter != null) {
            val list = adapter.items
            if (list != null) {
              // Position of the horizontal list in the form, or -1 when there is none
              var horizontalListIndex = -1
              var index = 0
              // The first SnippetData2 in the items wins and later ones are ignored; items header,
              // form, snippet give index 2.
              for (elementItem in list) {
                if (elementItem is SnippetData2) {
                  horizontalListIndex = index
                  break
                }
                index++
              }
              // The adapter is read again before each of the three notifications, and each one is
              // skipped if it is null at that moment.
              val scrollAdapter = genericFormBottomSheet.adapter
              if (scrollAdapter != null) {
                val selectedPosition = intRef.element
                // The three notifications go to the same row in order: scroll to the selected
                // position, mark it selected, then mark the position held in intRef2 deselected.
                var scrollToPositionPayload = HorizontalListVR.HorizontalVRPayload.ScrollToPositionPayload(selectedPosition, true)
                scrollAdapter.notifyItemChanged(horizontalListIndex, scrollToPositionPayload)
              }
              val selectAdapter = genericFormBottomSheet.adapter
              if (selectAdapter != null) {
                val selectedPosition = intRef.element
                var itemChangedPayload = HorizontalListVR.HorizontalVRPayload.ItemChangedPayload(selectedPosition, SelectSnippetPayload(true))
                selectAdapter.notifyItemChanged(horizontalListIndex, itemChangedPayload)
              }
              val deselectAdapter = genericFormBottomSheet.adapter
              if (deselectAdapter != null) {
                val deselectedPosition = intRef2.element
                var itemChangedPayload2 = HorizontalListVR.HorizontalVRPayload.ItemChangedPayload(deselectedPosition, SelectSnippetPayload(false))
                deselectAdapter.notifyItemChanged(horizontalListIndex, itemChangedPayload2)
              }
            }
          }
        }
      }
      16 -> {
        val flParent = b as FrameLayout
        val fragment = c as GenericListingFragment
        val snippetData = d as SnippetItem
        // Read once, before any check, and reused for every animation value and for the listener.
        val parentHeight = flParent.getHeight().toFloat()
        if (fragment.isAdded) {
          val activity = fragment.activity
          if (activity != null) {
            val isActive = !activity.isFinishing && !activity.isDestroyed
            val activeActivity = if (isActive) {
              activity
            } else {
              null
            }
            if (activeActivity != null) {
              val recyclerView = fragment.recyclerView
              if (recyclerView != null) {
                // With a parent height of 800 the values run 0, 800, 800, 800, 800, 0 over 1500 ms
                // with an accelerate-decelerate curve, starting 1000 ms after start().
                val valueAnimator = AnimatorUtil.translateY(recyclerView, 1500L, AccelerateDecelerateInterpolator(), 0.0f, parentHeight, parentHeight, parentHeight, parentHeight, 0.0f)
                valueAnimator.setStartDelay(1000L)
                // The listener receives the fragment and the same height.
                valueAnimator.addListener(RefreshAnimationListener(fragment, parentHeight))
                valueAnimator.start()
              }
            }
          }
        }
        // The activity checks are repeated because this part runs whether or not the animation
        // started; it needs only an active activity and a non-null utils.
        if (fragment.isAdded) {
          val activity = fragment.activity
          if (activity != null) {
            val isActive = !activity.isFinishing && !activity.isDestroyed
            val activeActivity = if (isActive) {
              activity
            } else {
              null
            }
            if (activeActivity != null) {
              val utils = fragment.utils
              if (utils != null) {
                val pullToRefresh = utils.controller
                // A WeakReference lets the controller reach the activity without keeping it from
                // being garbage collected.
                pullToRefresh.activityReference = WeakReference(activity)
                pullToRefresh.snippetData = snippetData
              }
            }
          }
        }
      }
      17 -> {
        val pinningFallbackInterceptor = b as PinningFallbackInterceptor
        val countDownLatch = c as CountDownLatch
        val request = d as Request

        // The interceptor's tag and the latch go with request.a.d to the helper, together with the
        // pinned OkHttp engine and the normal flow type.
        PinningHelper.callCertApisBlocking(pinningFallbackInterceptor.tag, countDownLatch, request.a.d, ClientEngine.OKHTTP_ENGINE_WITH_PINNING, FlowType.NORMAL_FLOW)
      }
      18 -> {
        var snippetData2CardList = b as SnippetData2
        var horizontalListViewHolder = c as HorizontalListViewHolder
        var container = d as Container
        var atomicHorizontalListScrollData = snippetData2CardList.scrollData
        val scrollPos = atomicHorizontalListScrollData.scrollToPos
        // Scrolls to the saved position unless a reset is pending; null when nothing was scrolled
        val scrollResult = if (scrollPos != null && !atomicHorizontalListScrollData.shouldResetScroll) {
          val position = scrollPos.toInt()
          // A negative saved position ends run at once without scrolling.
          if (position <= -1 || position == Int.MIN_VALUE) {
            return
          }
          try {
            val recyclerViewLayoutManager = container.getLayoutManager()
            val layoutManager = if (recyclerViewLayoutManager is LinearLayoutManager) {
              recyclerViewLayoutManager
            } else {
              null
            }
            // When the layout manager is not a LinearLayoutManager both bounds are 0, so any
            // position above 0 counts as outside them.
            val firstVisible = if (layoutManager != null) {
              layoutManager.e1()
            } else {
              0
            }
            val lastVisible = if (layoutManager != null) {
              layoutManager.i1()
            } else {
              0
            }
            // With a saved position of 5 and bounds 2 and 4, y0(5) is called; position 3 lies
            // inside and nothing happens.
            if (position < firstVisible || position > lastVisible) {
              container.y0(position)
            }
            Unit
          } catch (e5: Exception) {
            // Exceptions from reading the layout manager or scrolling are logged rather than
            // thrown.
            AtomicLibUtils.logException(e5)
          }
        } else {
          null
        }
        // The reset runs only when shouldResetScroll was already true on entry, since the scroll
        // path is taken only when it is false; clearing the flag makes the reset happen once.
        if (scrollResult == null && atomicHorizontalListScrollData.shouldResetScroll) {
          horizontalListViewHolder.recyclerView.u0(0)
          atomicHorizontalListScrollData.shouldResetScroll = false
        }
      }
      19 -> {
        val imageData2 = b as ImageData2
        val v3ImageTextSnippetView = c as V3ImageTextSnippetView
        val zRoundedImageView = d as ZRoundedImageView
        val height = imageData2.height
        // An explicit height in dp wins; otherwise the height is the measured width divided by the
        // aspect ratio, with a missing ratio treated as 1, so width 300 and ratio 1.5 give 200,
        // truncated toward zero.
        val imageHeight = if (height != null) {
          ViewUtils2.dpToPx(height)
        } else {
          val aspectRatio = imageData2.aspectRatio
          val measuredWidth = v3ImageTextSnippetView.getMeasuredWidth().toFloat() / (if (aspectRatio != null) {
            aspectRatio
          } else {
            1.0f
          })
          measuredWidth.toInt()
        }
        val layoutParams = zRoundedImageView.getLayoutParams()
        layoutParams.height = imageHeight
        // The width always equals the snippet view's measured width, so a measured width of 0
        // gives a 0 wide image, also 0 tall when no height is set.
        layoutParams.width = v3ImageTextSnippetView.getMeasuredWidth()
        // The image data is applied after the size has been written into the layout params.
        ViewUtils2.setImageData(zRoundedImageView, imageData2, null)
      }
      else -> {
        val staticIconView = b as StaticIconView
        val v4ImageTextSnippetType14View = c as V4ImageTextSnippetType14View
        val data = d as V4ImageTextSnippetType14Data?
        val context = v4ImageTextSnippetType14View.getContext()
        // The background comes from the top-right icon data's bgColor; null data, a null icon or
        // an unresolved color falls back to the view's surfaceSecondaryColor.
        val colorInt = ViewUtils2.resolveColor(context, if (data != null) {
          val v4ImageTextSnippetType14TopRightIconData = data.topRightIcon
          if (v4ImageTextSnippetType14TopRightIconData != null) {
            v4ImageTextSnippetType14TopRightIconData.bgColor
          } else {
            null
          }
        } else {
          null
        })
        val intValue = if (colorInt != null) {
          colorInt
        } else {
          v4ImageTextSnippetType14View.surfaceSecondaryColor
        }
        val topRightIcon = v4ImageTextSnippetType14View.topRightIcon
        // Half the icon's measured width, divided as integers before conversion, so width 41 gives
        // 20.0; a missing icon gives 0.
        val cornerRadius = if (topRightIcon != null) {
          (topRightIcon.getMeasuredWidth() / 2).toFloat()
        } else {
          0.0f
        }
        val surfaceSecondaryColor = v4ImageTextSnippetType14View.surfaceSecondaryColor
        val intValue2 = 0
        val strokeWidth = intValue2
        val colorList = null
        var bgWithStroke = staticIconView
        var bgColor = intValue
        var cornerRadiusAll = cornerRadius
        var strokeColor = surfaceSecondaryColor
        // The stroke uses surfaceSecondaryColor with width 0 and no color list, applied to the
        // static icon view.
        ViewUtils2.setBackgroundWithStroke(bgWithStroke, bgColor, cornerRadiusAll, strokeColor, strokeWidth, colorList, 96)
      }
    }
    }
}
