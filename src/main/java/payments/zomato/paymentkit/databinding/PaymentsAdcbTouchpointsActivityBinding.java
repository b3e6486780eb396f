/*
 * Holds the typed view fields and the view model slot for the payments_adcb_touchpoints_activity
 * layout, plus static factories that inflate or bind it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id. A concrete subclass supplies
 * setViewmodel and the binding logic.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel;

public abstract class PaymentsAdcbTouchpointsActivityBinding extends ViewDataBinding {

    public final FrameLayout adcbContainer;

    public final ZTextView terms;

    public final FragmentContainerView termsFragment;

    /**
     * Written by the subclass's setViewmodel and returned unchanged by getViewmodel.
     */
    protected ADCBTouchPointsViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The three views
     * arrive already resolved from the subclass's binding array.
     */
    public PaymentsAdcbTouchpointsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adcbContainer, ZTextView terms, FragmentContainerView termsFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adcbContainer = adcbContainer;
        this.terms = terms;
        this.termsFragment = termsFragment;
    }

    public abstract void setViewmodel(ADCBTouchPointsViewModel viewmodel);

    public ADCBTouchPointsViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * The non-deprecated entry points pass null as the binding component.
     */
    public static PaymentsAdcbTouchpointsActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return PaymentsAdcbTouchpointsActivityBinding.inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static PaymentsAdcbTouchpointsActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (PaymentsAdcbTouchpointsActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payments_adcb_touchpoints_activity, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, with root null and attachToRoot false, so the caller must add the
     * returned root view itself.
     */
    public static PaymentsAdcbTouchpointsActivityBinding inflate(LayoutInflater inflater) {
        return PaymentsAdcbTouchpointsActivityBinding.inflate(inflater, null);
    }

    @Deprecated
    public static PaymentsAdcbTouchpointsActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (PaymentsAdcbTouchpointsActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payments_adcb_touchpoints_activity, null, false, bindingComponent);
    }

    /**
     * Binds to an already inflated view, and the cast assumes that view was inflated from this
     * layout.
     */
    public static PaymentsAdcbTouchpointsActivityBinding bind(View view) {
        return PaymentsAdcbTouchpointsActivityBinding.bind(view, null);
    }

    @Deprecated
    public static PaymentsAdcbTouchpointsActivityBinding bind(View view, Object bindingComponent) {
        return (PaymentsAdcbTouchpointsActivityBinding)bind(bindingComponent, view, R.layout.payments_adcb_touchpoints_activity);
    }
}
