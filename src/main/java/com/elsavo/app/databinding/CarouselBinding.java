/*
 * Holds the carousel layout's dots indicator, nested scroll host and view pager as public final
 * fields that concrete bindings fill. Its static inflate returns whatever binding class the data
 * binding mapper pairs with that layout.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.v2.utilities.NestedScrollableHost;
import com.elsavo.app.v2.widgets.hpcarousel.HPCustomViewPager;
import com.elsavo.app.v2.widgets.hpcarousel.HPLinearDotsIndicator;

public abstract class CarouselBinding extends ViewDataBinding {

    public static final int INIT_VALUE;
    public final HPLinearDotsIndicator dotsIndicator;
    public final NestedScrollableHost nestedHost;
    public final HPCustomViewPager viewPager;

    static {
        INIT_VALUE = 0;
    }

    public CarouselBinding(final Object _bindingComponent, final View _root,
                           final HPLinearDotsIndicator dotsIndicator,
                           final NestedScrollableHost nestedHost, final HPCustomViewPager viewPager) {
        // The trailing 0 is the count of observable local fields, so this binding tracks no
        // observables.
        super(_bindingComponent, _root, 0);
        this.dotsIndicator = dotsIndicator;
        this.nestedHost = nestedHost;
        this.viewPager = viewPager;
    }

    /**
     * Inflates layout_hp_carousel and binds it with the default binding component.
     */
    public static CarouselBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal returns a generically typed binding that is cast to CarouselBinding
        // here. If the layout were mapped to another binding class, this return would fail with
        // ClassCastException.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.layout_hp_carousel, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
