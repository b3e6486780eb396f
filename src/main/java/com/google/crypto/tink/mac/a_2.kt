/*
 * Implements many single-method callback interfaces in one class, with the constructor's variant
 * number choosing which branch each multi-branch method runs. Most branches of apply_2 turn a
 * NetworkResource into view data only when its status is SUCCESS and return null otherwise; other
 * branches encode a reporting event to bytes or wrap a list. The k method builds component
 * instances from a container, g reads the installer package name, and run logs a fixed message
 * chosen by variant. Apart from the variant, the only shared state is a lazily created static
 * registrar used by k, and any unlisted variant falls to the else branch of each when.
 */
package com.google.crypto.tink.mac

import android.content.Context
import android.net.Uri
import android.view.Gravity
import androidx.media3.datasource.DataSpec
import com.application.services.partner.R
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.q
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.encoders.proto.ProtobufEncoder
import com.google.firebase.inappmessaging.internal.Logging
import com.google.firebase.messaging.j_2
import com.google.firebase.messaging.r
import com.google.firebase.platforminfo.f_2
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.zomato.android.zcommons.faq.helpers.GenericFaqListDeserializer
import com.zomato.android.zcommons.faq.models.GenericFaqHeaderModel
import com.zomato.android.zcommons.faq.models.GenericFaqResponse
import com.zomato.android.zcommons.faq.views.GenericFaqCuratorImpl
import com.zomato.android.zcommons.faq.views.GenericFaqSpacingConfiguration
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.android.zcommons.genericlisting.data.GenericListingData
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextItemData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.CrystalVideoSnippetClickHandler
import io.reactivex.internal.operators.observable.i_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletSingUpViewModel
import payments.zomato.paymentkit.tokenisation.CardTokenisationViewModel

// One class serving several callback interfaces; [variant] selects the behaviour.
class a_2(val variant: Int) : f_2.a_2<Context>, com.google.firebase.inject.a_2.a_3<Any?>,
    io.reactivex.functions.a_2, io.reactivex.functions.c_2<Any?, Any?>, io.reactivex.functions.d_2<Any?>,
    Continuation<Any?, Any?>, com.google.android.datatransport.e_2<Any?, Any?>,
    androidx.arch.core.util.a_2<Any?, Any?>, CrystalVideoSnippetClickHandler.UriResolver,
    CrystalVideoSnippetClickHandler.DataSpecResolver, com.google.firebase.components.c_2<Any> {
    /**
     * Returns the given URI unchanged, whatever the variant.
     */
    override fun a(baseUrl: Uri) = baseUrl

    /**
     * Any variant not matched here falls to the else branch, which, like 16, casts the input to
     * NetworkResource and passes it to a view model mapper, so an input of another type fails with
     * ClassCastException.
     */
    override fun apply_2(t: Any?): Any? {
        return when (variant) {
            5 -> {
                // The nullable cast lets null through, so this explicit check is what turns a null
                // list into a NullPointerException before the wrapper is built.
                val source = t as List<*>?
                if (source == null) {
                    throw NullPointerException("source is null")
                }
                i_2(source)
            }
            9 -> {
                val event = t as com.google.firebase.messaging.reporting.b_2
                val encoder: ProtobufEncoder = r.a
                // Serializes the event with the shared encoder into an in-memory buffer and
                // returns the buffer's bytes.
                val stream = ByteArrayOutputStream()
                try {
                    encoder.a(event, stream)
                } catch (e: IOException) {
                    // encoding failures are ignored; whatever was written is returned
                }
                stream.toByteArray()
            }
            10 -> {
                val resource = t as NetworkResource<*>
                // Only a SUCCESS resource yields a header. Other statuses give null, and a null
                // response or toolbar still produces a header whose parts are built from null
                // inputs.
                if (resource.status == NetworkResource.Status.SUCCESS) {
                    val faqToolbarModel = (resource.data as GenericFaqResponse?)?.toolbar

                    GenericFaqHeaderModel(
                        IconTextData.create(faqToolbarModel?.leftIcon),
                        TextData3.fromTextModel(35, faqToolbarModel?.titleData),
                        TextData3.fromTextModel(24, faqToolbarModel?.subtitleData),
                        faqToolbarModel?.rightButtons,
                        ColorResolver.create(faqToolbarModel?.bgColor)
                    )
                } else null
            }
            11 -> {
                val resource = t as NetworkResource<*>
                // On SUCCESS the results are flattened into one list of snippet items in input
                // order. A null results list gives an empty list, and a non-SUCCESS status gives
                // null.
                if (resource.status == NetworkResource.Status.SUCCESS) {
                    GenericFaqCuratorImpl()
                    val results = (resource.data as GenericFaqResponse?)?.results
                    if (results != null) {
                        val items = ArrayList<Any?>()
                        // An entry whose data matches none of the three checked types adds nothing
                        // to the list.
                        for (typeData in results) {
                            val typeValue = typeData?.data
                            // An accordion entry takes its corner radii from the snippet config
                            // and gets zero elevation and fixed micro side and base bottom
                            // padding. The config's separator type, if present, is then appended
                            // as a separate item after it.
                            if (typeValue is GenericFaqListDeserializer.AccordionSnippetData) {
                                val config = typeValue.snippetConfig
                                val accordion = typeValue.accordionData
                                if (accordion != null) {
                                    accordion.topRadius = config?.topRadius
                                    accordion.bottomRadius = config?.bottomRadius
                                    accordion.elevation = 0f
                                    accordion.layoutConfigData = LayoutConfigData(
                                        paddingStart = R.dimen.sushi_spacing_micro,
                                        paddingEnd = R.dimen.sushi_spacing_micro,
                                        paddingBottom = R.dimen.sushi_spacing_base
                                    )
                                    items.add(accordion)
                                }
                                val separatorType = config?.separator?.separatorType
                                if (separatorType != null) {
                                    items.add(separatorType)
                                }
                                // Skips the remaining type checks once this entry has been
                                // handled.
                                continue
                            }
                            // A text entry becomes a markdown TextItemData with base top padding.
                            // A null snippetData still adds an item, built from a null title.
                            if (typeValue is GenericFaqListDeserializer.TextSnippetData) {
                                val snippetData = typeValue.snippetData
                                val titleText = TextData3.fromTextModel(34, snippetData?.titleData)
                                val topPadding = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                                items.add(TextItemData(titleText, isMarkdown = true, topPadding = topPadding))
                                continue
                            }
                            if (typeValue is GenericFaqListDeserializer.ImageTextSnippetData) {
                                // An image-text entry is skipped when its response or item list is
                                // missing or empty. Otherwise an optional title snippet is added
                                // first, followed by the items.
                                val response = typeValue.snippetResponse ?: continue
                                val snippets = response.itemList
                                if (snippets == null || snippets.isEmpty()) {
                                    continue
                                }
                                val titleData = response.titleData
                                if (titleData != null) {
                                    val alignment = titleData.alignment
                                    // Gravity follows the title's alignment and defaults to START
                                    // when none is set. The same value is used for both content
                                    // gravity and layout gravity, while the text model itself
                                    // receives Int.MIN_VALUE as its alignment.
                                    val gravity = if (alignment != null) ViewUtils2.alignmentToGravity(alignment) else Gravity.START
                                    val titleText = TextData3.fromTextModel(25, titleData, alignment = Int.MIN_VALUE)
                                    val layoutConfig = LayoutConfigData(gravity = gravity, layoutGravity = gravity)
                                    val itemData = ZTextViewItemData(
                                        titleText,
                                        textColorAttr = R.attr.color_text_default,
                                        layoutConfigData = layoutConfig
                                    )
                                    val titleSnippet = ZTextViewSnippetData(itemData)
                                    titleSnippet.spacingConfiguration = GenericFaqSpacingConfiguration()
                                    items.add(titleSnippet)
                                }
                                // Items are appended as they are, after the title, so the title
                                // appears above them.
                                for (snippet in snippets) {
                                    items.add(snippet)
                                }
                            }
                        }
                        items
                    } else {
                        emptyList<Any>()
                    }
                } else null
            }
            12 -> {
                val resource = t as NetworkResource<*>
                // Returns the bottom button only on SUCCESS. Any other status, or a null response,
                // gives null.
                when (resource.status) {
                    NetworkResource.Status.SUCCESS -> {
                        (resource.data as HomeListGenericResponse?)?.bottomButton
                    }
                    else -> {
                        null
                    }
                }
            }
            13 -> {
                val resource = t as NetworkResource<*>
                // On SUCCESS, curation is delegated to a fresh GenericListingCurator. Null data
                // gives an empty list rather than null, so callers can tell an empty success apart
                // from a non-success.
                if (resource.status == NetworkResource.Status.SUCCESS) {
                    val curator = GenericListingCurator()
                    val listingData = resource.data as GenericListingData?
                    if (listingData != null) curator.curate(listingData) else emptyList<Any>()
                } else null
            }
            16 -> CreditLineWalletSingUpViewModel.toSignUpViewData(asResource(t))
            else -> CardTokenisationViewModel.toFullPageOptInViewData(asResource(t))
        }
    }

    /**
     * Passes the communicator's current headers to the data spec's b method and returns the spec
     * it produces, whatever the variant.
     */
    override fun b(dataSpec: DataSpec): DataSpec = dataSpec.b(AtomicLibUtils.getCommunicator().getHeaders())

    override fun e(provider: com.google.firebase.inject.b_2<Any?>) {
    }

    override fun g(context: Context): String {
        // When the package manager reports no installer, the method returns an empty string, so
        // the registrar helper is only called with a non-null name.
        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
        return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
    }

    /**
     * Variants 0, 1 and 2 have dedicated branches; every other variant builds the sessions
     * component from the container.
     */
    override fun k(container: q): Any = when (variant) {
        0 -> ExecutorsRegistrar.b.get()
        1 -> TransportRegistrar.b(container)
        2 -> {
            val versions = container.g(com.google.firebase.platforminfo.d_2::class.java)
            // shared registrar, created once under a lock
            var registrar = com.google.firebase.platforminfo.c_2.b
            // The field is read again inside the lock so that two threads that both pass the first
            // null check still create only one instance.
            if (registrar == null) {
                synchronized(com.google.firebase.platforminfo.c_2::class.java) {
                    registrar = com.google.firebase.platforminfo.c_2.b
                    if (registrar == null) {
                        registrar = com.google.firebase.platforminfo.c_2()
                        com.google.firebase.platforminfo.c_2.b = registrar
                    }
                }
            }
            com.google.firebase.platforminfo.b_2(versions, registrar)
        }
        else -> FirebaseSessionsRegistrar.b(container)
    }

    /**
     * Variant 4 logs the rate-limiter message; every other variant logs the cache message.
     */
    override fun run() {
        when (variant) {
            4 -> Logging.a("Rate limiter client write success")
            else -> Logging.a("Wrote to cache")
        }
    }

    /**
     * Negates the input for every variant; a null or non-Boolean input throws on the cast.
     */
    override fun test(t: Any?): Boolean {
        return when (variant) {
            else -> !(t as Boolean)
        }
    }

    /**
     * Ignores the task and returns 403 for every variant.
     */
    override fun then(task: Task<Any?>): Any? {
        j_2.c
        return 403
    }

    /**
     * Unchecked cast that gives the view model mappers a typed NetworkResource. The type argument
     * is not checked at runtime, so a mismatched payload fails later, where it is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> asResource(value: Any?): NetworkResource<T> = value as NetworkResource<T>
}
