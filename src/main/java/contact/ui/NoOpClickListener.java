/*
 * Accepts clicks and does nothing with them.
 */
package contact.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
