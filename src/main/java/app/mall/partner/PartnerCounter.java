/*
 * Mutable int counter that reads zero until setCount or a direct field write changes it.
 */
package app.mall.partner;

public class PartnerCounter {

    public int count;

    public int getCount() {
        return this.count;
    }

    public void setCount(final int value) {
        this.count = value;
    }
}
