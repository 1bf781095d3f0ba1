/*
 * Adapter listing cart campaigns as rows with a check box and an HTML title and description. Rows
 * whose title or description contains "href" make their text links clickable and report a
 * selection through check box changes. Other rows report through a tap on the whole row, and their
 * check box cannot be clicked. Both paths call the one CampaignSelectListener with the row's
 * campaign, so that listener has to be set before rows can be touched.
 */
package com.velvania.shopper.app_modules.basket;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvania.aniyuzuk.R;
import com.velvania.shopper.model.response.GetCartResponseItem.DataBean;
import com.velvania.shopper.util.ColorsAndBackgrounds;

import java.util.ArrayList;
import java.util.List;

public class CampaignListAdapter extends RecyclerView.Adapter<CampaignListAdapter.CampaignViewHolder> {

    /**
     * The empty initial list is replaced by the constructor's argument, which is kept by
     * reference.
     */
    private List<DataBean.CampaignListBean> campaigns = new ArrayList<>();
    private BasketWebViewClient.CampaignSelectListener campaignSelectListener = null;

    public CampaignListAdapter(List<DataBean.CampaignListBean> campaigns) {
        this.campaigns = campaigns;
    }

    @Override
    public void onBindViewHolder(CampaignViewHolder holder, final int position) {

        // Reads the description directly, so it has to be non-null. An empty one hides the
        // description view.
        if (!campaigns.get(position).getDescription().isEmpty()) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(Html.fromHtml(campaigns.get(position).getDescription()));
        } else {
            holder.description.setVisibility(View.GONE);
        }

        holder.title.setText(Html.fromHtml(campaigns.get(position).getTitle()));

        Boolean tempSelected = campaigns.get(position).getSelected();
        // A null selected flag is shown as unchecked.
        if(tempSelected == null) tempSelected = false;
        Boolean selected = tempSelected;

        // The listener of the row's earlier bind is taken off first, so showing the state does
        // not report a click.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selected);

        // A title or description holding an anchor tag with an href attribute selects the link
        // branch. The link text then needs LinkMovementMethod to respond to taps.
        if (campaigns.get(position).getDescription().contains("href") || campaigns.get(position).getTitle().contains("href")) {
            holder.title.setMovementMethod(LinkMovementMethod.getInstance());
            holder.description.setMovementMethod(LinkMovementMethod.getInstance());
            holder.checkBox.setClickable(true);
            // A row tap listener of a plain row this holder showed before is taken off.
            holder.itemView.setOnClickListener(null);
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Fires on both checking and unchecking, and reports the campaign at the
                    // position this row was bound to.
                    campaignSelectListener.onCampaignClick(campaigns.get(position));
                }
            });
        } else {
            // Here the check box only shows the selected state. The row tap below reports the
            // choice without toggling the box.
            holder.checkBox.setClickable(false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    campaignSelectListener.onCampaignClick(campaigns.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return campaigns.size();
    }

    @Override
    public CampaignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_campaign, parent, false);
        return new CampaignViewHolder(itemView);
    }

    public void setCampaignSelectListener(BasketWebViewClient.CampaignSelectListener campaignSelectListener) {
        this.campaignSelectListener = campaignSelectListener;
    }

    /**
     * Holds the check box, title and description views found once when the row is created.
     */
    public static class CampaignViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;
        private TextView title, description;

        private CampaignViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            // setButtonTintList exists only from API 21, so older devices keep the default check
            // box colors.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                checkBox.setButtonTintList(ColorsAndBackgrounds.INSTANCE.getCartCampaignCheckboxBackground());
            }
        }
    }
}
