package com.mellavex.caralarmapp;

import android.content.Intent;
import android.view.View;

class HelpClickListener implements View.OnClickListener {
    private final Act_Settings settings;

    HelpClickListener(Act_Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(settings.activity, Dlg_HelpViewer.class);
        // A blank line separates the help from the footer, and single newlines separate the footer
        // lines.
        i.putExtra("data",
                settings.getString(R.string.help_settings) + "\n\n"
                        + settings.getString(R.string.copy_right_rastaak)
                        + "\n" + settings.getString(R.string.rastak_tel) + "\n"
                        + settings.getString(R.string.rastak_site));

        settings.startActivity(i);
    }
}
