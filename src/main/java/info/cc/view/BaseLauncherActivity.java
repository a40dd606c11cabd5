package info.cc.view;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the launch screen. Unlike the other screens it does not take the dp320 density scaling
 * or the swipe-back frame.
 */
public class BaseLauncherActivity extends AppCompatActivity {
}
