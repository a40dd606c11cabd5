package common.framework.push;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets the push tags of this device ("all", "partner_7"), so the server can reach groups of
 * users. clear() takes the tags off again; the application clears the old set before it starts
 * the next.
 */
public class PushTagManager {

    private static int nextSequence = 1;

    public final Set<String> tags;
    public final Context context;
    public final int sequence;

    public PushTagManager(Set<String> tags, Context context) {
        this.tags = tags == null ? new HashSet<String>() : new HashSet<>(tags);
        this.context = context.getApplicationContext();
        this.sequence = nextSequence++;
    }

    public void start() {
        JPushInterface.setTags(context, sequence, tags);
    }

    public void clear() {
        JPushInterface.setTags(context, sequence, new HashSet<String>());
    }
}
