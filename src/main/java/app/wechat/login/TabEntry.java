/*
 * Holds one tab's title together with the Fragment shown for it; both are set in the constructor
 * and read through getters.
 */
package app.wechat.login;

import androidx.fragment.app.Fragment;

public class TabEntry {
  public String title;
  public Fragment fragment;

  public TabEntry(String title, Fragment fragment) {
    this.title = title;
    this.fragment = fragment;
  }

  public Fragment getFragment() {
    return fragment;
  }

  public String getTitle() {
    return title;
  }
}
