/*
 * RecyclerView adapter for the basket page, where each CommonPageItem in baseItems becomes a row
 * whose type string picks one of nine view holders, or an empty holder for unknown types. Callers
 * set the cart data and a set of listeners, and onBindViewHolder reads these fields at bind time
 * and hands them to the matching holder. setCartData regroups the cart's campaigns by group key
 * and redraws every row. productsList is filled either by setProductsList or by the callback given
 * to the cart-items holder. The campaign row sends it to the BasketEventListener together with the
 * first campaign, but only once it is non-null.
 */
package com.velvania.shopper.app_modules.basket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvania.aniyuzuk.R;
import com.velvania.shopper.app_modules.common.DiscountCouponViewHolder;
import com.velvania.shopper.app_modules.common.EmptyViewHolder;
import com.velvania.shopper.app_modules.common.FavorCouponViewHolder;
import com.velvania.shopper.app_modules.common.KuponYagmuruViewHolder;
import com.velvania.shopper.app_modules.common.LastViewedViewHolder;
import com.velvania.shopper.app_modules.common.ShowcaseViewHolder;
import com.velvania.shopper.app_modules.common.ViewPagerViewHolder;
import com.velvania.shopper.app_modules.segmentify.SegmentifyViewHolder;
import com.velvania.shopper.model.CommonPageItem;
import com.velvania.shopper.model.ProductItem;
import com.velvania.shopper.model.TypeItem;
import com.velvania.shopper.model.response.GetCartResponseItem.DataBean;
import com.velvania.shopper.util.extensions.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BasketWebViewClient extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null. The campaign row then skips its onCampaignSelected event.
     */
    private final BasketEventListener eventListener;
    /**
     * Row models held by reference, not copied. Each row's type string picks its view type in
     * getItemViewType.
     */
    private ArrayList<CommonPageItem> baseItems;
    private BasketHeaderListener basketHeaderListener;
    /**
     * This and the cart-item listeners below are only stored here and passed to SectionViewHolder
     * when a cart-items row binds. A listener set after binding reaches rows only when they are
     * bound again.
     */
    private CartProductItemAdapter.GiftNoteListener headerListener;
    private CartProductItemAdapter.PersonalizationListener optionListener;
    private CartProductItemAdapter.MarkerListener secondOptionListener;
    private CartProductItemAdapter.ItemClickListener clickListener;
    /**
     * Passed to the discount coupon row together with that row's header text.
     */
    private Function1<? super String, Unit> messageListener;
    private CartProductItemAdapter.QuantityChangeListener quantityListener;
    /**
     * Shared by the vertical showcase row and the horizontal view pager row.
     */
    private Function3<? super List<TypeItem>, ? super String, ? super String, Unit> filterListener;
    /**
     * Shared by the segmentify row and the last viewed products row.
     */
    private Function1<? super ProductItem, Unit> productClickListener;
    private CartProductItemAdapter.CountClickListener favoriteListener;
    private CartProductItemAdapter.ItemClickListener removeListener;
    /**
     * Passed to the kupon_yagmuru row.
     */
    private Function0<Unit> reloadAction;
    /**
     * Null until setCartData is called. While it is null the campaign row stays hidden and the
     * favor coupon view is gone.
     */
    private DataBean cartData;
    /**
     * Group keys in the order they first appear, paired with campaignGroups, which maps each key
     * to its campaigns. Both are rebuilt on every setCartData call.
     */
    private final List<String> groupNames;
    private HashMap<String, List<DataBean.CampaignListBean>> campaignGroups;
    /**
     * Product list forwarded with the first campaign to onCampaignSelected; null until one of its
     * two sources fills it.
     */
    private ArrayList<DataBean.ProductsBean> productsList;
    /**
     * Given to the campaign container holder so a campaign tap in that row reaches the caller.
     */
    private CampaignSelectListener campaignSelectListener;

    public BasketWebViewClient(ArrayList<CommonPageItem> baseItems, BasketEventListener eventListener) {
        // Throws at once on a null list, because the item count and every bind read it.
        Intrinsics.checkParameterIsNotNull(baseItems, "baseItems");
        this.baseItems = baseItems;
        this.eventListener = eventListener;
        campaignGroups = new HashMap<>();
        groupNames = new ArrayList<>();
    }

    public final void setBasketHeaderListener(BasketHeaderListener basketHeaderListener) {
        this.basketHeaderListener = basketHeaderListener;
    }

    public final BasketHeaderListener getBasketHeaderListener() {
        return basketHeaderListener;
    }

    public final void setHeaderListener(CartProductItemAdapter.GiftNoteListener headerListener) {
        this.headerListener = headerListener;
    }

    public final void setFilterListener(Function3<? super List<TypeItem>, ? super String, ? super String, Unit> filterListener) {
        this.filterListener = filterListener;
    }

    public final void setProductClickListener(Function1<? super ProductItem, Unit> productClickListener) {
        this.productClickListener = productClickListener;
    }

    public final void setFavoriteListener(CartProductItemAdapter.CountClickListener favoriteListener) {
        this.favoriteListener = favoriteListener;
    }

    /**
     * Clears the old grouping first, so a null cart or a null campaign list leaves both
     * collections empty. For example, campaigns in groups A, B, A give groupNames [A, B], with A
     * mapped to the first and third campaigns and B to the second. The cart is stored after
     * grouping, and all rows are redrawn because several row types read it.
     */
    public final void setCartData(DataBean cartData) {
        campaignGroups.clear();
        groupNames.clear();
        if (cartData != null) {
            List<DataBean.CampaignListBean> campaignList = cartData.getCampaign_list();
            if (campaignList != null) {
                // Group campaigns by their group key, remembering the order in which groups first appear
                int size = campaignList.size();
                for (int i = 0; i < size; i++) {
                    DataBean.CampaignListBean campaignModel = campaignList.get(i);
                    // A null campaign entry falls under the null key, which HashMap accepts, and
                    // the null entry is still added to that group.
                    String group = null;
                    if (campaignModel != null) {
                        group = campaignModel.getGroup();
                    }
                    List<DataBean.CampaignListBean> datas = campaignGroups.get(group);
                    if (datas == null) {
                        datas = new ArrayList<>();
                        // A key is recorded only when its group list is first created, so each key
                        // appears once in groupNames.
                        groupNames.add(group);
                    }
                    datas.add(campaignList.get(i));
                    // For an existing key this stores the same list again. For a new key it stores
                    // the fresh list.
                    campaignGroups.put(group, datas);
                }
            }
        }
        this.cartData = cartData;
        notifyDataSetChanged();
    }

    public final void setReloadAction(Function0<Unit> reloadAction) {
        this.reloadAction = reloadAction;
    }

    @Override
    public int getItemViewType(int position) {
        switch (baseItems.get(position).getType()) {
            case "cart_items":
                return 0;
            case "cart_campaigns":
                return 1;
            case "vertical":
                return 2;
            case "horizontal":
                return 3;
            case "segmentify_widget":
                return 4;
            case "last_viewed_products":
                return 5;
            case "kupon_yagmuru":
                return 6;
            case "coupon_favor":
                return 7;
            case "discount_coupon":
                return 8;
            default:
                return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
        RecyclerView.ViewHolder viewHolder;
        View v;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case 0:
                v = inflater.inflate(R.layout.item_showcase_base_recyclerview, viewGroup, false);
                // The cart-items holder reports its products through this callback. Storing them
                // lets the campaign row forward them later.
                viewHolder = new SectionViewHolder(v, new Function1<ArrayList<DataBean.ProductsBean>, Unit>() {
                    @Override
                    public Unit invoke(ArrayList<DataBean.ProductsBean> products) {
                        Intrinsics.checkParameterIsNotNull(products, "it");
                        productsList = products;
                        return Unit.INSTANCE;
                    }
                });
                break;
            case 1:
                v = inflater.inflate(R.layout.item_campaign_container_recyclerview, viewGroup, false);
                viewHolder = new CampaignContainerViewHolder(v);
                break;
            case 2:
                v = inflater.inflate(R.layout.item_showcase_base_recyclerview, viewGroup, false);
                viewHolder = new ShowcaseViewHolder(v);
                break;
            case 3:
                v = inflater.inflate(R.layout.item_basket_viewpager, viewGroup, false);
                viewHolder = new ViewPagerViewHolder(v);
                break;
            case 4:
                v = inflater.inflate(R.layout.item_showcase_base_recyclerview, viewGroup, false);
                viewHolder = new SegmentifyViewHolder(v);
                break;
            case 5:
                v = inflater.inflate(R.layout.item_showcase_base_recyclerview, viewGroup, false);
                viewHolder = new LastViewedViewHolder(v);
                break;
            case 6:
                v = inflater.inflate(R.layout.item_kupon_yagmuru, viewGroup, false);
                viewHolder = new KuponYagmuruViewHolder(v);
                break;
            case 7:
                v = inflater.inflate(R.layout.item_favor_coupon, viewGroup, false);
                viewHolder = new FavorCouponViewHolder(v);
                break;
            case 8:
                v = inflater.inflate(R.layout.item_discount_coupon, viewGroup, false);
                viewHolder = new DiscountCouponViewHolder(v);
                break;
            default:
                // Unknown types get a bare View with no layout inflated, so the row shows nothing.
                v = new View(viewGroup.getContext());
                viewHolder = new EmptyViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Rewrites the header flag in the model itself: it stays true only if it was true and a
        // header exists. For example, a null header with the flag set to true turns the flag
        // false.
        baseItems.get(position).set_header_visible((baseItems.get(position).getHeader() != null) && baseItems.get(position).is_header_visible());
        switch (holder.getItemViewType()) {
            case 0:
                SectionViewHolder vh = (SectionViewHolder) holder;
                // Each listener goes to the slot its name tells: remove icon, card tap, gift and
                // notes, personalization, marker, quantity, count tap.
                vh.bind(baseItems, holder, position, cartData, removeListener, clickListener,
                        headerListener, optionListener, secondOptionListener, quantityListener, favoriteListener);
                break;
            case 1:
                // With no cart or no campaign list the holder is hidden; a non-empty list shows it
                // again below.
                ((CampaignContainerViewHolder) holder).getContainer().setVisibility(View.GONE);
                if (cartData != null) {
                    List<DataBean.CampaignListBean> campaignList = cartData.getCampaign_list();
                    if (campaignList != null) {
                        DataBean.CampaignListBean campaignListBean;
                        if (!campaignList.isEmpty()) {
                            campaignListBean = campaignList.get(0);
                            // Fires on every bind of this row while the first campaign, the
                            // product list and the listener are all non-null. A null first entry
                            // skips the event, even when later entries exist.
                            if (campaignListBean != null && productsList != null && eventListener != null) {
                                eventListener.onCampaignSelected(campaignListBean, productsList);
                            }
                        }
                        CampaignContainerViewHolder cl = (CampaignContainerViewHolder) holder;
                        // An empty campaign list keeps the row gone.
                        if (!campaignList.isEmpty()) {
                            cl.getContainer().setVisibility(View.VISIBLE);
                        } else {
                            cl.getContainer().setVisibility(View.GONE);
                        }

                        CommonPageItem commonPageItem = baseItems.get(position);
                        Intrinsics.checkExpressionValueIsNotNull(commonPageItem, "baseItems[position]");
                        // Gets the whole campaign list, not the grouped map built in setCartData.
                        cl.bind(commonPageItem, cl, campaignList, campaignSelectListener);
                    }
                }
                break;
            case 2:
                ShowcaseViewHolder sh = (ShowcaseViewHolder) holder;
                sh.bind(baseItems, holder, position, filterListener);
                break;
            case 3:
                ViewPagerViewHolder vh1 = (ViewPagerViewHolder) holder;
                vh1.bind(baseItems, holder, position, filterListener);
                break;
            case 4:
                SegmentifyViewHolder sv = (SegmentifyViewHolder) holder;
                sv.bind(baseItems, holder, position, productClickListener);
                break;
            case 5:
                LastViewedViewHolder lastViewedViewHolder = (LastViewedViewHolder) holder;
                CommonPageItem commonPageItem = baseItems.get(position);
                Intrinsics.checkExpressionValueIsNotNull(commonPageItem, "baseItems[position]");
                lastViewedViewHolder.bind(commonPageItem, productClickListener);
                break;
            case 6:
                KuponYagmuruViewHolder kuponYagmuruViewHolder = (KuponYagmuruViewHolder) holder;
                kuponYagmuruViewHolder.bind(reloadAction);
                break;
            case 7:
                FavorCouponViewHolder couponViewHolder = (FavorCouponViewHolder) holder;
                // Comparing with true treats a null cart or a null flag as inactive, so the coupon
                // view is gone in both cases.
                if (Intrinsics.areEqual((cartData != null) ? cartData.is_favor_coupon_active() : null, true)) {
                    ViewExtensionsKt.show(couponViewHolder.getCouponView());
                } else {
                    ViewExtensionsKt.gone(couponViewHolder.getCouponView());
                }

                CommonPageItem commonPageItem1 = baseItems.get(position);
                Intrinsics.checkExpressionValueIsNotNull(commonPageItem1, "baseItems[position]");
                couponViewHolder.bind(commonPageItem1, couponViewHolder, cartData);

                // Replaced on every bind. The lambda reads cartData when clicked, so a cart set
                // after binding is the one passed to onHeaderClick.
                couponViewHolder.getCouponView().setOnClickListener(v -> {
                    if (basketHeaderListener != null)
                        basketHeaderListener.onHeaderClick(cartData);
                });
                break;
            case 8:
                DiscountCouponViewHolder couponHolder = (DiscountCouponViewHolder) holder;
                // The row's header text goes in as the message. It may be null, since nothing here
                // checks it.
                couponHolder.bind(messageListener, baseItems.get(position).getHeader());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return baseItems.size();
    }

    /**
     * Returns the live list. Callers that change it must notify the adapter themselves.
     */
    public final ArrayList<CommonPageItem> getBaseItems() {
        return baseItems;
    }

    public final DataBean getCartData() {
        return cartData;
    }

    /**
     * Lets callers supply the product list directly, instead of waiting for the cart-items holder
     * to report it.
     */
    public final void setProductsList(ArrayList<DataBean.ProductsBean> productsList) {
        this.productsList = productsList;
    }

    public final void setCampaignSelectListener(CampaignSelectListener campaignSelectListener) {
        this.campaignSelectListener = campaignSelectListener;
    }

    public final void setSecondOptionListener(CartProductItemAdapter.MarkerListener secondOptionListener) {
        this.secondOptionListener = secondOptionListener;
    }

    public final void setOptionListener(CartProductItemAdapter.PersonalizationListener optionListener) {
        this.optionListener = optionListener;
    }

    public final void setClickListener(CartProductItemAdapter.ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setMessageListener(Function1<? super String, Unit> message) {
        messageListener = message;
    }

    public final void setRemoveListener(CartProductItemAdapter.ItemClickListener cartProductRemoveListener) {
        this.removeListener = cartProductRemoveListener;
    }

    public final void setQuantityListener(CartProductItemAdapter.QuantityChangeListener cartProductQuantityListener) {
        this.quantityListener = cartProductQuantityListener;
    }

    /**
     * Receives the current cart, possibly null, when the favor coupon view is tapped.
     */
    public interface BasketHeaderListener {
        void onHeaderClick(DataBean model);
    }

    /**
     * Receives the single campaign the user picked, in the campaign container row.
     */
    public interface CampaignSelectListener {
        void onCampaignClick(DataBean.CampaignListBean campaign);
    }

    /**
     * Receives the first campaign and the product list each time the campaign row binds with both
     * available.
     */
    public interface BasketEventListener {
        void onCampaignSelected(DataBean.CampaignListBean firstCampaign, ArrayList<DataBean.ProductsBean> productsList);
    }
}
