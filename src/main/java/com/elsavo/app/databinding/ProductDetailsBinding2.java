/*
 * Holds direct references to the views of a product details screen so callers can reach them
 * without lookups. These include a toolbar with back, search and cart views, a scroll view with an
 * image pager, widget lists, price, offer and super-saver rows, a description block with a
 * WebView, and a bottom card. The constructor stores each view once in a final field. The getters
 * that follow return those fields under role names, several of them the same view, and one finds
 * its view by id in the root instead.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Abstract, so an instance comes from a subclass. The getters below behave the same for any
 * subclass, because they only read fields set here.
 */
public abstract class ProductDetailsBinding2 extends ViewDataBinding {
  public final HPAddToCartViewV2 addToCartView;
  
  public final HPMediaView mediaView;
  
  public final MaterialCardView cardView1;
  
  public final HPImageView imageView1;
  
  public final HPIconTextView iconTextView1;
  
  public final MaterialCardView cardView2;
  
  public final HPImageView imageView2;
  
  public final MaterialCardView cardView3;
  
  public final RecyclerView recyclerView1;
  
  public final MaterialCardView cardView4;
  
  public final HPIconTextView iconTextView2;
  
  public final HPIconTextView iconTextView3;
  
  public final RecyclerView recyclerView2;
  
  public final HPIconTextView iconTextView4;
  
  public final ConstraintLayout constraintLayout1;
  
  public final HPIconTextView iconTextView5;
  
  public final MaterialCardView cardView5;
  
  public final MaterialCardView cardView6;
  
  public final HPTextView textView1;
  
  public final HPTextView textView2;
  
  public final ConstraintLayout constraintLayout2;
  
  public final HPIconTextView iconTextView6;
  
  public final HPIconTextView iconTextView7;
  
  public final HPIconTextView iconTextView8;
  
  public final HPIconTextView iconTextView9;
  
  public final HPIconTextView iconTextView10;
  
  public final HPIconTextView iconTextView11;
  
  public final HPTextView textView3;
  
  public final ZTextView tvProductDescription;
  
  public final HPTextView textView4;
  
  public final ConstraintLayout constraintLayout3;
  
  public final WebView webDescription;
  
  public final NestedScrollView containerScroll;
  
  public final HPIconTextView iconTextView12;
  
  public final ViewPager2 slider;
  
  public final HPTextView textView5;
  
  public final HPTextView textView6;
  
  public final View dividerView1;
  
  public final ZIconFontTextView incrementIcon;
  
  public final MaterialCardView cardView7;
  
  public final View dividerView2;
  
  public final View dividerView3;
  
  public final HPIconTextView iconTextView13;
  
  public final HPIconTextView iconTextView14;
  
  public final LinearLayoutCompat linearLayout;
  
  public final HPIconTextView iconTextView15;
  
  public final ViewFlipper viewFlipper;
  
  public final ConstraintLayout constraintLayout4;
  
  public final HPIconTextView iconTextView16;
  
  public ProductDetailsBinding2(Object paramObject, View paramView, HPAddToCartViewV2 paramHPAddToCartViewV2, HPMediaView paramHPMediaView, MaterialCardView paramMaterialCardView1, HPImageView paramHPImageView1, HPIconTextView paramHPIconTextView1, MaterialCardView paramMaterialCardView2, HPImageView paramHPImageView2, MaterialCardView paramMaterialCardView3, RecyclerView paramRecyclerView1, MaterialCardView paramMaterialCardView4, HPIconTextView paramHPIconTextView2, HPIconTextView paramHPIconTextView3, RecyclerView paramRecyclerView2, HPIconTextView paramHPIconTextView4, ConstraintLayout paramConstraintLayout1, HPIconTextView paramHPIconTextView5, MaterialCardView paramMaterialCardView5, MaterialCardView paramMaterialCardView6, HPTextView paramHPTextView1, HPTextView paramHPTextView2, ConstraintLayout paramConstraintLayout2, HPIconTextView paramHPIconTextView6, HPIconTextView paramHPIconTextView7, HPIconTextView paramHPIconTextView8, HPIconTextView paramHPIconTextView9, HPIconTextView paramHPIconTextView10, HPIconTextView paramHPIconTextView11, HPTextView paramHPTextView3, ZTextView paramZTextView, HPTextView paramHPTextView4, ConstraintLayout paramConstraintLayout3, WebView paramWebView, NestedScrollView paramNestedScrollView, HPIconTextView paramHPIconTextView12, ViewPager2 paramViewPager2, HPTextView paramHPTextView5, HPTextView paramHPTextView6, View paramView1, ZIconFontTextView paramZIconFontTextView, MaterialCardView paramMaterialCardView7, View paramView2, View paramView3, HPIconTextView paramHPIconTextView13, HPIconTextView paramHPIconTextView14, LinearLayoutCompat paramLinearLayoutCompat, HPIconTextView paramHPIconTextView15, ViewFlipper paramViewFlipper, ConstraintLayout paramConstraintLayout4, HPIconTextView paramHPIconTextView16) {
    // Passing 0 observable fields means no field change schedules a rebind through this base. Each
    // view argument is stored in the field at the same position, in declaration order. The fields
    // are final, so every getter returns the same view for the binding's whole life.
    super(paramObject, paramView, 0);
    this.addToCartView = paramHPAddToCartViewV2;
    this.mediaView = paramHPMediaView;
    this.cardView1 = paramMaterialCardView1;
    this.imageView1 = paramHPImageView1;
    this.iconTextView1 = paramHPIconTextView1;
    this.cardView2 = paramMaterialCardView2;
    this.imageView2 = paramHPImageView2;
    this.cardView3 = paramMaterialCardView3;
    this.recyclerView1 = paramRecyclerView1;
    this.cardView4 = paramMaterialCardView4;
    this.iconTextView2 = paramHPIconTextView2;
    this.iconTextView3 = paramHPIconTextView3;
    this.recyclerView2 = paramRecyclerView2;
    this.iconTextView4 = paramHPIconTextView4;
    this.constraintLayout1 = paramConstraintLayout1;
    this.iconTextView5 = paramHPIconTextView5;
    this.cardView5 = paramMaterialCardView5;
    this.cardView6 = paramMaterialCardView6;
    this.textView1 = paramHPTextView1;
    this.textView2 = paramHPTextView2;
    this.constraintLayout2 = paramConstraintLayout2;
    this.iconTextView6 = paramHPIconTextView6;
    this.iconTextView7 = paramHPIconTextView7;
    this.iconTextView8 = paramHPIconTextView8;
    this.iconTextView9 = paramHPIconTextView9;
    this.iconTextView10 = paramHPIconTextView10;
    this.iconTextView11 = paramHPIconTextView11;
    this.textView3 = paramHPTextView3;
    this.tvProductDescription = paramZTextView;
    this.textView4 = paramHPTextView4;
    this.constraintLayout3 = paramConstraintLayout3;
    this.webDescription = paramWebView;
    this.containerScroll = paramNestedScrollView;
    this.iconTextView12 = paramHPIconTextView12;
    this.slider = paramViewPager2;
    this.textView5 = paramHPTextView5;
    this.textView6 = paramHPTextView6;
    this.dividerView1 = paramView1;
    this.incrementIcon = paramZIconFontTextView;
    this.cardView7 = paramMaterialCardView7;
    this.dividerView2 = paramView2;
    this.dividerView3 = paramView3;
    this.iconTextView13 = paramHPIconTextView13;
    this.iconTextView14 = paramHPIconTextView14;
    this.linearLayout = paramLinearLayoutCompat;
    this.iconTextView15 = paramHPIconTextView15;
    this.viewFlipper = paramViewFlipper;
    this.constraintLayout4 = paramConstraintLayout4;
    this.iconTextView16 = paramHPIconTextView16;
  }

  // Readers name these views by their roles; each getter returns the field of that layout id.

  /** The toolbar_cl view. */
  public ConstraintLayout getTopNavContainer() {
    // Role names and field names seldom match (here the toolbar is constraintLayout4), so search
    // for both the getter and the field when tracing a view.
    return constraintLayout4;
  }

  /** The back_hiv view. */
  public HPImageView getBackIcon() {
    // The back icon is imageView1, the first HPImageView argument. imageView2 is the cart icon.
    return imageView1;
  }

  /** The search_mcv view. */
  public MaterialCardView getSearchContainerCard() {
    return cardView7;
  }

  /** The search_hiv view. */
  public ZIconFontTextView getSearchPrefixIcon() {
    // The search prefix icon is the ZIconFontTextView stored as incrementIcon. Its field name does
    // not match its role, and its type comes from the atomiclib package, not the HP kit.
    return incrementIcon;
  }

  /** The cart_mcv view. */
  public MaterialCardView getCartContainer() {
    // getCartContainer, getCartView and getCartImageContainer all return cardView3. A change made
    // through one, such as visibility, shows through the other two; there is one cart card, not
    // three.
    return cardView3;
  }

  /** The cart_mcv view. */
  public MaterialCardView getCartView() {
    return cardView3;
  }

  /** The cart_mcv view. */
  public MaterialCardView getCartImageContainer() {
    // A view holds one click listener, so setting one here replaces any listener set through
    // getCartContainer or getCartView.
    return cardView3;
  }

  /** The cart_icon_hpiv view. */
  public HPImageView getCartImage() {
    // The cart icon and count are separate fields: imageView2 here, and cardView2 and
    // iconTextView1 in the next two getters.
    return imageView2;
  }

  /** The cart_count_mcv view. */
  public MaterialCardView getCartCountContainer() {
    return cardView2;
  }

  /** The cart_count_hitv view. */
  public HPIconTextView getCartCountTv() {
    return iconTextView1;
  }

  /** The product_detail_nsv view. */
  public NestedScrollView getScrollView() {
    // getContentContainer returns this same NestedScrollView.
    return containerScroll;
  }

  /** The product_images_vp view. */
  public ViewPager2 getImageViewPager() {
    return slider;
  }

  /** The images_rv view. */
  public RecyclerView getHorizontalWidgetsRv() {
    // Returns recyclerView2, the second RecyclerView argument. recyclerView1 is the widget list.
    return recyclerView2;
  }

  /** The config_rv view. */
  public RecyclerView getWidgetsRv() {
    // recyclerView1 is shared by getWidgetsRv, getContentRecyclerView and getListContainer. A
    // RecyclerView holds a single adapter, so setting one through any of these replaces it for all
    // three.
    return recyclerView1;
  }

  /** The config_rv view. */
  public RecyclerView getContentRecyclerView() {
    return recyclerView1;
  }

  /** The discount_offer_hitv view. */
  public HPIconTextView getOfferSideTag() {
    // The side tag is iconTextView3. The offer and CTA getters further down use other icon text
    // views, each a distinct view.
    return iconTextView3;
  }

  /** The left_tag_cl view. */
  public ConstraintLayout getProductTagContainer() {
    return constraintLayout1;
  }

  /** The left_tag_hitv view. */
  public HPIconTextView getProductTag() {
    return iconTextView5;
  }

  /** The text_flipper_vf view. */
  public ViewFlipper getToastViewFlipper() {
    // Returns the ViewFlipper itself. Which child is showing is kept by the flipper, not by this
    // binding.
    return viewFlipper;
  }

  /** The product_name_htv view. */
  public HPTextView getTvProductName() {
    // The product name is textView5. Quantity (textView6) and the price texts (textView2,
    // textView3, textView4) are other HPTextView fields, so pick by field, not by type, when
    // setting text.
    return textView5;
  }

  /** The content_mcv view. */
  public MaterialCardView getFyiDetailText() {
    // Returns cardView4, a MaterialCardView, so callers get the card and not a text view.
    return cardView4;
  }

  /** The add_to_my_list_mcv view. */
  public MaterialCardView getAddToMyListContainer() {
    return cardView1;
  }

  /** The add_to_my_list_hpmv view. */
  public HPMediaView getAddToMyListHpmv() {
    return mediaView;
  }

  /** The mcv_top_view view. */
  public MaterialCardView getCardTopNudgeInfo() {
    return cardView6;
  }

  /** The delivery_description_hitv view. */
  public HPIconTextView getTvTopNudgeInfo() {
    // The top nudge card (cardView6) and its text (iconTextView2) are separate fields, so showing
    // the card does not set the text.
    return iconTextView2;
  }

  /** The reference_view view. */
  public View getSeparator() {
    // The plain View fields dividerView1, dividerView2 and dividerView3 back getSeparator,
    // getDescriptionSeparator and getVSeparator, in that order.
    return dividerView1;
  }

  /** The mcv_bottom_view view. */
  public MaterialCardView getClCta() {
    return cardView5;
  }

  /** The offer_description_hitv view. */
  public HPIconTextView getOfferDescriptionHitv() {
    return iconTextView8;
  }

  /** The new_unit_price_htv view. */
  public HPTextView getTvProductPriceUnit() {
    return textView2;
  }

  /** The old_unit_price_htv view. */
  public HPTextView getTvCompareAtPrice() {
    return textView3;
  }

  /** The order_scheduling_hitv view. */
  public ZTextView getTvNotifyAvailability() {
    // Typed as ZTextView, not HPTextView like the other price and quantity texts, so only
    // ZTextView's methods are available here.
    return tvProductDescription;
  }

  /** The price_subheading_hitv view. */
  public HPTextView getTvProductPriceSubHeading() {
    return textView4;
  }

  /** The moq_hitv view. */
  public HPTextView getTvMinQty() {
    return textView1;
  }

  /** The view_similar_hitv view. */
  public HPIconTextView getBtnSimilar() {
    return iconTextView16;
  }

  /** The launching_soon_hitv view. */
  public HPIconTextView getClLaunchingSoon() {
    return iconTextView4;
  }

  /** The offer_container view. */
  public ConstraintLayout getClOffersContainer() {
    return constraintLayout2;
  }

  /** The offer_hitv view. */
  public HPIconTextView getOfferHitv() {
    // Offer pairs: getOfferHitv and getOfferCtaHitv return iconTextView10 and iconTextView6, while
    // getOfferHitv2 and getOfferCtaHitv2 return iconTextView11 and iconTextView7. The field
    // numbers do not follow the pairs, so match by getter.
    return iconTextView10;
  }

  /** The offer_cta_hitv view. */
  public HPIconTextView getOfferCtaHitv() {
    return iconTextView6;
  }

  /** The separator_view view. */
  public View getVSeparator() {
    return dividerView3;
  }

  /** The offer_hitv_2 view. */
  public HPIconTextView getOfferHitv2() {
    return iconTextView11;
  }

  /** The offer_cta_hitv_2 view. */
  public HPIconTextView getOfferCtaHitv2() {
    return iconTextView7;
  }

  /** The super_saver_offer_tag_hitv view. */
  public HPIconTextView getTvSuperSaver() {
    return iconTextView15;
  }

  /** The super_saver_offer_llc view. */
  public LinearLayoutCompat getLlSuperSaver() {
    // Super saver group: container linearLayout, tag iconTextView15, text iconTextView14 and CTA
    // iconTextView13. The field numbers run opposite to the getter order.
    return linearLayout;
  }

  /** The super_saver_offer_hitv view. */
  public HPIconTextView getSuperSaverOfferHitv() {
    return iconTextView14;
  }

  /** The super_saver_offer_cta_hitv view. */
  public HPIconTextView getSuperSaverOfferCtaHitv() {
    return iconTextView13;
  }

  /** The qty_value_htv view. */
  public HPTextView getTvQuantity() {
    return textView6;
  }

  /** The offer_exclusion_text_hitv view. */
  public HPIconTextView getOfferExclusionTextHitv() {
    // The exclusion text is iconTextView9, which sits between the offer fields in the
    // constructor's order.
    return iconTextView9;
  }

  /** The product_description_cl view. */
  public ConstraintLayout getDescriptionContainer() {
    return constraintLayout3;
  }

  /** The product_header_hitv view. */
  public HPIconTextView getProductHeaderHitv() {
    return iconTextView12;
  }

  /** The product_description_web_view view. */
  public WebView getDescriptionWebView() {
    // Returns the WebView as it is, since this binding sets nothing on any view.
    return webDescription;
  }

  /** The separator3 view. */
  public View getDescriptionSeparator() {
    return dividerView2;
  }

  /** The middle_card_mcv view (the price and add-to-cart block); it has no field of its own. */
  public View getClAddToCart() {
    // Unlike the other getters, this one searches the root's view tree on every call. findViewById
    // returns the first view with middle_card_mcv, or null when there is none, so callers have to
    // handle null.
    return getRoot().findViewById(com.application.services.partner.R.id.middle_card_mcv);
  }

  /** The config_rv view (the page's widget list). */
  public RecyclerView getListContainer() {
    // Third name for recyclerView1, alongside getWidgetsRv and getContentRecyclerView.
    return recyclerView1;
  }

  /** The product_detail_nsv view (the page's scrolling content). */
  public NestedScrollView getContentContainer() {
    return containerScroll;
  }
}
