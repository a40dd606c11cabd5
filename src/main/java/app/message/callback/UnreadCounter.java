/*
 * Mutable holder for an unread count, as a public field with accessors.
 */
package app.message.callback;

public class UnreadCounter {
    public int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
