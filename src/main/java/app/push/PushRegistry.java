/*
 * Process-wide singleton, created on first getInstance, that holds one IndexCallback and one
 * AccountCallback for other parts of the app. Each setter replaces the previous listener, and the
 * getters return null until something is set.
 */
package app.push;

public class PushRegistry {

    private static PushRegistry instance;

    public static PushRegistry getInstance() {
        if (instance == null) {
            instance = new PushRegistry();
        }
        return instance;
    }

    private IndexCallback indexCallback;

    public IndexCallback getIndexCallback() {
        return indexCallback;
    }

    public void setIndexCallback(IndexCallback indexCallback) {
        this.indexCallback = indexCallback;
    }

    public void setAccountCallback(AccountCallback accountCallback) {
        this.accountCallback = accountCallback;
    }

    public AccountCallback getAccountCallback() {
        return accountCallback;
    }

    private AccountCallback accountCallback;
}
