/*
 * Turns a layout id and an inflated view into the binding object for that layout, and converts
 * between layout tags, layout ids and variable names. getDataBinder looks the id up in
 * INTERNAL_LAYOUT_ID_LOOKUP to get a local number from 1 to 100, requires the view to carry a tag,
 * and sends the work to one of two range methods by blocks of fifty. Each range method compares
 * the tag with the one string its layout expects and constructs the matching binding, or throws if
 * the tag differs. getLayoutId maps a tag back to its R.layout value through LayoutTagHolder, and
 * convertBrIdToString maps a BR value to its name through InnerBrLookup. All three tables are
 * filled once in static initializers and are only read after that.
 */
package com.velvania.shopper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvania.aniyuzuk.R;
import com.velvania.shopper.binding.ActivityAboutTheAppBinding;
import com.velvania.shopper.binding.ActivityBaseLayoutBinding;
import com.velvania.shopper.binding.ActivityCouponGameBinding;
import com.velvania.shopper.binding.ActivityDeepLinkLayoutBinding;
import com.velvania.shopper.binding.ActivityLoginBinding;
import com.velvania.shopper.binding.ActivityMainBinding;
import com.velvania.shopper.binding.ActivityMultiSplashBinding;
import com.velvania.shopper.binding.ActivityNewGetOrdersBinding;
import com.velvania.shopper.binding.ActivityPriceAlarmListBinding;
import com.velvania.shopper.binding.ActivityProductDetailBinding;
import com.velvania.shopper.binding.ActivitySimpleActionBarLayoutBinding;
import com.velvania.shopper.binding.ActivitySlidableFeaturesBinding;
import com.velvania.shopper.binding.ActivityStockAlarmListBinding;
import com.velvania.shopper.binding.EmptyCouponListBinding;
import com.velvania.shopper.binding.EmptyFavoriteListBindingImpl;
import com.velvania.shopper.binding.EmptyFilterListBinding;
import com.velvania.shopper.binding.EmptyLastViewedProductsBinding;
import com.velvania.shopper.binding.EmptyNotificationListBinding;
import com.velvania.shopper.binding.EmptyOrdersBinding;
import com.velvania.shopper.binding.EmptyPriceAlarmListBinding;
import com.velvania.shopper.binding.EmptyProductGalleryBinding;
import com.velvania.shopper.binding.EmptyStockAlarmListBinding;
import com.velvania.shopper.binding.FragmentAccountSettingsBinding;
import com.velvania.shopper.binding.FragmentAddBasketDialogBinding;
import com.velvania.shopper.binding.FragmentAddPriceAlarmBinding;
import com.velvania.shopper.binding.FragmentAddressDetailBinding;
import com.velvania.shopper.binding.FragmentAddressListBinding;
import com.velvania.shopper.binding.FragmentBaseBinding;
import com.velvania.shopper.binding.FragmentBaseBottomSheetBinding;
import com.velvania.shopper.binding.FragmentBasketBinding;
import com.velvania.shopper.binding.FragmentBrandsLayoutBinding;
import com.velvania.shopper.binding.FragmentCategoriesBinding;
import com.velvania.shopper.binding.FragmentChangePasswordBinding;
import com.velvania.shopper.binding.FragmentCommentListBinding;
import com.velvania.shopper.binding.FragmentCouponListBinding;
import com.velvania.shopper.binding.FragmentCustomerInformationManagementBinding;
import com.velvania.shopper.binding.FragmentDeleteBasketItemSuggestionBindingImpl;
import com.velvania.shopper.binding.FragmentDiscountCouponDialogBinding;
import com.velvania.shopper.binding.FragmentFavoritesBindingImpl;
import com.velvania.shopper.binding.FragmentFilterBinding;
import com.velvania.shopper.binding.FragmentFilterDetailBinding;
import com.velvania.shopper.binding.FragmentHopiSelectCampaignBinding;
import com.velvania.shopper.binding.FragmentKvkkApproveWindowBinding;
import com.velvania.shopper.binding.FragmentLastViewedProductsBinding;
import com.velvania.shopper.binding.FragmentNotificationListBinding;
import com.velvania.shopper.binding.FragmentOrderDetailBindingImpl;
import com.velvania.shopper.binding.FragmentOrderReturnBinding;
import com.velvania.shopper.binding.FragmentProductAllFeaturesBinding;
import com.velvania.shopper.binding.FragmentProductDescriptionBinding;
import com.velvania.shopper.binding.FragmentProductGalleryBinding;
import com.velvania.shopper.binding.FragmentProductInstallmentListBinding;
import com.velvania.shopper.binding.FragmentProductQuantityDialogBinding;
import com.velvania.shopper.binding.FragmentProfileBindingImpl;
import com.velvania.shopper.binding.FragmentRelatedProductsBottomSheetBinding;
import com.velvania.shopper.binding.FragmentSearchProductBinding;
import com.velvania.shopper.binding.FragmentSelectColorDialogBinding;
import com.velvania.shopper.binding.FragmentSelectDeliveryAddressAreaBinding;
import com.velvania.shopper.binding.FragmentSelectDeliveryTimeBinding;
import com.velvania.shopper.binding.FragmentSelectFirstVariantBindingImpl;
import com.velvania.shopper.binding.FragmentSelectSecondVariantBindingImpl;
import com.velvania.shopper.binding.FragmentSelectSizeDialogBinding;
import com.velvania.shopper.binding.FragmentShowcaseBinding;
import com.velvania.shopper.binding.FragmentSimilarProductsBottomSheetBinding;
import com.velvania.shopper.binding.FragmentSortBinding;
import com.velvania.shopper.binding.FragmentVelvaniaSettingViewerBinding;
import com.velvania.shopper.binding.FragmentWebviewBinding;
import com.velvania.shopper.binding.ItemAddressFieldCheckboxBinding;
import com.velvania.shopper.binding.ItemAddressFieldFlatTextInputBinding;
import com.velvania.shopper.binding.ItemAddressFieldPhoneNumberBinding;
import com.velvania.shopper.binding.ItemAddressFieldSelectOptionBinding;
import com.velvania.shopper.binding.ItemAddressListBinding;
import com.velvania.shopper.binding.ItemCountryRegionBindingImpl;
import com.velvania.shopper.binding.ItemCouponListBinding;
import com.velvania.shopper.binding.ProductItemBindingImpl;
import com.velvania.shopper.binding.ItemFilterDetailBindingImpl;
import com.velvania.shopper.binding.ItemNewGetOrderBinding;
import com.velvania.shopper.binding.ItemOrderProductBinding;
import com.velvania.shopper.binding.ItemOrderReturnProductBinding;
import com.velvania.shopper.binding.ItemPriceAlarmListBinding;
import com.velvania.shopper.binding.ItemProductDetailCommentBinding;
import com.velvania.shopper.binding.ItemProductDetailFilterBinding;
import com.velvania.shopper.binding.ItemProductDetailShowcaseProductBinding;
import com.velvania.shopper.binding.ItemProductDetailTitleBarBinding;
import com.velvania.shopper.binding.ItemProductQuantityDialogBinding;
import com.velvania.shopper.binding.ItemRelatedProductsBannerBindingImpl;
import com.velvania.shopper.binding.ItemShowcaseCatalogProductBinding;
import com.velvania.shopper.binding.ProductPriceBindingImpl;
import com.velvania.shopper.binding.ItemSortFragmentBinding;
import com.velvania.shopper.binding.ItemStockAlarmListBinding;
import com.velvania.shopper.binding.ItemViewpagerRecyclerviewBinding;
import com.velvania.shopper.binding.LayoutPriceFilterInputBarBinding;
import com.velvania.shopper.binding.LayoutSearchBarBinding;
import com.velvania.shopper.binding.PersonalizationBottomSheetDialogBinding;
import com.velvania.shopper.binding.PriceBarBinding;
import com.velvania.shopper.binding.PriceBarWithCountBinding;
import com.velvania.shopper.binding.ProductDetailCommentViewBinding;
import com.velvania.shopper.binding.ProductDetailRichBarBinding;
import com.velvania.shopper.binding.SimpleImageViewBinding;
import com.velvania.shopper.binding.SmsVerificationDialogBinding;
import com.velvania.shopper.binding.SingleTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper that answers lookups for this package's layouts. Each
 * layout appears in four places that must agree: a local constant below, a put in the static
 * lookup block, a case in one of the range methods with its expected tag string, and an entry in
 * LayoutTagHolder. Renaming or adding a layout without touching all four leaves one path returning
 * null, 0 or throwing while the others still work.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats any value that is not above 0 as an unknown layout. If a layout
   * were given local number 0, its id would be indistinguishable from a miss and getDataBinder
   * would return null for it.
   */
  private static final int LAYOUT_ACTIVITYABOUTTHEAPP = 1;

  private static final int LAYOUT_ACTIVITYBASELAYOUT = 2;

  private static final int LAYOUT_ACTIVITYCOUPONGAME = 3;

  private static final int LAYOUT_ACTIVITYDEEPLINKLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMULTISPLASH = 7;

  private static final int LAYOUT_ACTIVITYNEWGETORDERS = 8;

  private static final int LAYOUT_ACTIVITYPRICEALARMLIST = 9;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 10;

  private static final int LAYOUT_ACTIVITYSIMPLEACTIONBARLAYOUT = 11;

  private static final int LAYOUT_ACTIVITYSLIDABLEFEATURES = 12;

  private static final int LAYOUT_ACTIVITYSTOCKALARMLIST = 13;

  /**
   * The empty-state layouts take the consecutive numbers 14 to 22, right after the thirteen
   * activity layouts. The numbers carry no meaning beyond being unique and dense; density matters
   * because the dispatch in getDataBinder divides by 50 and the two range methods split the
   * numbers at 50.
   */
  private static final int LAYOUT_EMPTYCOUPONLIST = 14;

  private static final int LAYOUT_EMPTYFAVORITELIST = 15;

  private static final int LAYOUT_EMPTYFILTERLIST = 16;

  private static final int LAYOUT_EMPTYLASTVIEWEDPRODUCTS = 17;

  private static final int LAYOUT_EMPTYNOTIFICATIONLIST = 18;

  private static final int LAYOUT_EMPTYORDERS = 19;

  private static final int LAYOUT_EMPTYPRICEALARMLIST = 20;

  private static final int LAYOUT_EMPTYPRODUCTGALLERY = 21;

  private static final int LAYOUT_EMPTYSTOCKALARMLIST = 22;

  /**
   * The fragment layouts run from 23 to 66, so they straddle the block boundary: numbers up to 50
   * are built in createFirstRangeBinding and the rest in createSecondRangeBinding. Moving a
   * fragment constant across 50 means moving its case to the other method as well.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTSETTINGS = 23;

  private static final int LAYOUT_FRAGMENTADDBASKETDIALOG = 24;

  private static final int LAYOUT_FRAGMENTADDPRICEALARM = 25;

  private static final int LAYOUT_FRAGMENTADDRESSDETAIL = 26;

  private static final int LAYOUT_FRAGMENTADDRESSLIST = 27;

  private static final int LAYOUT_FRAGMENTBASE = 28;

  private static final int LAYOUT_FRAGMENTBASEBOTTOMSHEET = 29;

  private static final int LAYOUT_FRAGMENTBASKET = 30;

  private static final int LAYOUT_FRAGMENTBRANDSLAYOUT = 31;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 32;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 33;

  private static final int LAYOUT_FRAGMENTCOMMENTLIST = 34;

  private static final int LAYOUT_FRAGMENTCOUPONLIST = 35;

  private static final int LAYOUT_FRAGMENTCUSTOMERINFORMATIONMANAGEMENT = 36;

  private static final int LAYOUT_FRAGMENTDELETEBASKETITEMSUGGESTION = 37;

  private static final int LAYOUT_FRAGMENTDISCOUNTCOUPONDIALOG = 38;

  private static final int LAYOUT_FRAGMENTFAVORITES = 39;

  private static final int LAYOUT_FRAGMENTFILTER = 40;

  private static final int LAYOUT_FRAGMENTFILTERDETAIL = 41;

  private static final int LAYOUT_FRAGMENTHOPISELECTCAMPAIGN = 42;

  private static final int LAYOUT_FRAGMENTKVKKAPPROVEWINDOW = 43;

  private static final int LAYOUT_FRAGMENTLASTVIEWEDPRODUCTS = 44;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONLIST = 45;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 46;

  private static final int LAYOUT_FRAGMENTORDERRETURN = 47;

  private static final int LAYOUT_FRAGMENTPRODUCTALLFEATURES = 48;

  private static final int LAYOUT_FRAGMENTPRODUCTDESCRIPTION = 49;

  /**
   * Number 50 is the last one handled by createFirstRangeBinding: (50 - 1) / 50 = 0 in integer
   * division, so getDataBinder picks case 0.
   */
  private static final int LAYOUT_FRAGMENTPRODUCTGALLERY = 50;

  /**
   * Number 51 is the first one handled by createSecondRangeBinding: (51 - 1) / 50 = 1, so
   * getDataBinder picks case 1.
   */
  private static final int LAYOUT_FRAGMENTPRODUCTINSTALLMENTLIST = 51;

  private static final int LAYOUT_FRAGMENTPRODUCTQUANTITYDIALOG = 52;

  private static final int LAYOUT_FRAGMENTPROFILE = 53;

  private static final int LAYOUT_FRAGMENTRELATEDPRODUCTSBOTTOMSHEET = 54;

  private static final int LAYOUT_FRAGMENTSEARCHPRODUCT = 55;

  private static final int LAYOUT_FRAGMENTSELECTCOLORDIALOG = 56;

  private static final int LAYOUT_FRAGMENTSELECTDELIVERYADDRESSAREA = 57;

  private static final int LAYOUT_FRAGMENTSELECTDELIVERYTIME = 58;

  private static final int LAYOUT_FRAGMENTSELECTFIRSTVARIANT = 59;

  private static final int LAYOUT_FRAGMENTSELECTSECONDVARIANT = 60;

  private static final int LAYOUT_FRAGMENTSELECTSIZEDIALOG = 61;

  private static final int LAYOUT_FRAGMENTSHOWCASE = 62;

  private static final int LAYOUT_FRAGMENTSIMILARPRODUCTSBOTTOMSHEET = 63;

  private static final int LAYOUT_FRAGMENTSORT = 64;

  /**
   * The constant's name does not follow the layout it is paired with; the static lookup block and
   * the case in createSecondRangeBinding tie it to the setting viewer fragment layout. Searching
   * for that layout's name will find the put and the case, but not this declaration.
   */
  private static final int LAYOUT_FRAGMENTTSOFTSETTINGVIEWER = 65;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 66;

  private static final int LAYOUT_ITEMADDRESSFIELDCHECKBOX = 67;

  private static final int LAYOUT_ITEMADDRESSFIELDFLATTEXTINPUT = 68;

  private static final int LAYOUT_ITEMADDRESSFIELDPHONENUMBER = 69;

  private static final int LAYOUT_ITEMADDRESSFIELDSELECTOPTION = 70;

  private static final int LAYOUT_ITEMADDRESSLIST = 71;

  private static final int LAYOUT_ITEMCOUNTRYREGION = 72;

  private static final int LAYOUT_ITEMCOUPONLIST = 73;

  /**
   * This number is paired with the item_favorite layout, yet the binding built for it is
   * ProductItemBindingImpl, whose name does not follow the layout name. Look at the case in
   * createSecondRangeBinding rather than at the class name to see which layout a binding belongs
   * to.
   */
  private static final int LAYOUT_ITEMFAVORITE = 74;

  private static final int LAYOUT_ITEMFILTERDETAIL = 75;

  private static final int LAYOUT_ITEMNEWGETORDER = 76;

  private static final int LAYOUT_ITEMORDERPRODUCT = 77;

  private static final int LAYOUT_ITEMORDERRETURNPRODUCT = 78;

  private static final int LAYOUT_ITEMPRICEALARMLIST = 79;

  private static final int LAYOUT_ITEMPRODUCTDETAILCOMMENT = 80;

  private static final int LAYOUT_ITEMPRODUCTDETAILFILTER = 81;

  private static final int LAYOUT_ITEMPRODUCTDETAILSHOWCASEPRODUCT = 82;

  private static final int LAYOUT_ITEMPRODUCTDETAILTITLEBAR = 83;

  private static final int LAYOUT_ITEMPRODUCTQUANTITYDIALOG = 84;

  private static final int LAYOUT_ITEMRELATEDPRODUCTSBANNER = 85;

  private static final int LAYOUT_ITEMSHOWCASECATALOGPRODUCT = 86;

  /**
   * Paired with the item_simple_product_list layout; the binding class constructed for it is
   * ProductPriceBindingImpl, so the class name does not follow the layout name either.
   */
  private static final int LAYOUT_ITEMSIMPLEPRODUCTLIST = 87;

  private static final int LAYOUT_ITEMSORTFRAGMENT = 88;

  private static final int LAYOUT_ITEMSTOCKALARMLIST = 89;

  private static final int LAYOUT_ITEMVIEWPAGERRECYCLERVIEW = 90;

  private static final int LAYOUT_LAYOUTPRICEFILTERINPUTBAR = 91;

  private static final int LAYOUT_LAYOUTSEARCHBAR = 92;

  private static final int LAYOUT_PERSONALIZATIONBOTTOMSHEETDIALOG = 93;

  private static final int LAYOUT_PRICEBAR = 94;

  private static final int LAYOUT_PRICEBARWITHCOUNT = 95;

  private static final int LAYOUT_PRODUCTDETAILCOMMENTVIEW = 96;

  private static final int LAYOUT_PRODUCTDETAILRICHBAR = 97;

  private static final int LAYOUT_SIMPLEIMAGEVIEW = 98;

  private static final int LAYOUT_SMSVERIFICATIONDIALOG = 99;

  /**
   * Highest local number. (100 - 1) / 50 = 1 keeps it in the second block; a number of 101 would
   * give (101 - 1) / 50 = 2, which has no case in getDataBinder's switch, so that method would
   * return null for such a layout.
   */
  private static final int LAYOUT_TABTEXTVIEWLAYOUT = 100;

  /**
   * Maps each R.layout value handled here to its local number. The initial capacity of 100 equals
   * the number of puts in the static block below. A layout id never put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(100);

  static {
    // Runs once when the class is initialised, so every lookup made through getDataBinder sees the
    // whole table. A put with a key that is already present replaces the earlier value, so two
    // layouts can never share a key here; two keys sharing one local number would both be built by
    // the same case and would both have to match that case's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_the_app, LAYOUT_ACTIVITYABOUTTHEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_layout, LAYOUT_ACTIVITYBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_game, LAYOUT_ACTIVITYCOUPONGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deep_link_layout, LAYOUT_ACTIVITYDEEPLINKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_splash, LAYOUT_ACTIVITYMULTISPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_get_orders, LAYOUT_ACTIVITYNEWGETORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_price_alarm_list, LAYOUT_ACTIVITYPRICEALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_action_bar_layout, LAYOUT_ACTIVITYSIMPLEACTIONBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_slidable_features, LAYOUT_ACTIVITYSLIDABLEFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_alarm_list, LAYOUT_ACTIVITYSTOCKALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_coupon_list, LAYOUT_EMPTYCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_favorite_list, LAYOUT_EMPTYFAVORITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_filter_list, LAYOUT_EMPTYFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_last_viewed_products, LAYOUT_EMPTYLASTVIEWEDPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_notification_list, LAYOUT_EMPTYNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_orders, LAYOUT_EMPTYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_price_alarm_list, LAYOUT_EMPTYPRICEALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_product_gallery, LAYOUT_EMPTYPRODUCTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_stock_alarm_list, LAYOUT_EMPTYSTOCKALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_settings, LAYOUT_FRAGMENTACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_basket_dialog, LAYOUT_FRAGMENTADDBASKETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_price_alarm, LAYOUT_FRAGMENTADDPRICEALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_detail, LAYOUT_FRAGMENTADDRESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_list, LAYOUT_FRAGMENTADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_bottom_sheet, LAYOUT_FRAGMENTBASEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basket, LAYOUT_FRAGMENTBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brands_layout, LAYOUT_FRAGMENTBRANDSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_list, LAYOUT_FRAGMENTCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_list, LAYOUT_FRAGMENTCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_information_management, LAYOUT_FRAGMENTCUSTOMERINFORMATIONMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_basket_item_suggestion, LAYOUT_FRAGMENTDELETEBASKETITEMSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discount_coupon_dialog, LAYOUT_FRAGMENTDISCOUNTCOUPONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_detail, LAYOUT_FRAGMENTFILTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hopi_select_campaign, LAYOUT_FRAGMENTHOPISELECTCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kvkk_approve_window, LAYOUT_FRAGMENTKVKKAPPROVEWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_last_viewed_products, LAYOUT_FRAGMENTLASTVIEWEDPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_list, LAYOUT_FRAGMENTNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_return, LAYOUT_FRAGMENTORDERRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_all_features, LAYOUT_FRAGMENTPRODUCTALLFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_description, LAYOUT_FRAGMENTPRODUCTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_gallery, LAYOUT_FRAGMENTPRODUCTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_installment_list, LAYOUT_FRAGMENTPRODUCTINSTALLMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_quantity_dialog, LAYOUT_FRAGMENTPRODUCTQUANTITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_related_products_bottom_sheet, LAYOUT_FRAGMENTRELATEDPRODUCTSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_product, LAYOUT_FRAGMENTSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_color_dialog, LAYOUT_FRAGMENTSELECTCOLORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_delivery_address_area, LAYOUT_FRAGMENTSELECTDELIVERYADDRESSAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_delivery_time, LAYOUT_FRAGMENTSELECTDELIVERYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_first_variant, LAYOUT_FRAGMENTSELECTFIRSTVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_second_variant, LAYOUT_FRAGMENTSELECTSECONDVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_size_dialog, LAYOUT_FRAGMENTSELECTSIZEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_showcase, LAYOUT_FRAGMENTSHOWCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_similar_products_bottom_sheet, LAYOUT_FRAGMENTSIMILARPRODUCTSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sort, LAYOUT_FRAGMENTSORT);
    // This put pairs the setting viewer fragment layout with the constant whose name differs from
    // it; the case in createSecondRangeBinding uses the same constant and checks this layout's own
    // tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_velvania_setting_viewer, LAYOUT_FRAGMENTTSOFTSETTINGVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_field_checkbox, LAYOUT_ITEMADDRESSFIELDCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_field_flat_text_input, LAYOUT_ITEMADDRESSFIELDFLATTEXTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_field_phone_number, LAYOUT_ITEMADDRESSFIELDPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_field_select_option, LAYOUT_ITEMADDRESSFIELDSELECTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_list, LAYOUT_ITEMADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_region, LAYOUT_ITEMCOUNTRYREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_list, LAYOUT_ITEMCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite, LAYOUT_ITEMFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_detail, LAYOUT_ITEMFILTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_get_order, LAYOUT_ITEMNEWGETORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product, LAYOUT_ITEMORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_return_product, LAYOUT_ITEMORDERRETURNPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price_alarm_list, LAYOUT_ITEMPRICEALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_comment, LAYOUT_ITEMPRODUCTDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_filter, LAYOUT_ITEMPRODUCTDETAILFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_showcase_product, LAYOUT_ITEMPRODUCTDETAILSHOWCASEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_title_bar, LAYOUT_ITEMPRODUCTDETAILTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_quantity_dialog, LAYOUT_ITEMPRODUCTQUANTITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_related_products_banner, LAYOUT_ITEMRELATEDPRODUCTSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showcase_catalog_product, LAYOUT_ITEMSHOWCASECATALOGPRODUCT);
    // This put pairs item_simple_product_list with LAYOUT_ITEMSIMPLEPRODUCTLIST; its case builds
    // ProductPriceBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_product_list, LAYOUT_ITEMSIMPLEPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_fragment, LAYOUT_ITEMSORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stock_alarm_list, LAYOUT_ITEMSTOCKALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager_recyclerview, LAYOUT_ITEMVIEWPAGERRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_price_filter_input_bar, LAYOUT_LAYOUTPRICEFILTERINPUTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_bar, LAYOUT_LAYOUTSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personalization_bottom_sheet_dialog, LAYOUT_PERSONALIZATIONBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_bar, LAYOUT_PRICEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_bar_with_count, LAYOUT_PRICEBARWITHCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_comment_view, LAYOUT_PRODUCTDETAILCOMMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_rich_bar, LAYOUT_PRODUCTDETAILRICHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_image_view, LAYOUT_SIMPLEIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sms_verification_dialog, LAYOUT_SMSVERIFICATIONDIALOG);
    // Last of 100 puts, one per constant; the count matches both the table's initial capacity and
    // the highest local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_text_view_layout, LAYOUT_TABTEXTVIEWLAYOUT);
  }

  /**
   * Builds the binding for local numbers 1 to 50. For each number it checks that the tag equals
   * the single string that layout's case expects and returns a new binding built from the
   * component and the view; a different tag throws IllegalArgumentException. The caller,
   * getDataBinder, has already rejected a null tag, so the checks here only ever see a non-null
   * tag.
   */
  private final ViewDataBinding createFirstRangeBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Every case follows the same shape: compare, construct on a match, throw otherwise. Because
      // each case ends in either return or throw, control never falls through into the next case,
      // even though there are no break statements.
      case  LAYOUT_ACTIVITYABOUTTHEAPP: {
        // The constant string is the receiver of equals, so the check works for a tag of any type;
        // a tag that is not a String, or a String with any other text, such as
        // "layout/activity_about_the_app_1", compares unequal and leads to the exception below.
        if ("layout/activity_about_the_app_0".equals(tag)) {
          return new ActivityAboutTheAppBinding(component, view);
        }
        // The message names the expected layout and appends the received tag through string
        // concatenation, so a mismatching tag such as "layout/activity_login_0" shows up in full
        // in the exception text.
        throw new IllegalArgumentException("The tag for activity_about_the_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASELAYOUT: {
        if ("layout/activity_base_layout_0".equals(tag)) {
          return new ActivityBaseLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONGAME: {
        if ("layout/activity_coupon_game_0".equals(tag)) {
          return new ActivityCouponGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEEPLINKLAYOUT: {
        if ("layout/activity_deep_link_layout_0".equals(tag)) {
          return new ActivityDeepLinkLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deep_link_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMULTISPLASH: {
        if ("layout/activity_multi_splash_0".equals(tag)) {
          return new ActivityMultiSplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multi_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWGETORDERS: {
        if ("layout/activity_new_get_orders_0".equals(tag)) {
          return new ActivityNewGetOrdersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_get_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRICEALARMLIST: {
        if ("layout/activity_price_alarm_list_0".equals(tag)) {
          return new ActivityPriceAlarmListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_price_alarm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
        if ("layout/activity_product_detail_0".equals(tag)) {
          return new ActivityProductDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMPLEACTIONBARLAYOUT: {
        if ("layout/activity_simple_action_bar_layout_0".equals(tag)) {
          return new ActivitySimpleActionBarLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_action_bar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSLIDABLEFEATURES: {
        if ("layout/activity_slidable_features_0".equals(tag)) {
          return new ActivitySlidableFeaturesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_slidable_features is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOCKALARMLIST: {
        if ("layout/activity_stock_alarm_list_0".equals(tag)) {
          return new ActivityStockAlarmListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stock_alarm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYCOUPONLIST: {
        if ("layout/empty_coupon_list_0".equals(tag)) {
          return new EmptyCouponListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_coupon_list is invalid. Received: " + tag);
      }
      // The class built here carries an Impl suffix while most neighbours do not; the case only
      // uses its constructor with the component and the view, like every other case.
      case  LAYOUT_EMPTYFAVORITELIST: {
        if ("layout/empty_favorite_list_0".equals(tag)) {
          return new EmptyFavoriteListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_favorite_list is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYFILTERLIST: {
        if ("layout/empty_filter_list_0".equals(tag)) {
          return new EmptyFilterListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_filter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYLASTVIEWEDPRODUCTS: {
        if ("layout/empty_last_viewed_products_0".equals(tag)) {
          return new EmptyLastViewedProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_last_viewed_products is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYNOTIFICATIONLIST: {
        if ("layout/empty_notification_list_0".equals(tag)) {
          return new EmptyNotificationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_notification_list is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYORDERS: {
        if ("layout/empty_orders_0".equals(tag)) {
          return new EmptyOrdersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYPRICEALARMLIST: {
        if ("layout/empty_price_alarm_list_0".equals(tag)) {
          return new EmptyPriceAlarmListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_price_alarm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYPRODUCTGALLERY: {
        if ("layout/empty_product_gallery_0".equals(tag)) {
          return new EmptyProductGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_product_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYSTOCKALARMLIST: {
        if ("layout/empty_stock_alarm_list_0".equals(tag)) {
          return new EmptyStockAlarmListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_stock_alarm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTSETTINGS: {
        if ("layout/fragment_account_settings_0".equals(tag)) {
          return new FragmentAccountSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDBASKETDIALOG: {
        if ("layout/fragment_add_basket_dialog_0".equals(tag)) {
          return new FragmentAddBasketDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_basket_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPRICEALARM: {
        if ("layout/fragment_add_price_alarm_0".equals(tag)) {
          return new FragmentAddPriceAlarmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_price_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSDETAIL: {
        if ("layout/fragment_address_detail_0".equals(tag)) {
          return new FragmentAddressDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSLIST: {
        if ("layout/fragment_address_list_0".equals(tag)) {
          return new FragmentAddressListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_list is invalid. Received: " + tag);
      }
      // The fragment_base layout gets its own binding class; its case is no different from the
      // others in how the tag is checked.
      case  LAYOUT_FRAGMENTBASE: {
        if ("layout/fragment_base_0".equals(tag)) {
          return new FragmentBaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEBOTTOMSHEET: {
        if ("layout/fragment_base_bottom_sheet_0".equals(tag)) {
          return new FragmentBaseBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASKET: {
        if ("layout/fragment_basket_0".equals(tag)) {
          return new FragmentBasketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basket is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBRANDSLAYOUT: {
        if ("layout/fragment_brands_layout_0".equals(tag)) {
          return new FragmentBrandsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brands_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORIES: {
        if ("layout/fragment_categories_0".equals(tag)) {
          return new FragmentCategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTLIST: {
        if ("layout/fragment_comment_list_0".equals(tag)) {
          return new FragmentCommentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUPONLIST: {
        if ("layout/fragment_coupon_list_0".equals(tag)) {
          return new FragmentCouponListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERINFORMATIONMANAGEMENT: {
        if ("layout/fragment_customer_information_management_0".equals(tag)) {
          return new FragmentCustomerInformationManagementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_information_management is invalid. Received: " + tag);
      }
      // Another layout whose binding class name ends in Impl; as elsewhere, the tag check decides
      // whether it is constructed or an exception is thrown.
      case  LAYOUT_FRAGMENTDELETEBASKETITEMSUGGESTION: {
        if ("layout/fragment_delete_basket_item_suggestion_0".equals(tag)) {
          return new FragmentDeleteBasketItemSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_basket_item_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOUNTCOUPONDIALOG: {
        if ("layout/fragment_discount_coupon_dialog_0".equals(tag)) {
          return new FragmentDiscountCouponDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discount_coupon_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITES: {
        if ("layout/fragment_favorites_0".equals(tag)) {
          return new FragmentFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTER: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FragmentFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERDETAIL: {
        if ("layout/fragment_filter_detail_0".equals(tag)) {
          return new FragmentFilterDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOPISELECTCAMPAIGN: {
        if ("layout/fragment_hopi_select_campaign_0".equals(tag)) {
          return new FragmentHopiSelectCampaignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hopi_select_campaign is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKVKKAPPROVEWINDOW: {
        if ("layout/fragment_kvkk_approve_window_0".equals(tag)) {
          return new FragmentKvkkApproveWindowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kvkk_approve_window is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLASTVIEWEDPRODUCTS: {
        if ("layout/fragment_last_viewed_products_0".equals(tag)) {
          return new FragmentLastViewedProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_last_viewed_products is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONLIST: {
        if ("layout/fragment_notification_list_0".equals(tag)) {
          return new FragmentNotificationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_list is invalid. Received: " + tag);
      }
      // Built as FragmentOrderDetailBindingImpl; a view whose tag names any other layout fails
      // here even if the view came from the order detail screen.
      case  LAYOUT_FRAGMENTORDERDETAIL: {
        if ("layout/fragment_order_detail_0".equals(tag)) {
          return new FragmentOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERRETURN: {
        if ("layout/fragment_order_return_0".equals(tag)) {
          return new FragmentOrderReturnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_return is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTALLFEATURES: {
        if ("layout/fragment_product_all_features_0".equals(tag)) {
          return new FragmentProductAllFeaturesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_all_features is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTDESCRIPTION: {
        if ("layout/fragment_product_description_0".equals(tag)) {
          return new FragmentProductDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_description is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTGALLERY: {
        if ("layout/fragment_product_gallery_0".equals(tag)) {
          return new FragmentProductGalleryBinding(component, view);
        }
        // Number 50, the last case in this method; numbers from 51 upward belong to
        // createSecondRangeBinding.
        throw new IllegalArgumentException("The tag for fragment_product_gallery is invalid. Received: " + tag);
      }
    }
    // Every number from 1 to 50 has a case above and each case returns or throws, so this null is
    // reached only when the method is given a number outside that range.
    return null;
  }

  /**
   * Same contract as createFirstRangeBinding, for local numbers 51 to 100: match the expected tag
   * and construct, throw IllegalArgumentException on any other tag, and return null for a number
   * that has no case here.
   */
  private final ViewDataBinding createSecondRangeBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51, the first number dispatched to this method by getDataBinder.
      case  LAYOUT_FRAGMENTPRODUCTINSTALLMENTLIST: {
        if ("layout/fragment_product_installment_list_0".equals(tag)) {
          return new FragmentProductInstallmentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_installment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTQUANTITYDIALOG: {
        if ("layout/fragment_product_quantity_dialog_0".equals(tag)) {
          return new FragmentProductQuantityDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_quantity_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRELATEDPRODUCTSBOTTOMSHEET: {
        if ("layout/fragment_related_products_bottom_sheet_0".equals(tag)) {
          return new FragmentRelatedProductsBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_related_products_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHPRODUCT: {
        if ("layout/fragment_search_product_0".equals(tag)) {
          return new FragmentSearchProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTCOLORDIALOG: {
        if ("layout/fragment_select_color_dialog_0".equals(tag)) {
          return new FragmentSelectColorDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_color_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTDELIVERYADDRESSAREA: {
        if ("layout/fragment_select_delivery_address_area_0".equals(tag)) {
          return new FragmentSelectDeliveryAddressAreaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_delivery_address_area is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTDELIVERYTIME: {
        if ("layout/fragment_select_delivery_time_0".equals(tag)) {
          return new FragmentSelectDeliveryTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_delivery_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTFIRSTVARIANT: {
        if ("layout/fragment_select_first_variant_0".equals(tag)) {
          return new FragmentSelectFirstVariantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_first_variant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTSECONDVARIANT: {
        if ("layout/fragment_select_second_variant_0".equals(tag)) {
          return new FragmentSelectSecondVariantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_second_variant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTSIZEDIALOG: {
        if ("layout/fragment_select_size_dialog_0".equals(tag)) {
          return new FragmentSelectSizeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_size_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWCASE: {
        if ("layout/fragment_showcase_0".equals(tag)) {
          return new FragmentShowcaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_showcase is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIMILARPRODUCTSBOTTOMSHEET: {
        if ("layout/fragment_similar_products_bottom_sheet_0".equals(tag)) {
          return new FragmentSimilarProductsBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_similar_products_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSORT: {
        if ("layout/fragment_sort_0".equals(tag)) {
          return new FragmentSortBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sort is invalid. Received: " + tag);
      }
      // The constant's name differs from the layout it stands for, but the tag checked and the
      // message thrown both use the setting viewer fragment layout's own name.
      case  LAYOUT_FRAGMENTTSOFTSETTINGVIEWER: {
        if ("layout/fragment_velvania_setting_viewer_0".equals(tag)) {
          return new FragmentVelvaniaSettingViewerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_velvania_setting_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSFIELDCHECKBOX: {
        if ("layout/item_address_field_checkbox_0".equals(tag)) {
          return new ItemAddressFieldCheckboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_field_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSFIELDFLATTEXTINPUT: {
        if ("layout/item_address_field_flat_text_input_0".equals(tag)) {
          return new ItemAddressFieldFlatTextInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_field_flat_text_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSFIELDPHONENUMBER: {
        if ("layout/item_address_field_phone_number_0".equals(tag)) {
          return new ItemAddressFieldPhoneNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_field_phone_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSFIELDSELECTOPTION: {
        if ("layout/item_address_field_select_option_0".equals(tag)) {
          return new ItemAddressFieldSelectOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_field_select_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSLIST: {
        if ("layout/item_address_list_0".equals(tag)) {
          return new ItemAddressListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUNTRYREGION: {
        if ("layout/item_country_region_0".equals(tag)) {
          return new ItemCountryRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_country_region is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONLIST: {
        if ("layout/item_coupon_list_0".equals(tag)) {
          return new ItemCouponListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_list is invalid. Received: " + tag);
      }
      // The item_favorite layout is built as ProductItemBindingImpl; the expected tag and the
      // exception message still use item_favorite.
      case  LAYOUT_ITEMFAVORITE: {
        if ("layout/item_favorite_0".equals(tag)) {
          return new ProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERDETAIL: {
        if ("layout/item_filter_detail_0".equals(tag)) {
          return new ItemFilterDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWGETORDER: {
        if ("layout/item_new_get_order_0".equals(tag)) {
          return new ItemNewGetOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_get_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERPRODUCT: {
        if ("layout/item_order_product_0".equals(tag)) {
          return new ItemOrderProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERRETURNPRODUCT: {
        if ("layout/item_order_return_product_0".equals(tag)) {
          return new ItemOrderReturnProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_return_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRICEALARMLIST: {
        if ("layout/item_price_alarm_list_0".equals(tag)) {
          return new ItemPriceAlarmListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_price_alarm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTDETAILCOMMENT: {
        if ("layout/item_product_detail_comment_0".equals(tag)) {
          return new ItemProductDetailCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTDETAILFILTER: {
        if ("layout/item_product_detail_filter_0".equals(tag)) {
          return new ItemProductDetailFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTDETAILSHOWCASEPRODUCT: {
        if ("layout/item_product_detail_showcase_product_0".equals(tag)) {
          return new ItemProductDetailShowcaseProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_showcase_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTDETAILTITLEBAR: {
        if ("layout/item_product_detail_title_bar_0".equals(tag)) {
          return new ItemProductDetailTitleBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTQUANTITYDIALOG: {
        if ("layout/item_product_quantity_dialog_0".equals(tag)) {
          return new ItemProductQuantityDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_quantity_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELATEDPRODUCTSBANNER: {
        if ("layout/item_related_products_banner_0".equals(tag)) {
          return new ItemRelatedProductsBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_related_products_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWCASECATALOGPRODUCT: {
        if ("layout/item_showcase_catalog_product_0".equals(tag)) {
          return new ItemShowcaseCatalogProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_showcase_catalog_product is invalid. Received: " + tag);
      }
      // The item_simple_product_list layout is built as ProductPriceBindingImpl; both the tag
      // check and the message use the layout's name, not the class's.
      case  LAYOUT_ITEMSIMPLEPRODUCTLIST: {
        if ("layout/item_simple_product_list_0".equals(tag)) {
          return new ProductPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSORTFRAGMENT: {
        if ("layout/item_sort_fragment_0".equals(tag)) {
          return new ItemSortFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOCKALARMLIST: {
        if ("layout/item_stock_alarm_list_0".equals(tag)) {
          return new ItemStockAlarmListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_alarm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWPAGERRECYCLERVIEW: {
        if ("layout/item_viewpager_recyclerview_0".equals(tag)) {
          return new ItemViewpagerRecyclerviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_viewpager_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRICEFILTERINPUTBAR: {
        if ("layout/layout_price_filter_input_bar_0".equals(tag)) {
          return new LayoutPriceFilterInputBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_price_filter_input_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHBAR: {
        if ("layout/layout_search_bar_0".equals(tag)) {
          return new LayoutSearchBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALIZATIONBOTTOMSHEETDIALOG: {
        if ("layout/personalization_bottom_sheet_dialog_0".equals(tag)) {
          return new PersonalizationBottomSheetDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for personalization_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PRICEBAR: {
        if ("layout/price_bar_0".equals(tag)) {
          return new PriceBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for price_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_PRICEBARWITHCOUNT: {
        if ("layout/price_bar_with_count_0".equals(tag)) {
          return new PriceBarWithCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for price_bar_with_count is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILCOMMENTVIEW: {
        if ("layout/product_detail_comment_view_0".equals(tag)) {
          return new ProductDetailCommentViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_comment_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILRICHBAR: {
        if ("layout/product_detail_rich_bar_0".equals(tag)) {
          return new ProductDetailRichBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_rich_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLEIMAGEVIEW: {
        if ("layout/simple_image_view_0".equals(tag)) {
          return new SimpleImageViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_image_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SMSVERIFICATIONDIALOG: {
        if ("layout/sms_verification_dialog_0".equals(tag)) {
          return new SmsVerificationDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sms_verification_dialog is invalid. Received: " + tag);
      }
      // Number 100, the last case. The tab_text_view_layout layout is built as
      // SingleTextBindingImpl.
      case  LAYOUT_TABTEXTVIEWLAYOUT: {
        if ("layout/tab_text_view_layout_0".equals(tag)) {
          return new SingleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_text_view_layout is invalid. Received: " + tag);
      }
    }
    // Every number from 51 to 100 has a case that returns or throws, so this null is reached only
    // for a number outside that range.
    return null;
  }

  /**
   * Returns the other mappers that the data binding library consults alongside this one. The list
   * is built fresh on each call and holds exactly one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because the library's mapper has the same simple name,
    // DataBinderMapperImpl, as this class; an unqualified name here would refer to this class
    // itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated view. Unknown layout ids give null. For a known id the
   * view's tag must be set, or a RuntimeException is thrown; the range method then either returns
   * the binding or throws IllegalArgumentException if the tag does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table reads back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers come from the table, so this test separates known layouts from misses
    // without a second lookup.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of layouts this mapper does not
      // handle are never asked for a tag.
      final Object tag = view.getTag();
      // A null tag is rejected here, before any range method runs; the range methods' equals
      // checks therefore never see null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 per factory method.
      switch((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50 give 0 here; for example number 30 gives (30 - 1) / 50 = 0.
        case 0: {
          return createFirstRangeBinding(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100 give 1; for example number 73 gives (73 - 1) / 50 = 1.
        case 1: {
          return createSecondRangeBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for ids missing from the table and for any local number whose block has no case in
    // the switch above.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views. A null or empty array returns null
   * at once; for a known layout id, only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard comes before views[0] is read, so an empty array cannot cause an index error
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload, with 0 again meaning the id is not one listed
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view in the array is asked for its tag; the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a BR value to the name registered for it in InnerBrLookup. Touching InnerBrLookup.sKeys
   * triggers that class's static initialiser on the first call, which the Java language runs once
   * and completes before any thread can read the array.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // An id that BR does not define gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Reverse of the tag check in the range methods: given a tag string, returns the R.layout value
   * it belongs to, or 0 when the tag is null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits before LayoutTagHolder is touched, so calling this with null never
    // causes the 100-entry map to be built.
    Integer tmpVal = tag == null ? null : LayoutTagHolder.layoutIdsByTag.get(tag);
    // The Integer is unboxed only when it is non-null. For example "layout/price_bar_0" gives the
    // price_bar layout id, while "layout/price_bar_1" is not a key and gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names of the BR variable ids, filled when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 matches the six names put in the static block below. A value never put here reads
     * back as null through convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Each key is a BR value and each string is spelled exactly as the field it comes from, so
      // the name returned for a key equals that field's own name.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.accountVariables, "accountVariables");
      sKeys.put(BR.country, "country");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.order, "order");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Reverse table from tag string to R.layout value, used only by getLayoutId. Keeping it in a
   * nested class delays building the map until getLayoutId is first called with a non-null tag,
   * because the Java language initialises a nested class only when one of its static fields is
   * first read.
   */
  private static class LayoutTagHolder {
    /**
     * Only ever read after the static block below has filled it; nothing in this class writes to
     * it afterwards.
     */
    static final HashMap<String, Integer> layoutIdsByTag;
    static {
      // The map is filled through a local variable and stored in the final field only once all 100
      // entries are in place.
      HashMap<String, Integer> result = new HashMap<String, Integer>(100);
      // Each key must be the same string that the matching case in a range method compares
      // against; if the two differ, getLayoutId would return the id for a tag that getDataBinder
      // then rejects with IllegalArgumentException.
      result.put("layout/activity_about_the_app_0", R.layout.activity_about_the_app);
      result.put("layout/activity_base_layout_0", R.layout.activity_base_layout);
      result.put("layout/activity_coupon_game_0", R.layout.activity_coupon_game);
      result.put("layout/activity_deep_link_layout_0", R.layout.activity_deep_link_layout);
      result.put("layout/activity_login_0", R.layout.activity_login);
      result.put("layout/activity_main_0", R.layout.activity_main);
      result.put("layout/activity_multi_splash_0", R.layout.activity_multi_splash);
      result.put("layout/activity_new_get_orders_0", R.layout.activity_new_get_orders);
      result.put("layout/activity_price_alarm_list_0", R.layout.activity_price_alarm_list);
      result.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      result.put("layout/activity_simple_action_bar_layout_0", R.layout.activity_simple_action_bar_layout);
      result.put("layout/activity_slidable_features_0", R.layout.activity_slidable_features);
      result.put("layout/activity_stock_alarm_list_0", R.layout.activity_stock_alarm_list);
      result.put("layout/empty_coupon_list_0", R.layout.empty_coupon_list);
      result.put("layout/empty_favorite_list_0", R.layout.empty_favorite_list);
      result.put("layout/empty_filter_list_0", R.layout.empty_filter_list);
      result.put("layout/empty_last_viewed_products_0", R.layout.empty_last_viewed_products);
      result.put("layout/empty_notification_list_0", R.layout.empty_notification_list);
      result.put("layout/empty_orders_0", R.layout.empty_orders);
      result.put("layout/empty_price_alarm_list_0", R.layout.empty_price_alarm_list);
      result.put("layout/empty_product_gallery_0", R.layout.empty_product_gallery);
      result.put("layout/empty_stock_alarm_list_0", R.layout.empty_stock_alarm_list);
      result.put("layout/fragment_account_settings_0", R.layout.fragment_account_settings);
      result.put("layout/fragment_add_basket_dialog_0", R.layout.fragment_add_basket_dialog);
      result.put("layout/fragment_add_price_alarm_0", R.layout.fragment_add_price_alarm);
      result.put("layout/fragment_address_detail_0", R.layout.fragment_address_detail);
      result.put("layout/fragment_address_list_0", R.layout.fragment_address_list);
      result.put("layout/fragment_base_0", R.layout.fragment_base);
      result.put("layout/fragment_base_bottom_sheet_0", R.layout.fragment_base_bottom_sheet);
      result.put("layout/fragment_basket_0", R.layout.fragment_basket);
      result.put("layout/fragment_brands_layout_0", R.layout.fragment_brands_layout);
      result.put("layout/fragment_categories_0", R.layout.fragment_categories);
      result.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      result.put("layout/fragment_comment_list_0", R.layout.fragment_comment_list);
      result.put("layout/fragment_coupon_list_0", R.layout.fragment_coupon_list);
      result.put("layout/fragment_customer_information_management_0", R.layout.fragment_customer_information_management);
      result.put("layout/fragment_delete_basket_item_suggestion_0", R.layout.fragment_delete_basket_item_suggestion);
      result.put("layout/fragment_discount_coupon_dialog_0", R.layout.fragment_discount_coupon_dialog);
      result.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
      result.put("layout/fragment_filter_0", R.layout.fragment_filter);
      result.put("layout/fragment_filter_detail_0", R.layout.fragment_filter_detail);
      result.put("layout/fragment_hopi_select_campaign_0", R.layout.fragment_hopi_select_campaign);
      result.put("layout/fragment_kvkk_approve_window_0", R.layout.fragment_kvkk_approve_window);
      result.put("layout/fragment_last_viewed_products_0", R.layout.fragment_last_viewed_products);
      result.put("layout/fragment_notification_list_0", R.layout.fragment_notification_list);
      result.put("layout/fragment_order_detail_0", R.layout.fragment_order_detail);
      result.put("layout/fragment_order_return_0", R.layout.fragment_order_return);
      result.put("layout/fragment_product_all_features_0", R.layout.fragment_product_all_features);
      result.put("layout/fragment_product_description_0", R.layout.fragment_product_description);
      result.put("layout/fragment_product_gallery_0", R.layout.fragment_product_gallery);
      result.put("layout/fragment_product_installment_list_0", R.layout.fragment_product_installment_list);
      result.put("layout/fragment_product_quantity_dialog_0", R.layout.fragment_product_quantity_dialog);
      result.put("layout/fragment_profile_0", R.layout.fragment_profile);
      result.put("layout/fragment_related_products_bottom_sheet_0", R.layout.fragment_related_products_bottom_sheet);
      result.put("layout/fragment_search_product_0", R.layout.fragment_search_product);
      result.put("layout/fragment_select_color_dialog_0", R.layout.fragment_select_color_dialog);
      result.put("layout/fragment_select_delivery_address_area_0", R.layout.fragment_select_delivery_address_area);
      result.put("layout/fragment_select_delivery_time_0", R.layout.fragment_select_delivery_time);
      result.put("layout/fragment_select_first_variant_0", R.layout.fragment_select_first_variant);
      result.put("layout/fragment_select_second_variant_0", R.layout.fragment_select_second_variant);
      result.put("layout/fragment_select_size_dialog_0", R.layout.fragment_select_size_dialog);
      result.put("layout/fragment_showcase_0", R.layout.fragment_showcase);
      result.put("layout/fragment_similar_products_bottom_sheet_0", R.layout.fragment_similar_products_bottom_sheet);
      result.put("layout/fragment_sort_0", R.layout.fragment_sort);
      result.put("layout/fragment_velvania_setting_viewer_0", R.layout.fragment_velvania_setting_viewer);
      result.put("layout/fragment_webview_0", R.layout.fragment_webview);
      result.put("layout/item_address_field_checkbox_0", R.layout.item_address_field_checkbox);
      result.put("layout/item_address_field_flat_text_input_0", R.layout.item_address_field_flat_text_input);
      result.put("layout/item_address_field_phone_number_0", R.layout.item_address_field_phone_number);
      result.put("layout/item_address_field_select_option_0", R.layout.item_address_field_select_option);
      result.put("layout/item_address_list_0", R.layout.item_address_list);
      result.put("layout/item_country_region_0", R.layout.item_country_region);
      result.put("layout/item_coupon_list_0", R.layout.item_coupon_list);
      // The item_favorite tag maps back to its own layout id, even though the binding built for
      // that layout is ProductItemBindingImpl.
      result.put("layout/item_favorite_0", R.layout.item_favorite);
      result.put("layout/item_filter_detail_0", R.layout.item_filter_detail);
      result.put("layout/item_new_get_order_0", R.layout.item_new_get_order);
      result.put("layout/item_order_product_0", R.layout.item_order_product);
      result.put("layout/item_order_return_product_0", R.layout.item_order_return_product);
      result.put("layout/item_price_alarm_list_0", R.layout.item_price_alarm_list);
      result.put("layout/item_product_detail_comment_0", R.layout.item_product_detail_comment);
      result.put("layout/item_product_detail_filter_0", R.layout.item_product_detail_filter);
      result.put("layout/item_product_detail_showcase_product_0", R.layout.item_product_detail_showcase_product);
      result.put("layout/item_product_detail_title_bar_0", R.layout.item_product_detail_title_bar);
      result.put("layout/item_product_quantity_dialog_0", R.layout.item_product_quantity_dialog);
      result.put("layout/item_related_products_banner_0", R.layout.item_related_products_banner);
      result.put("layout/item_showcase_catalog_product_0", R.layout.item_showcase_catalog_product);
      // The item_simple_product_list tag maps back to its own layout id; the binding class built
      // for it is ProductPriceBindingImpl.
      result.put("layout/item_simple_product_list_0", R.layout.item_simple_product_list);
      result.put("layout/item_sort_fragment_0", R.layout.item_sort_fragment);
      result.put("layout/item_stock_alarm_list_0", R.layout.item_stock_alarm_list);
      result.put("layout/item_viewpager_recyclerview_0", R.layout.item_viewpager_recyclerview);
      result.put("layout/layout_price_filter_input_bar_0", R.layout.layout_price_filter_input_bar);
      result.put("layout/layout_search_bar_0", R.layout.layout_search_bar);
      result.put("layout/personalization_bottom_sheet_dialog_0", R.layout.personalization_bottom_sheet_dialog);
      result.put("layout/price_bar_0", R.layout.price_bar);
      result.put("layout/price_bar_with_count_0", R.layout.price_bar_with_count);
      result.put("layout/product_detail_comment_view_0", R.layout.product_detail_comment_view);
      result.put("layout/product_detail_rich_bar_0", R.layout.product_detail_rich_bar);
      result.put("layout/simple_image_view_0", R.layout.simple_image_view);
      result.put("layout/sms_verification_dialog_0", R.layout.sms_verification_dialog);
      // Last of 100 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP, so every layout that
      // getDataBinder can build also has a tag that getLayoutId resolves.
      result.put("layout/tab_text_view_layout_0", R.layout.tab_text_view_layout);
      // Publishing the filled map in the last step of the static initialiser means every reader
      // after class initialisation sees all 100 entries.
      layoutIdsByTag = result;
    }
  }
}
