/*
 * Dialog click handler that has manager reset and save the default options, then calls listener if
 * one is set. manager and context must be assigned before any click.
 */
package com.npaw.youbora.lib6.utils.youboraconfigutils;

import android.content.Context;
import android.content.DialogInterface;

class ResetClickListener implements DialogInterface.OnClickListener {

    Context context;
    YouboraConfigManager.OnYouboraOptionsResetListener listener;
    YouboraConfigManager manager;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        manager.resetOptions(context);
        if (listener != null) {
            listener.onReset();
        }
    }
}
