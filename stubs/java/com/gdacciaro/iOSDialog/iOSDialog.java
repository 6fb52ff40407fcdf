// Stand-in for the iOSDialog class iOSDialog: shows an android.app.AlertDialog with the builder's
// title, message and two buttons, each calling its listener with this dialog.
package com.gdacciaro.iOSDialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class iOSDialog {
    private final AlertDialog dialog;

    iOSDialog(iOSDialogBuilder builder) {
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMessage(builder.subtitle)
                .setCancelable(builder.cancelable)
                .setPositiveButton(builder.positiveLabel, clickTo(builder.positiveListener))
                .setNegativeButton(builder.negativeLabel, clickTo(builder.negativeListener))
                .create();
    }

    private DialogInterface.OnClickListener clickTo(final iOSDialogClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (listener != null) {
                    listener.onClick(iOSDialog.this);
                }
            }
        };
    }

    public void show() {
        dialog.show();
    }
}
