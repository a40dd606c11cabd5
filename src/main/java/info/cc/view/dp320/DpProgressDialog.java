package info.cc.view.dp320;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import app.dialog.DensityScaler;

/**
 * ProgressDialog that reapplies DensityScaler scaling once its views are created, like the other
 * dp320 views.
 */
public class DpProgressDialog extends ProgressDialog {

    public DpProgressDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityScaler.getInstance().applyDensity(getContext());
    }
}
