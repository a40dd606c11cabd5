package info.cc.view.dialog;

import android.content.Context;

public class RightInDialog extends FullDialog {

    /**
     * Only subclasses can create this; the context they give is passed up.
     */
    protected RightInDialog(Context context) {
        super(context);
    }
}
