/*
 * Shows a partner's shop home page in a web view. onCreate binds views, styles the status bar and
 * title, creates a HomePresenter that observes this activity's lifecycle, and asks it to load the
 * partner whose id came in the intent. The presenter reports back through onPartnerItemSelected.
 * That method turns the partner content into HTML on a worker and loads it into the web view on
 * the main thread.
 */
package com.brabezo.www.app.mall.shop.home;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.navigation.RawHtmlLoader;
import app.mall.partner.list.item.PartnerItemListener;
import ui.TitleBar;
import app.time.StatusBarUtils;
import app.time.TaskManager;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.MallWebView;
import com.brabezo.www.app.mall.Partner;
import com.brabezo.www.other.activity.BaseActivity;

public class HomeActivity extends BaseActivity implements PartnerItemListener {

  @BindView(R.id.appWebView)
  public MallWebView appWebView;

  public HomePresenter presenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mall_shop_home);
    // Must follow setContentView so appWebView can be found in the inflated layout, since
    // onPartnerItemSelected uses it later.
    ButterKnife.bind(this);

    new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);
    new TitleBar().setTitleWithIcon(this, getString(R.string.mall_shop_home_title), R.drawable.mall_back);

    presenter = new HomePresenter(this);
    getLifecycle().addObserver(presenter);
    // A missing extra gives 0, and 0 is still sent to the presenter as the partner id.
    int partnerId = getIntent().getIntExtra("partnerId", 0);
    presenter.loadPartner(partnerId);
  }

  @Override
  public void onPartnerItemSelected(@Nullable Partner item) {
    // The presenter passes null when the request fails, and then the page is left unchanged.
    if(item != null) {
      // Build the page HTML off the main thread, then show it on the main thread.
      TaskManager.getInstance().runOnWorker(new Runnable() {
        @Override
        public void run() {
          String html = new RawHtmlLoader().loadBody(HomeActivity.this, item.getContent(), R.raw.shop_home);
          TaskManager.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
              appWebView.loadHtml(html);
            }
          });
        }
      });
    }
  }
}
