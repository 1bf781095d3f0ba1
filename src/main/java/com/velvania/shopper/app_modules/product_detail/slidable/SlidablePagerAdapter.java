/*
 * Supplies the pages of a ViewPager2 product detail pager: each entry in the data model list
 * becomes one page, and the entry's type picks which fragment to build. A single SlidableArgs
 * value carries the URLs, product and filter list that the page fragments are built from, so every
 * page of one adapter sees the same product data. ViewPager2 reads getItemCount for the page count
 * and calls createFragment per position as pages are needed.
 */
package com.velvania.shopper.app_modules.product_detail.slidable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velvania.shopper.app_modules.product_comment.list.CommentListFragment;
import com.velvania.shopper.base.fragment.BasePageFragment;
import com.velvania.shopper.model.ProductItem;
import com.velvania.shopper.model.data.ProductDetailFilterItem;
import com.velvania.shopper.model.data.SlidableFragmentDataModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SlidablePagerAdapter extends FragmentStateAdapter {
    /**
     * The list is stored as passed in, and its order is the page order.
     */
    private final List<SlidableFragmentDataModel> dataModels;
    private final SlidableArgs args;

    /**
     * Throws if any of the three arguments is null.
     */
    public SlidablePagerAdapter(FragmentActivity fragmentActivity, List<SlidableFragmentDataModel> list, SlidableArgs data) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(data, "data");
        this.dataModels = list;
        this.args = data;
    }

    /**
     * Builds a new fragment for the page at position, which must be a valid index into the data
     * model list or get throws. The two URL pages share UrlContentFragment and differ only in the
     * URL and the boolean passed with it. The comment and installment pages both receive the
     * product item, and the all-features page receives the filter list. Any type outside these
     * five reaches default and throws NoWhenBranchMatchedException.
     */
    @Override
    public Fragment createFragment(int position) {
        BasePageFragment fragment;
        
        switch (this.dataModels.get(position).getType()) {
            case allFeatures:
                fragment = AllFeaturesFragment.Companion.newInstance(this.args.getFilterList());
                break;
            case commentList:
                fragment = CommentListFragment.Companion.newInstance(this.args.getProductItem());
                break;
            case technicalDescription:
                fragment = UrlContentFragment.Companion.newInstance(this.args.getDocumentInfoUrl(), false);
                break;
            case installmentList:
                fragment = InstallmentListFragment.Companion.newInstance(this.args.getProductItem());
                break;
            case description:
                fragment = UrlContentFragment.Companion.newInstance(this.args.getDetailUrl(), true);
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return fragment;
    }

    /**
     * The page count is the data model list size, so an empty list shows no pages.
     */
    @Override
    public int getItemCount() {
        return this.dataModels.size();
    }

    /**
     * Immutable value holding the inputs shared by all pages. equals, hashCode and toString cover
     * all five fields, including productId, which has no getter.
     */
    public static final class SlidableArgs {
        private final String productId;
        private final String detailUrl;
        private final String documentInfoUrl;
        private final ProductItem productItem;
        private final List<ProductDetailFilterItem> filterList;

        /**
         * Every argument must be non-null; a null one throws before any field is set.
         */
        public SlidableArgs(String productId, String detailUrl, String documentInfoUrl, ProductItem productItem, List<ProductDetailFilterItem> filterList) {
            Intrinsics.checkNotNullParameter(productId, "productId");
            Intrinsics.checkNotNullParameter(detailUrl, "detailUrl");
            Intrinsics.checkNotNullParameter(documentInfoUrl, "documentInfoUrl");
            Intrinsics.checkNotNullParameter(productItem, "productItem");
            Intrinsics.checkNotNullParameter(filterList, "filterList");
            this.productId = productId;
            this.detailUrl = detailUrl;
            this.documentInfoUrl = documentInfoUrl;
            this.productItem = productItem;
            this.filterList = filterList;
        }

        public final String getDetailUrl() {
            return this.detailUrl;
        }

        public final String getDocumentInfoUrl() {
            return this.documentInfoUrl;
        }

        public final List<ProductDetailFilterItem> getFilterList() {
            return this.filterList;
        }

        public final ProductItem getProductItem() {
            return this.productItem;
        }

        /**
         * Returns true for the same reference. Otherwise the other object must be a SlidableArgs
         * whose five fields are each equal by equals, with null equal to null; anything else
         * returns false.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SlidableArgs) {
                    SlidableArgs that = (SlidableArgs) other;
                    if (!Intrinsics.areEqual(this.productId, that.productId) || !Intrinsics.areEqual(this.detailUrl, that.detailUrl) || !Intrinsics.areEqual(this.documentInfoUrl, that.documentInfoUrl) || !Intrinsics.areEqual(this.productItem, that.productItem) || !Intrinsics.areEqual(this.filterList, that.filterList)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        /**
         * Combines the five field hashes in declaration order with multiplier 31, counting a null
         * field as 0. With field hashes a to e the result is (((a*31+b)*31+c)*31+d)*31+e, and
         * overflow wraps as int. For example, hashes 1, 0, 0, 0, 0 give 31^4 = 923521.
         */
        @Override
        public int hashCode() {
            String productId = this.productId;
            int filterListHash = 0;
            int hashCode = (productId != null ? productId.hashCode() : 0) * 31;
            String detailUrl = this.detailUrl;
            int hashCode2 = (hashCode + (detailUrl != null ? detailUrl.hashCode() : 0)) * 31;
            String documentInfoUrl = this.documentInfoUrl;
            int hashCode3 = (hashCode2 + (documentInfoUrl != null ? documentInfoUrl.hashCode() : 0)) * 31;
            ProductItem productItem = this.productItem;
            int hashCode4 = (hashCode3 + (productItem != null ? productItem.hashCode() : 0)) * 31;
            List<ProductDetailFilterItem> filterList = this.filterList;
            if (filterList != null) {
                filterListHash = filterList.hashCode();
            }
            return hashCode4 + filterListHash;
        }

        @Override
        public String toString() {
            return "Data(productId=" + this.productId + ", detailUrl=" + this.detailUrl + ", documentInfoUrl=" + this.documentInfoUrl + ", productItem=" + this.productItem + ", filterList=" + this.filterList + ")";
        }
    }
}
