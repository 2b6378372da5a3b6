/*
 * Closes the help viewer when its OK button is tapped.
 */
package com.mellavex.caralarmapp;

import android.view.View;

class HelpOkListener implements View.OnClickListener {
    private final Dlg_HelpViewer viewer;

    HelpOkListener(Dlg_HelpViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onClick(View v) {
        viewer.finish();
    }
}
