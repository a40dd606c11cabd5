/*
 * Shows express tracking for the code passed in the launching intent's expCode extra. onCreate
 * binds the views, attaches an empty adapter and fills the labels with onExpSelected(null). It
 * then asks OrderExpLogPresenter for the tracking data, which comes back through the same
 * onExpSelected callback. That callback sets each entry's item type on a worker thread and posts
 * the finished list to the adapter on the main thread. The copy button puts the code on the
 * clipboard.
 */
package com.brabezo.www.app.mall.order.log;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.details.receive.confirm.Exp;
import com.brabezo.www.app.mall.order.details.receive.confirm.ExpContentItem;
import com.brabezo.www.other.activity.BaseActivity;

import app.mall.order.exp.ExpListener;
import app.api.ToastUtil;
import ui.TitleBar;

import app.time.StatusBarUtils;
import app.time.TaskManager;

import java.util.List;

public class OrderExpLogActivity extends BaseActivity implements ExpListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.logCodeTextView)
    public TextView logCodeTextView;
    @BindView(R.id.logTypeTextView)
    public TextView logTypeTextView;

    public ExpLogListAdapter logAdapter;
    public OrderExpLogPresenter presenter;
    public String expCode;

    @Override
    public void onExpSelected(@Nullable Exp exp) {
        logCodeTextView.setText("快递单号："+expCode);
        logTypeTextView.setText("快递公司："+(exp!=null&&exp.getContent()!=null?exp.getContent().getExpName():""));
        if (exp!=null&&exp.getContent()!=null&&exp.getContent().getList()!=null){
            final List<ExpContentItem> list=exp.getContent().getList();
            // Item types are written onto the received items in place, off the main thread. Only
            // setNewData is posted back, because the adapter and RecyclerView must be touched on
            // the main thread.
            TaskManager.getInstance().runOnWorker(new Runnable() {
                @Override
                public void run() {
                    for (int i=0;i<list.size();i++){
                        ExpContentItem item=list.get(i);
                        // The first-index check runs first, so a one-entry list gets the start
                        // style; three entries become types 0, 1 and 2.
                        if (i==0){//起始样式
                            item.setItemType(0);
                        }else if (i==list.size()-1){//结束样式
                            item.setItemType(2);
                        }else{//中间样式
                            item.setItemType(1);
                        }
                    }
                    TaskManager.getInstance().runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            logAdapter.setNewData(list);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.expCode=getIntent().getStringExtra("expCode");
        setContentView(R.layout.mall_exp_log_layout);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. The annotated fields are null until then.
        ButterKnife.bind(this);
        new StatusBarUtils().setStatusBarColor(this,R.id.titleLayoutParent);
        new TitleBar().setTitleWithIcon(this,"订单跟踪", R.drawable.mall_back);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // BRVAH treats null data as an empty list.
        logAdapter=new ExpLogListAdapter(null);
        recyclerView.setAdapter(logAdapter);

        // Shows the code and an empty company name before any response arrives. This call must
        // come after binding because it writes to the text views.
        onExpSelected(null);

        presenter=new OrderExpLogPresenter(this);
        presenter.queryExpress(expCode);
    }

    @OnClick(R.id.copyTextView)
    public void onViewClicked() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service, nothing is copied and no toast appears.
        if (cm != null) {
            ClipData data = ClipData.newPlainText("OcrText", expCode);
            cm.setPrimaryClip(data);
            ToastUtil.getInstance().show("复制成功");
        }
    }
}
