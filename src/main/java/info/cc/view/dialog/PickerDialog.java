/*
 * Hosts a generic WheelView inside a bottom dialog and reports the selected element on confirm.
 * The caller supplies the wheel through setPicker, which places it in pickerLayout, and supplies
 * the listener through setListener. Confirm looks up the element at the wheel's select index in
 * its data list and passes it on. It does nothing while the listener, the wheel or the list is
 * missing, and cancel only dismisses.
 */
package info.cc.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.res.values.LayoutIds;
import app.res.drawable.ViewIds;

import app.time.ResultCallback;
import app.picker.WheelView;

public class PickerDialog<T> extends BottomInDialog {

    public ResultCallback<T> listener;
    public WheelView<T> picker;
    public LinearLayout pickerLayout;


    public PickerDialog(@NonNull Context context) {
        super(context);

        setContentView(LayoutInflater.from(context).inflate(LayoutIds.picker_dialog, null));

        findViewById(ViewIds.confirmButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (getListener() != null && getPicker() != null && getPicker().getDataList() != null) {

                    getListener().get(getPicker().getDataList().get(getPicker().getSelectIndex()));
                }
            }
        });


        findViewById(ViewIds.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        pickerLayout = findViewById(ViewIds.pickerLayout);
    }


    private ResultCallback<T> getListener() {
        return listener;
    }

    private WheelView<T> getPicker() {
        return picker;
    }

    public void setListener(ResultCallback<T> listener) {
        this.listener = listener;
    }

    public void setPicker(WheelView<T> picker) {
        this.picker = picker;
        // Clearing the layout first keeps only one wheel on screen when setPicker is called again.
        // The value -1 is MATCH_PARENT, so the wheel fills the layout.
        pickerLayout.removeAllViews();
        picker.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        pickerLayout.addView(picker);
    }

    public void selectItem(T item) {

        if (picker == null || picker.getDataList() == null)
            return;

        for(int i=0;i<picker.getDataList().size();i++) {

            T pickerItem = picker.getDataList().get(i);

            // Items are matched by reference with ==, so an equal but separate object selects
            // nothing and leaves the current selection as it is. When the same object appears
            // twice, the first index wins.
            if(pickerItem== item) {

                picker.setSelected(i);
                return;
            }

        }

    }
}
