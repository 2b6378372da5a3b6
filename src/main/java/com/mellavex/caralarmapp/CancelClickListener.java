/*
 * Closes the send-key dialog when cancel is tapped, without sending or storing anything.
 */
package com.mellavex.caralarmapp;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    private final Dialog_SendExchangeKey dialog;

    CancelClickListener(Dialog_SendExchangeKey dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.finish();
    }
}
