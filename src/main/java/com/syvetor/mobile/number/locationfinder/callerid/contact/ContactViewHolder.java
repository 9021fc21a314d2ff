/*
 * Holds one list row and caches its child views by id, so repeated binds skip the view-tree
 * search.
 */
package com.syvetor.mobile.number.locationfinder.callerid.contact;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ContactViewHolder extends RecyclerView.ViewHolder {

    public final SparseArray<View> views = new SparseArray<>();

    public ContactViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Casts the found view to ImageView. An id missing from the row returns null, and because null
     * is cached it is searched again on the next call.
     */
    public final ImageView findImageView(int id) {
        SparseArray<View> views = this.views;
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (ImageView) view;
    }
}
