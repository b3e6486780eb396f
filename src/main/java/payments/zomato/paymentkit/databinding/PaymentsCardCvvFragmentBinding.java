/*
 * Declares the binding for the card CVV fragment layout: fifteen final view references passed in
 * by a concrete subclass, plus the protected mViewmodel that the subclass's setViewmodel is
 * expected to store. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.payments_card_cvv_fragment; the shorter ones pass a null binding component.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel;
import payments.zomato.paymentkit.ui.atoms.PaymentsOtpEditText;

public abstract class PaymentsCardCvvFragmentBinding extends ViewDataBinding {

    public final LinearLayout banner;
    public final ZIconFontTextView bannerIcon;
    public final ZTextView bannerTv;
    public final LinearLayout bottomContainer;
    public final ZCheckBox bottomContainerCheckbox;
    public final ZTextView bottomContainerSubtitle;
    public final ZTextView bottomContainerTitle;
    public final ZTextView consentMessage;
    public final PaymentsOtpEditText enterCvv;
    public final ZTextView pageDesc;
    public final ZTextView proceedWithoutSecuring;
    public final ZIconFontTextView proceedWithoutSecuringIcon;
    public final ZCheckBox saveCardCheckbox;
    public final ZButtonWithLoader submit;
    public final ZTextView whatIsCvv;

    /**
     * Read back by getViewmodel; this class never assigns it.
     */
    protected CardCVVViewModel mViewmodel;

    public PaymentsCardCvvFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout banner, ZIconFontTextView bannerIcon, ZTextView bannerTv, LinearLayout bottomContainer, ZCheckBox bottomContainerCheckbox, ZTextView bottomContainerSubtitle, ZTextView bottomContainerTitle, ZTextView consentMessage, PaymentsOtpEditText enterCvv, ZTextView pageDesc, ZTextView proceedWithoutSecuring, ZIconFontTextView proceedWithoutSecuringIcon, ZCheckBox saveCardCheckbox, ZButtonWithLoader submit, ZTextView whatIsCvv) {
        // _localFieldCount is handed to ViewDataBinding and sets how many observed fields the
        // subclass can track.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.bannerIcon = bannerIcon;
        this.bannerTv = bannerTv;
        this.bottomContainer = bottomContainer;
        this.bottomContainerCheckbox = bottomContainerCheckbox;
        this.bottomContainerSubtitle = bottomContainerSubtitle;
        this.bottomContainerTitle = bottomContainerTitle;
        this.consentMessage = consentMessage;
        this.enterCvv = enterCvv;
        this.pageDesc = pageDesc;
        this.proceedWithoutSecuring = proceedWithoutSecuring;
        this.proceedWithoutSecuringIcon = proceedWithoutSecuringIcon;
        this.saveCardCheckbox = saveCardCheckbox;
        this.submit = submit;
        this.whatIsCvv = whatIsCvv;
    }

    /**
     * Each concrete binding for this layout must supply this.
     */
    public abstract void setViewmodel(CardCVVViewModel viewmodel);

    public CardCVVViewModel getViewmodel() {
        return mViewmodel;
    }

    public static PaymentsCardCvvFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Goes through inflate(LayoutInflater, Object), so the view has no parent and is not attached.
     */
    public static PaymentsCardCvvFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    public static PaymentsCardCvvFragmentBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static PaymentsCardCvvFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the binding built for this layout is a PaymentsCardCvvFragmentBinding.
        return (PaymentsCardCvvFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payments_card_cvv_fragment, root, attachToRoot, component);
    }

    @Deprecated
    public static PaymentsCardCvvFragmentBinding inflate(LayoutInflater inflater, Object component) {
        return (PaymentsCardCvvFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payments_card_cvv_fragment, null, false, component);
    }

    @Deprecated
    public static PaymentsCardCvvFragmentBinding bind(View view, Object component) {
        return (PaymentsCardCvvFragmentBinding) ViewDataBinding.bind(component, view, R.layout.payments_card_cvv_fragment);
    }
}
