/*
 * Checks the help screen's topic search and topic pages for a logged-in user. The list loads three
 * topics, and a search sent with enter narrows it to one. A row tap opens HtmlActivity with that
 * topic's HTML, and emptying the search brings all three topics back.
 */
package com.brabezo.www.app.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brabezo.app.R;
import com.brabezo.www.app.info.HtmlActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.MyScreens;
import testsupport.OrderScreens;

/** Help centre (HelpActivity, from the My tab's menu): searchable topics, a topic opens in HtmlActivity. */
@RunWith(RobolectricTestRunner.class)
public class HelpJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = MyScreens.startServer();
        AppTest.login(server, "13800000031");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aSearchNarrowsTheTopicsAndATopicOpensItsPage() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        HelpListFragment topics = (HelpListFragment) help.getSupportFragmentManager().findFragmentByTag("HelpListFragment");
        AppTest.waitFor("the topics", () -> topics.adapter.getData().size() == 3);

        EditText search = help.findViewById(R.id.searchEditText);
        search.setText("wallet");
        AppTest.pressEnter(search);
        // The query goes to the server, so the list is polled until the one match replaces the
        // three topics.
        AppTest.waitFor("the search", () -> topics.adapter.getData().size() == 1);
        assertEquals("How do I recharge my wallet?", topics.adapter.getItem(0).getTitle());

        OrderScreens.click(OrderScreens.row(topics.recyclerView, 1));
        Intent[] page = new Intent[1];
        // The started intent is captured inside the wait, since it appears only after the tap is
        // handled; the one-element array carries it out of the lambda.
        AppTest.waitFor("the page", () -> (page[0] = shadowOf(help).getNextStartedActivity()) != null);
        assertEquals(HtmlActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals("<p>Open My, tap the wallet and then Recharge.</p>", page[0].getStringExtra("EXTRA_HTML_CONTENT"));

        // Clearing the text, with no enter press, restores the full list.
        search.setText("");
        AppTest.waitFor("all topics again", () -> topics.adapter.getData().size() == 3);
    }
}
