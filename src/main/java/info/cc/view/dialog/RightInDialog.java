package info.cc.view.dialog;

import android.content.Context;

public class RightInDialog extends FullDialog {

    /**
     * Only subclasses can create this, and the context passed up is null.
     */
    protected RightInDialog() {
        super((Context) null);
    }
}
