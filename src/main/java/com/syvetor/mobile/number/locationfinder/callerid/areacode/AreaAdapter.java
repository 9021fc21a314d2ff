/*
 * Binds area entries to rows of a vertical RecyclerView, each row showing an area's name and its
 * code. AreaActivity creates it with an empty list and later replaces items with a copy of each
 * loaded or filtered list, then calls notifyDataSetChanged.
 */
package com.syvetor.mobile.number.locationfinder.callerid.areacode;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.mobile.number.locationfinder.callerid.R;

import java.util.ArrayList;

import model.UpgradeContext;

public class AreaAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public ArrayList<UpgradeContext> items;

    public AreaAdapter(Activity activity, ArrayList<UpgradeContext> items) {
        this.activity = activity;
        // The constructor copies the list, so later changes to the caller's list don't change the
        // rows.
        this.items = new ArrayList<UpgradeContext>(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AreaCodeViewHolder holder = (AreaCodeViewHolder) viewHolder;
        UpgradeContext areaCode = items.get(i);

        // Null entries are skipped, and their rows are not set.
        if (areaCode != null) {
            holder.nameView.setText(areaCode.name);
            holder.codeView.setText(areaCode.code);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cell_area_code, viewGroup, false);
        return new AreaCodeViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id.
        return position;
    }

    public class AreaCodeViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView codeView;

        public AreaCodeViewHolder(View v) {
            super(v);

            nameView = (TextView) v.findViewById(R.id.tvAreaName);
            codeView = (TextView) v.findViewById(R.id.tvAreaCode);
        }
    }
}
