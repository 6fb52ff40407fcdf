// Stand-in for the iOSDialog interface iOSDialogClickListener: a button press on an iOSDialog.
package com.gdacciaro.iOSDialog;

public interface iOSDialogClickListener {
    void onClick(iOSDialog dialog);
}
