package testsupport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabezo.app.R;
import app.ui.fragment.tagged.TaggedFragmentHolder;

import app.common.account.AccountManager;
import stubserver.StubServer;

/** Helpers for the My tab tests. */
public final class MyScreens {

    private MyScreens() {
    }

    /**
     * Starts the stand-in with nobody logged in: logs out on the account worker, after the
     * application's restore of a saved account has run there.
     */
    public static StubServer startServer() throws Exception {
        StubServer server = AppTest.startServer();
        boolean[] done = new boolean[1];
        AccountManager.getInstance().logout(() -> done[0] = true);
        AppTest.waitFor("the logout", () -> done[0]);
        return server;
    }

    /** Taps the first item of the row's right swipe menu (SwipeRecyclerView's own menu view). */
    public static void swipeMenu(RecyclerView list, int position) {
        ViewGroup menu = OrderScreens.row(list, position).findViewById(R.id.swipe_right);
        OrderScreens.click(menu.getChildAt(0));
    }

    /** The adapter's own item view inside a SwipeRecyclerView row. */
    public static View swipeRow(RecyclerView list, int position) {
        return ((ViewGroup) OrderScreens.row(list, position).findViewById(R.id.swipe_content)).getChildAt(0);
    }

    /** The title shown on a tab of an AppTabFragment. */
    public static String tabTitle(TaggedFragmentHolder tab) {
        return ((TextView) tab.getView().findViewById(R.id.titleTextView)).getText().toString();
    }

    /** Runs the main looper for a while, for answers nobody can wait on (a payment left unpaid). */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        AppTest.waitFor("a moment", () -> System.currentTimeMillis() > end);
    }
}
