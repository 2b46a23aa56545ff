package com.zenlelor.android.brainiac;

import android.app.Activity;
import android.view.Menu;

import com.zenlelor.android.brainiac.common.ResourceMap;

public abstract class AbstractMenuActivity extends Activity {

    /**
     * Called before every showing with the same Menu object, so implementations must not add the
     * same items twice.
     */
    protected abstract void populateOptionsMenu(final Menu pMenu);

    /**
     * Looks up the id returned by ResourceMap.localizeResId, not stringId itself.
     */
    public String getLocalizedString(int stringId) {
        return getString(ResourceMap.localizeResId(stringId));
    }

    // Lets the subclass fill the menu each time before it is shown
    @Override
    public boolean onPrepareOptionsMenu(final Menu pMenu) {
        populateOptionsMenu(pMenu);
        // The super result decides whether the menu is displayed.
        return super.onPrepareOptionsMenu(pMenu);
    }
}
