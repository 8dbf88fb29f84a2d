/*
 * Binds a list of LPN strings to rows in which a star marks the one equal to the default LPN. One
 * instance of each listener is shared by every row, and the listener works out the row itself, by
 * adapter position or by the LPN string kept in the star's tag.
 */
package com.talvabex.travipay.lpn;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.talvabex.travipay.R;

import java.util.List;

/**
 * Simple adapter for displaying LPNs in the LpnEditActivity
 */
public class LpnAdapter extends RecyclerView.Adapter<LpnAdapter.ViewHolder>
{
    /**
     * The list is held by reference, so the caller's list and this adapter stay in step.
     */
    private List<String> mData;
    private String mDefaultLpn;

    private View.OnClickListener mClickListener;
    private View.OnClickListener mStarClickListener;
    private View.OnLongClickListener mLongClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView vTitle;
        ImageButton vStar;

        public ViewHolder(View view)
        {
            super(view);
            vTitle = (TextView) view.findViewById(R.id.text);
            vStar = (ImageButton) view.findViewById(R.id.btn_star);
        }
    }

    public LpnAdapter(List<String> data, String defaultLpn, View.OnClickListener clickListener, View.OnClickListener starListener, View.OnLongClickListener longClickListener)
    {
        mData = data;
        mDefaultLpn = defaultLpn;
        mClickListener = clickListener;
        mStarClickListener = starListener;
        mLongClickListener = longClickListener;
        // With stable ids on, getItemId below makes an item's id equal to its position. This is
        // what lets LpnEditActivity look up a row with findViewHolderForItemId(position).
        setHasStableIds(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lpn_editor_item, parent, false);

        // Listeners are attached once per created view rather than on each bind, because the same
        // listeners serve all rows.
        itemView.setOnClickListener(mClickListener);
        itemView.setOnLongClickListener(mLongClickListener);

        itemView.findViewById(R.id.btn_star).setOnClickListener(mStarClickListener);

        // Taps on the icon container are forwarded as a long click on the item view.
        itemView.findViewById(R.id.lpn_icon_container).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                mLongClickListener.onLongClick(itemView);
            }
        });
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        String item = mData.get(position);
        holder.vTitle.setText(item);
        // The filled star is chosen by string equality with the default LPN, so a null default
        // leaves every row with the empty star.
        holder.vStar.setImageResource(item.equals(mDefaultLpn) ? R.drawable.ic_star_full_32dp : R.drawable.ic_star_32dp);
        // The star's tag carries the row's LPN, which the star click listener reads to know which
        // LPN was tapped.
        holder.vStar.setTag(item);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the position, so ids follow positions: after a deletion the items below take
        // new ids.
        return position;
    }

    @Override
    public int getItemCount()
    {
        return mData.size();
    }
}
