/*
 * Forwards radio group selection changes to the edge lighting activity.
 */
package app.preview;

import android.widget.RadioGroup;

import com.syvetor.mobile.number.locationfinder.callerid.theme.EditEdgeLightingActi;

public final class EditEdgeLightingCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final EditEdgeLightingActi activity;
    
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Passes on the checked button's id unchanged; the RadioGroup API gives -1 when the
        // selection is cleared.
        this.activity.onHoleSettingChecked(i);
    }
    
    public EditEdgeLightingCheckListener(EditEdgeLightingActi activity) {
        this.activity = activity;
    }
}
