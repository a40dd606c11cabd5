/*
 * Screen where the user rates and reviews each item of one order. It reads the order id from the
 * intent and asks EvaluatePresenter to load the order. The presenter answers through
 * onOrderLoaded, which builds one OrderEditForm per ordered item and hands them to
 * EvaluateListAdapter. The post button copies the forms and starts the presenter's one-by-one
 * submission while a wait dialog shows. The presenter ends the run through onEnabledChanged, which
 * closes the screen only when every comment succeeded. Cancelling the dialog stops the remaining
 * submissions.
 */
package com.brabezo.www.app.mall.order.evaluate;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.TitleBar;
import app.mall.order.edit.OrderEditForm;
import app.mall.order.edit.OrderEditListener;
import app.mall.order.receive.extra.ReceiveEmpty;
import app.time.ActivityStack;
import app.time.StatusBarUtils;
import app.time.TaskManager;
import app.picker.dialog.DialogCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.details.BaseOrderDetailsActivity;
import com.brabezo.www.app.mall.order.list.Order;
import com.brabezo.www.app.mall.order.list.OrderGoods;
import com.brabezo.www.other.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import info.cc.view.PromptWaitDialog;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseActivity implements OrderEditListener {

    /**
     * Static accessors let the anonymous callbacks below reach the presenter and adapter through
     * an explicit activity reference.
     */
    public static EvaluatePresenter getPresenter(EvaluateActivity activity) {
        return activity.presenter;
    }

    public static EvaluateListAdapter getAdapter(EvaluateActivity activity) {
        return activity.adapter;
    }

    /**
     * Holds -1 when the intent carries no order id; onCreate finishes the screen in that case.
     */
    public int orderId;


    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;


    public EvaluateListAdapter adapter;

    public EvaluatePresenter presenter;


    public PromptWaitDialog waitDialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra yields -1. The screen finishes before any layout, binding or presenter
        // is set up, which is why onDestroy has to allow for a null dialog.
        orderId = getIntent().getIntExtra("orderId", -1);
        if (orderId < 0) {
            finish();
            return;
        }

        this.setContentView(R.layout.mall_order_evaluate_layout);

        ButterKnife.bind(this);

        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);

        TitleBar titleBar = new TitleBar();
        titleBar.setTitleWithIcon(this, "评价", R.drawable.mall_back);



        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Converts 9 density-independent pixels to pixels, for example 27 px at density 3.0;
            // the cast truncates any fraction.
            public int offset = (int) (getResources().getDisplayMetrics().density * 9);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the bottom edge gets the gap, so rows are spaced apart and the first row
                // keeps no top gap.
                outRect.bottom = offset;
            }
        });



        // Starts empty; rows only appear once onOrderLoaded supplies the forms.
        adapter = new EvaluateListAdapter(null);

        recyclerView.setAdapter(adapter);




        // The activity is passed as the OrderEditListener, so the presenter's results come back to
        // onOrderLoaded and onEnabledChanged here.
        presenter = new EvaluatePresenter(this);

        getLifecycle().addObserver(presenter);




        waitDialog = new PromptWaitDialog(this);
        // Cancelling the wait dialog calls the presenter's cancel, which sets the flag that makes
        // the next submission step drop the remaining forms.
        waitDialog.setCancelListener(new DialogCallback() {
            @Override
            public void onAction() {
                getPresenter(EvaluateActivity.this).cancel();
            }
        });



        // Runs last, after the adapter and dialog exist, because the answer lands in onOrderLoaded
        // and uses the adapter.
        presenter.loadOrder(orderId);
    }


    @Override
    public void onOrderLoaded(@Nullable Order order) {

        // A null order or a null goods list leaves the list empty with no message.
        if (order == null || order.getOrderGoodsArr() == null) {
            return;
        }

        // Filled on the worker thread and only read on the main thread after filling ends, so no
        // other thread touches it at the same time.
        List<OrderEditForm> items = new ArrayList<>();

        TaskManager.getInstance().runOnWorker(new Runnable() {
            @Override
            public void run() {
                for (OrderGoods goods : order.getOrderGoodsArr()) {
                    OrderEditForm form = new OrderEditForm();
                    form.setGoods(goods);
                    // Every item starts at a grade of 5, matching the full rating the adapter
                    // draws by default.
                    form.setGrade(5);
                    items.add(form);
                }
                // The adapter changes the RecyclerView, so the finished list is handed back to the
                // main thread before setNewData.
                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        getAdapter(EvaluateActivity.this).setNewData(items);
                    }
                });
            }
        });
    }

    @OnClick(R.id.postTextView)
    public void onViewClicked() {

        List<OrderEditForm> items = adapter.getData();
        if (items == null) {
            return;
        }

        // The presenter removes forms from the list it is given as it posts them, so it works on a
        // copy and the adapter's own data stays intact.
        List<OrderEditForm> items2 = new ArrayList<>(items);

        waitDialog.show();

        // Passing the list size as the count is what makes the presenter reset its run state; its
        // own recursive calls pass -1 instead.
        presenter.submitComments(orderId, items2, items2.size());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is not created when the activity was opened without an order id
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    /**
     * Called by the presenter once the submission run ends; enabled is true only when no comment
     * failed.
     */
    @Override
    public void onEnabledChanged(boolean enabled) {

        // Dismissed whatever the outcome, so after a failure the screen stays open and the dialog
        // no longer blocks it.
        waitDialog.dismiss();

        if (enabled) {
            // Also closes the order details screen below this one, if the activity stack still
            // holds it, giving it RESULT_OK first.
            BaseOrderDetailsActivity activity = (BaseOrderDetailsActivity) ActivityStack.getInstance().findActivity(BaseOrderDetailsActivity.class);
            if (activity != null) {
                activity.setResult(RESULT_OK);
                activity.finish();
            }
            this.setResult(RESULT_OK);
            // Posts a ReceiveEmpty event on the default EventBus so that any subscribers can react
            // to the finished review.
            EventBus.getDefault().post(new ReceiveEmpty());
            this.finish();
        }
    }


}
