/*
 * Tagged fragment holder, built from a title and a fragment, with an extra public count that
 * starts at zero and is read through getCount.
 */
package app.mall.order.receive;

import androidx.fragment.app.Fragment;

import app.ui.fragment.tagged.TaggedFragmentHolder;

public class ReceiveConfirmItem extends TaggedFragmentHolder {

    public int count;

    public ReceiveConfirmItem(String title, Fragment fragment) {
        super(title, fragment);
    }

    public int getCount() {
        return count;
    }
}
