/*
 * Shows the text from the "data" extra in a window sized from the screen, with a slide animation
 * and an OK button that closes it.
 */
package com.mellavex.caralarmapp;

import app.ui.AppConfig;
import app.ui.TextFormatter;
import app.ui.TextJustifier;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class Dlg_HelpViewer extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the enter animation for this screen and the exit animation for the screen beneath
        // it.
        this.overridePendingTransition(R.anim.push_up, R.anim.push_down_out);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_help_viewer);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // On a 1080 x 1920 screen the window becomes 972 x 1632 pixels.
        int width = (int) (metrics.widthPixels * 0.9);
        int height = (int) (metrics.heightPixels * 0.85);
        getWindow().setLayout(width, height);
        String data = "";
        Bundle extras = getIntent().getExtras();
        // Without extras the text stays empty; if the "data" key is missing, getString returns
        // null.
        if (extras != null) {
            data = extras.getString("data");
        }
        TextView lblHelpText = (TextView) findViewById(R.id.lblHelpText);
        lblHelpText.setText(TextFormatter.format(data));
        lblHelpText.setTypeface(AppConfig.getYekanTypeface(this));
        TextJustifier.justifyOnPreDraw(lblHelpText, 30);


        Button btnOk = (Button) findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new HelpOkListener(this));
        btnOk.setText(TextFormatter.format(this, R.string.ok));
        btnOk.setTypeface(AppConfig.getYekanTypeface(this));

    }
}
