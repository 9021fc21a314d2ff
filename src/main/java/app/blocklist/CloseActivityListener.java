/*
 * Click listener that closes the contact picker screen by finishing its activity; it sets no
 * result.
 */
package app.blocklist;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.block.SelectContactActivity;

public final class CloseActivityListener implements View.OnClickListener {

    public final SelectContactActivity activity;

    public CloseActivityListener(SelectContactActivity selectContactActivity) {
        this.activity = selectContactActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
