package common.framework.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets the push alias of this device, so the server can reach the user by it ("user_7"). An empty
 * alias means no user. clear() takes the alias off again; the application clears the old one
 * before it starts the next.
 */
public class TrackItem {

    private static int nextSequence = 1;

    public final String alias;
    public final Context context;
    public final int sequence;

    public TrackItem(String alias, Context context) {
        this.alias = alias == null ? "" : alias;
        this.context = context.getApplicationContext();
        this.sequence = nextSequence++;
    }

    public void start() {
        JPushInterface.setAlias(context, sequence, alias);
    }

    public void clear() {
        JPushInterface.setAlias(context, sequence, "");
    }
}
