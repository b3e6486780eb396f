package com.elsavo.app;

import android.support.v4.media.a_2;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.databinding.ActivityWalletV2BindingImpl;
import com.elsavo.app.databinding.SnackbarDismissListener;
import com.elsavo.app.databinding.BannerHeadingBinding;
import com.elsavo.app.databinding.ListingItemBinding;
import com.elsavo.app.databinding.IconLabelBinding;
import com.elsavo.app.databinding.WalletRechargeBinding;
import com.elsavo.app.databinding.BannersBinding;
import com.elsavo.app.databinding.SectionTitleBinding;
import com.elsavo.app.databinding.IconLabelBinding2;
import com.elsavo.app.databinding.ActivityHpWebPageBinding;
import com.elsavo.app.databinding.AdaperItemHpCategoriesBinding;
import com.elsavo.app.databinding.AdapterHpItemHtmlTextBinding;
import com.elsavo.app.databinding.AdapterHpItemTextImage3Binding;
import com.elsavo.app.databinding.SingleFragmentAltBinding;
import com.elsavo.app.databinding.CategoryItemBinding;
import com.elsavo.app.databinding.IconCrossBinding;
import com.elsavo.app.databinding.InfoCardBinding;
import com.elsavo.app.databinding.OtpLocationBinding;
import com.elsavo.app.databinding.BannerShimmerBinding;
import com.elsavo.app.databinding.UploadImageItemBindingImpl;
import com.elsavo.app.databinding.ShimmerPlaceholderBinding;
import com.elsavo.app.databinding.FragmentHostBindingImpl;
import com.elsavo.app.databinding.ListingVideoBindingImpl;
import com.elsavo.app.databinding.PastOrdersBindingImpl;
import com.elsavo.app.databinding.OutletsListBinding;
import com.elsavo.app.databinding.FragmentContainerBinding5;
import com.elsavo.app.databinding.ExpandableItemBinding;
import com.elsavo.app.databinding.ProductStepperItemBinding;
import com.elsavo.app.databinding.ProductCardBinding2;
import com.elsavo.app.databinding.FragmentHostBinding4;
import com.elsavo.app.databinding.ImageCarouselBinding;
import com.elsavo.app.databinding.ProductCardBinding3;
import com.elsavo.app.databinding.AdapterItemAnnouncementBinding;
import com.elsavo.app.databinding.FragmentRatingReviewBinding;
import com.elsavo.app.databinding.ItemCheckboxStepperBinding;
import com.elsavo.app.databinding.ItemSemiProgressBinding;
import com.elsavo.app.databinding.ReferAndEarnBinding;
import com.elsavo.app.databinding.EditInputBinding;
import com.elsavo.app.databinding.ListingBinding;
import com.elsavo.app.databinding.RupifiWebViewBinding;
import com.elsavo.app.databinding.CancelReasonsBinding2;
import com.elsavo.app.databinding.StarRatingBinding2;
import com.elsavo.app.databinding.ContainerBinding2;
import com.elsavo.app.databinding.DateFilterBinding;
import com.elsavo.app.databinding.IconTextBinding4;
import com.elsavo.app.databinding.LabelButtonBinding;
import com.elsavo.app.databinding.TermsAndConditionsBindingImpl;
import com.elsavo.app.databinding.DocumentShareBinding;
import com.elsavo.app.databinding.TextFlipperBinding;
import com.elsavo.app.databinding.LabelBinding;

/**
 * Picks a binding class for an inflated view from its layout identifier and the tag on the layout
 * root. Each identifier here is tied to exactly one tag string and one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /*
   * Maps layout tags to the matching view binding for the layouts with
   * identifiers 51 to 100, and returns null for any other identifier.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The identifier alone picks the case, and the tag only confirms it. Nothing searches across
    // tags, so a view tagged for another layout still lands in the case for the identifier given
    // and fails there.
    switch(internalId) {
          case  51: {
            // The literal is the receiver of equals, so a null tag compares false and reaches the
            // throw below rather than raising NullPointerException. The tag is the layout name
            // wrapped as "layout/" + name + "_0", and only an exact match counts, with no prefix
            // or case-insensitive matching.
            if ("layout/activity_hp_soa_download_0".equals(tag)) {
              // A new binding is built on every call, and nothing here caches or reuses a binding
              // for the same view.
              return new DateFilterBinding(component, view);
            }
            // A known identifier with a tag that does not match always throws and never returns
            // null. That lets a wrong tag be told apart from an identifier outside this range. The
            // message carries the bare layout name, without the "layout/" prefix or "_0" suffix,
            // followed by the received tag.
            throw new IllegalArgumentException(a_2.g("The tag for activity_hp_soa_download is invalid. Received: ", tag));
          }
          case  52: {
            if ("layout/activity_hp_upload_details_0".equals(tag)) {
              return new DocumentShareBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for activity_hp_upload_details is invalid. Received: ", tag));
          }
          case  53: {
            if ("layout/activity_hp_wallet_0".equals(tag)) {
              // The binding class is chosen per identifier and need not share the layout's name,
              // so a change to a layout's binding is made in its case alone.
              return new SnackbarDismissListener(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for activity_hp_wallet is invalid. Received: ", tag));
          }
          case  54: {
            if ("layout/activity_hp_wallet_detail_0".equals(tag)) {
              return new WalletRechargeBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for activity_hp_wallet_detail is invalid. Received: ", tag));
          }
          case  55: {
            if ("layout/activity_hp_web_page_0".equals(tag)) {
              return new ActivityHpWebPageBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for activity_hp_web_page is invalid. Received: ", tag));
          }
          // Exact comparison keeps names that share a start apart. "layout/activity_hp_web_page_0"
          // fails in this case, and "layout/activity_hp_web_page_v2_0" fails in case 55.
          case  56: {
            if ("layout/activity_hp_web_page_v2_0".equals(tag)) {
              return new SingleFragmentAltBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for activity_hp_web_page_v2 is invalid. Received: ", tag));
          }
          case  57: {
            if ("layout/activity_hp_zpl_device_0".equals(tag)) {
              return new OtpLocationBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for activity_hp_zpl_device is invalid. Received: ", tag));
          }
          case  58: {
            if ("layout/activity_hpcredit_0".equals(tag)) {
              return new FragmentHostBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for activity_hpcredit is invalid. Received: ", tag));
          }
          case  59: {
            if ("layout/activity_hpcredit_payment_0".equals(tag)) {
              return new FragmentContainerBinding5(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for activity_hpcredit_payment is invalid. Received: ", tag));
          }
          case  60: {
            if ("layout/activity_nps_0".equals(tag)) {
              return new FragmentHostBinding4(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for activity_nps is invalid. Received: ", tag));
          }
          case  61: {
            if ("layout/activity_rating_v2_0".equals(tag)) {
              return new FragmentRatingReviewBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for activity_rating_v2 is invalid. Received: ", tag));
          }
          case  62: {
            if ("layout/activity_referral_0".equals(tag)) {
              return new ReferAndEarnBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for activity_referral is invalid. Received: ", tag));
          }
          case  63: {
            if ("layout/activity_rupifi_web_view_0".equals(tag)) {
              return new RupifiWebViewBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for activity_rupifi_web_view is invalid. Received: ", tag));
          }
          case  64: {
            if ("layout/activity_splash_0".equals(tag)) {
              return new ContainerBinding2(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for activity_splash is invalid. Received: ", tag));
          }
          case  65: {
            if ("layout/activity_tnc_0".equals(tag)) {
              return new TermsAndConditionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for activity_tnc is invalid. Received: ", tag));
          }
          case  66: {
            if ("layout/activity_wallet_v2_0".equals(tag)) {
              return new ActivityWalletV2BindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for activity_wallet_v2 is invalid. Received: ", tag));
          }
          case  67: {
            if ("layout/adaper_item_hp_banner_0".equals(tag)) {
              return new BannerHeadingBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adaper_item_hp_banner is invalid. Received: ", tag));
          }
          case  68: {
            if ("layout/adaper_item_hp_banners_0".equals(tag)) {
              return new BannersBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adaper_item_hp_banners is invalid. Received: ", tag));
          }
          case  69: {
            if ("layout/adaper_item_hp_categories_0".equals(tag)) {
              return new AdaperItemHpCategoriesBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adaper_item_hp_categories is invalid. Received: ", tag));
          }
          case  70: {
            if ("layout/adaper_item_hp_category_0".equals(tag)) {
              return new CategoryItemBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adaper_item_hp_category is invalid. Received: ", tag));
          }
          case  71: {
            if ("layout/adaper_item_hp_exigency_banner_0".equals(tag)) {
              return new BannerShimmerBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adaper_item_hp_exigency_banner is invalid. Received: ", tag));
          }
          case  72: {
            if ("layout/adaper_item_hp_media_banner_0".equals(tag)) {
              return new ListingVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adaper_item_hp_media_banner is invalid. Received: ", tag));
          }
          case  73: {
            // A digit ending the layout name stays in front of the suffix. Layout
            // adapter_hp_item_accordion_2 gives "layout/adapter_hp_item_accordion_2_0", so "_2"
            // belongs to the name and only the final "_0" is added.
            if ("layout/adapter_hp_item_accordion_2_0".equals(tag)) {
              return new ExpandableItemBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_accordion_2 is invalid. Received: ", tag));
          }
          case  74: {
            if ("layout/adapter_hp_item_add_images_0".equals(tag)) {
              return new ImageCarouselBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_add_images is invalid. Received: ", tag));
          }
          case  75: {
            if ("layout/adapter_hp_item_checkbox_stepper_1_0".equals(tag)) {
              return new ItemCheckboxStepperBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_checkbox_stepper_1 is invalid. Received: ", tag));
          }
          case  76: {
            if ("layout/adapter_hp_item_comment_box_0".equals(tag)) {
              return new EditInputBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_comment_box is invalid. Received: ", tag));
          }
          case  77: {
            if ("layout/adapter_hp_item_delete_account_0".equals(tag)) {
              return new CancelReasonsBinding2(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_delete_account is invalid. Received: ", tag));
          }
          case  78: {
            if ("layout/adapter_hp_item_delete_info_account_0".equals(tag)) {
              return new IconTextBinding4(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_delete_info_account is invalid. Received: ", tag));
          }
          case  79: {
            if ("layout/adapter_hp_item_flipper_0".equals(tag)) {
              return new TextFlipperBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_flipper is invalid. Received: ", tag));
          }
          case  80: {
            if ("layout/adapter_hp_item_header_list_1_0".equals(tag)) {
              return new ListingItemBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_header_list_1 is invalid. Received: ", tag));
          }
          case  81: {
            if ("layout/adapter_hp_item_header_text_1_0".equals(tag)) {
              return new SectionTitleBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_header_text_1 is invalid. Received: ", tag));
          }
          case  82: {
            if ("layout/adapter_hp_item_html_text_0".equals(tag)) {
              return new AdapterHpItemHtmlTextBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_html_text is invalid. Received: ", tag));
          }
          case  83: {
            if ("layout/adapter_hp_item_image_0".equals(tag)) {
              return new IconCrossBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_image is invalid. Received: ", tag));
          }
          case  84: {
            if ("layout/adapter_hp_item_image_upload_0".equals(tag)) {
              return new UploadImageItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_image_upload is invalid. Received: ", tag));
          }
          case  85: {
            if ("layout/adapter_hp_item_prev_orders_0".equals(tag)) {
              return new PastOrdersBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_prev_orders is invalid. Received: ", tag));
          }
          case  86: {
            if ("layout/adapter_hp_item_product_1_0".equals(tag)) {
              return new ProductStepperItemBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_product_1 is invalid. Received: ", tag));
          }
          case  87: {
            if ("layout/adapter_hp_item_product_2_0".equals(tag)) {
              return new ProductCardBinding3(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_product_2 is invalid. Received: ", tag));
          }
          case  88: {
            if ("layout/adapter_hp_item_progess_1_0".equals(tag)) {
              return new ItemSemiProgressBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_progess_1 is invalid. Received: ", tag));
          }
          case  89: {
            if ("layout/adapter_hp_item_rail_text_image_1_0".equals(tag)) {
              return new ListingBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_rail_text_image_1 is invalid. Received: ", tag));
          }
          case  90: {
            if ("layout/adapter_hp_item_rating_star_0".equals(tag)) {
              return new StarRatingBinding2(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_rating_star is invalid. Received: ", tag));
          }
          case  91: {
            if ("layout/adapter_hp_item_text_0".equals(tag)) {
              return new LabelBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_text is invalid. Received: ", tag));
          }
          case  92: {
            if ("layout/adapter_hp_item_text_2_0".equals(tag)) {
              return new LabelButtonBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_text_2 is invalid. Received: ", tag));
          }
          case  93: {
            if ("layout/adapter_hp_item_text_image_1_0".equals(tag)) {
              return new IconLabelBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_text_image_1 is invalid. Received: ", tag));
          }
          case  94: {
            if ("layout/adapter_hp_item_text_image_2_0".equals(tag)) {
              return new IconLabelBinding2(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_text_image_2 is invalid. Received: ", tag));
          }
          case  95: {
            if ("layout/adapter_hp_item_text_image_3_0".equals(tag)) {
              return new AdapterHpItemTextImage3Binding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_text_image_3 is invalid. Received: ", tag));
          }
          case  96: {
            if ("layout/adapter_hp_item_text_image_4_0".equals(tag)) {
              return new InfoCardBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_item_text_image_4 is invalid. Received: ", tag));
          }
          case  97: {
            if ("layout/adapter_hp_product_card_shimmer_0".equals(tag)) {
              return new ShimmerPlaceholderBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_hp_product_card_shimmer is invalid. Received: ", tag));
          }
          case  98: {
            if ("layout/adapter_item_account_view_0".equals(tag)) {
              return new OutletsListBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_item_account_view is invalid. Received: ", tag));
          }
          case  99: {
            if ("layout/adapter_item_aero_bar_0".equals(tag)) {
              return new ProductCardBinding2(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_item_aero_bar is invalid. Received: ", tag));
          }
          case  100: {
            if ("layout/adapter_item_announcement_0".equals(tag)) {
              return new AdapterItemAnnouncementBinding(component, view);
            }
            throw new IllegalArgumentException(a_2.g("The tag for adapter_item_announcement is invalid. Received: ", tag));
          }
      }
    // This is reached only when no case matched, since every matched case either returns a binding
    // or throws.
    return null;
  }

}
