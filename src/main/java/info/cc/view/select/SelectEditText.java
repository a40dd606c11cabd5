/*
 * An AppCompatEditText subclass whose only constructor passes a null Context.
 */
package info.cc.view.select;

import androidx.appcompat.widget.AppCompatEditText;

public class SelectEditText extends AppCompatEditText {

    protected SelectEditText() {
        super(null);
    }
}
