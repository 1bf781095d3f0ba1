/*
 * Looks up the section's views once. On each bind it sets the title and gives the nested list a
 * new CampaignListAdapter that passes selections to the given listener.
 */
package com.velvania.shopper.app_modules.basket;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvania.aniyuzuk.R;
import com.velvania.shopper.model.CommonPageItem;
import com.velvania.shopper.model.response.GetCartResponseItem.DataBean;
import com.velvania.shopper.util.ExtensionKt;

import java.util.List;

/**
 * The cart's campaigns section: its title (the section's button text) over the campaigns to choose
 * from.
 */
public final class CampaignContainerViewHolder extends RecyclerView.ViewHolder {
    private final View container;
    private final TextView title;
    private final RecyclerView recyclerView;

    public CampaignContainerViewHolder(View v) {
        super(v);
        container = v.findViewById(R.id.container);
        title = v.findViewById(R.id.title);
        recyclerView = v.findViewById(R.id.recyclerview);
        // The list is vertical with nested scrolling off, so the outer basket list does the
        // scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));
        recyclerView.setNestedScrollingEnabled(false);
    }

    public View getContainer() {
        return container;
    }

    /**
     * Binds through the holder argument's fields rather than this instance's own.
     */
    public void bind(CommonPageItem item, CampaignContainerViewHolder holder, List<DataBean.CampaignListBean> campaignList, BasketWebViewClient.CampaignSelectListener campaignSelectListener) {
        String text = item.getButtonText() != null ? ExtensionKt.getLocaleValueWithDefault(item.getButtonText()) : null;
        holder.title.setText(text);
        // A null or empty button text hides the title rather than leaving a blank row.
        holder.title.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        // A new adapter is created on each bind, so a rebound row shows the campaign list it was
        // given.
        CampaignListAdapter adapter = new CampaignListAdapter(campaignList);
        adapter.setCampaignSelectListener(campaignSelectListener);
        holder.recyclerView.setAdapter(adapter);
    }
}
