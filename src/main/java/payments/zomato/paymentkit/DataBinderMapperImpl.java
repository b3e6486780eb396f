package payments.zomato.paymentkit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import payments.zomato.paymentkit.databinding.PaymentsActivityBankOptionsBindingImpl;
import payments.zomato.paymentkit.databinding.PaymentsActivityPaymentOptionsBindingImpl;
import payments.zomato.paymentkit.databinding.PaymentsActivityTopUpWalletBindingImpl;
import payments.zomato.paymentkit.databinding.PaymentsAdcbTouchpointsActivityBindingImpl;
import payments.zomato.paymentkit.databinding.PaymentsCardCvvFragmentBindingImpl;
import payments.zomato.paymentkit.databinding.RenameditemHeaderLayoutRenamedBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the data binding classes of the payment kit's layouts (each layout carries the
 * "layout/<name>_0" tag its binding checks) and lists the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    private static final int LAYOUT_PAYMENTSACTIVITYBANKOPTIONS = 1;
    private static final int LAYOUT_PAYMENTSACTIVITYPAYMENTOPTIONS = 2;
    private static final int LAYOUT_PAYMENTSACTIVITYTOPUPWALLET = 3;
    private static final int LAYOUT_PAYMENTSADCBTOUCHPOINTSACTIVITY = 4;
    private static final int LAYOUT_PAYMENTSCARDCVVFRAGMENT = 5;
    private static final int LAYOUT_RENAMEDITEMHEADERLAYOUTRENAMED = 6;

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payments_activity_bank_options, LAYOUT_PAYMENTSACTIVITYBANKOPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payments_activity_payment_options, LAYOUT_PAYMENTSACTIVITYPAYMENTOPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payments_activity_top_up_wallet, LAYOUT_PAYMENTSACTIVITYTOPUPWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payments_adcb_touchpoints_activity, LAYOUT_PAYMENTSADCBTOUCHPOINTSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payments_card_cvv_fragment, LAYOUT_PAYMENTSCARDCVVFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.renameditem_header_layout_renamed, LAYOUT_RENAMEDITEMHEADERLAYOUTRENAMED);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Unknown ids give 0, which no layout of this module uses, so other modules' layouts fall
        // through to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_PAYMENTSACTIVITYBANKOPTIONS: {
                    if ("layout/payments_activity_bank_options_0".equals(tag)) {
                        return new PaymentsActivityBankOptionsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for payments_activity_bank_options is invalid. Received: " + tag);
                }
                case LAYOUT_PAYMENTSACTIVITYPAYMENTOPTIONS: {
                    if ("layout/payments_activity_payment_options_0".equals(tag)) {
                        return new PaymentsActivityPaymentOptionsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for payments_activity_payment_options is invalid. Received: " + tag);
                }
                case LAYOUT_PAYMENTSACTIVITYTOPUPWALLET: {
                    if ("layout/payments_activity_top_up_wallet_0".equals(tag)) {
                        return new PaymentsActivityTopUpWalletBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for payments_activity_top_up_wallet is invalid. Received: " + tag);
                }
                case LAYOUT_PAYMENTSADCBTOUCHPOINTSACTIVITY: {
                    if ("layout/payments_adcb_touchpoints_activity_0".equals(tag)) {
                        return new PaymentsAdcbTouchpointsActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for payments_adcb_touchpoints_activity is invalid. Received: " + tag);
                }
                case LAYOUT_PAYMENTSCARDCVVFRAGMENT: {
                    if ("layout/payments_card_cvv_fragment_0".equals(tag)) {
                        return new PaymentsCardCvvFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for payments_card_cvv_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_RENAMEDITEMHEADERLAYOUTRENAMED: {
                    if ("layout/renameditem_header_layout_renamed_0".equals(tag)) {
                        return new RenameditemHeaderLayoutRenamedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for renameditem_header_layout_renamed is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout of this module is a merge layout, so a set of root views is never bound here.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /** The names of this module's binding variables, by their ids in {@link BR}. */
    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(10);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.bottomMargin, "bottomMargin");
            sKeys.put(BR.imageUrl, "imageUrl");
            sKeys.put(BR.showImageView, "showImageView");
            sKeys.put(BR.showSeparator, "showSeparator");
            sKeys.put(BR.subTitle, "subTitle");
            sKeys.put(BR.subTitleVisibility, "subTitleVisibility");
            sKeys.put(BR.title, "title");
            sKeys.put(BR.viewModel, "viewModel");
            sKeys.put(BR.viewmodel, "viewmodel");
        }
    }

    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            sKeys.put("layout/payments_activity_bank_options_0", R.layout.payments_activity_bank_options);
            sKeys.put("layout/payments_activity_payment_options_0", R.layout.payments_activity_payment_options);
            sKeys.put("layout/payments_activity_top_up_wallet_0", R.layout.payments_activity_top_up_wallet);
            sKeys.put("layout/payments_adcb_touchpoints_activity_0", R.layout.payments_adcb_touchpoints_activity);
            sKeys.put("layout/payments_card_cvv_fragment_0", R.layout.payments_card_cvv_fragment);
            sKeys.put("layout/renameditem_header_layout_renamed_0", R.layout.renameditem_header_layout_renamed);
        }
    }
}
