// Stand-in for SwipeBackLayout's SwipeBackActivity (not served here): the AppCompatActivity root of the app's activities; the code calls none of its swipe members, so none are offered.
package me.imid.swipebacklayout.lib.app;

import androidx.appcompat.app.AppCompatActivity;

public class SwipeBackActivity extends AppCompatActivity {
}
