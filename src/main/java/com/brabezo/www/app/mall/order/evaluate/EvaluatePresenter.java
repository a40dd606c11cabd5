/*
 * Talks to the server for the review screen. loadOrder fetches one order and passes it to the
 * view's onOrderLoaded. submitComments posts one comment per OrderEditForm, removing forms from
 * the given list and calling itself from each response until the list is empty. Across one run,
 * message keeps the last failure text, finished drops to false on any failure, and isDestroy lets
 * cancel stop the chain. When the list runs out, the view gets onEnabledChanged with finished; a
 * cancelled run never calls it.
 */
package com.brabezo.www.app.mall.order.evaluate;

import app.api.ApiClient;
import app.api.SharedFile;
import app.api.ToastUtil;
import list.ListItem;
import app.navigation.ApiUrls;
import app.mall.order.edit.OrderEditForm;
import app.mall.order.edit.OrderEditListener;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.mall.order.list.Order;
import com.brabezo.www.app.mall.order.pay.OrderRequest;
import com.brabezo.www.app.mall.order.pay.OrderResult;
import com.brabezo.www.app.video.brief.CommentRequest;

import java.util.ArrayList;
import java.util.List;

public class EvaluatePresenter extends BasePresenter {

    /**
     * The screen to report to; every callback checks it for null before use.
     */
    public OrderEditListener view;


    public EvaluatePresenter(OrderEditListener view) {
        this.view = view;
        init();
    }

    /**
     * A failed load returns false and never calls the view, so the screen then stays empty.
     */
    public void loadOrder(int orderId) {
        OrderRequest request = new OrderRequest();
        request.setOrderId(orderId);
        post(ApiUrls.orderViewUrl, request, OrderResult.class, new ApiClient.ResultListener<OrderResult>() {
            @Override
            public void onSuccess(String method, OrderResult data) {
                Order order = data.getItem();
                if (view != null) {
                    view.onOrderLoaded(order);
                }
            }

            @Override
            public boolean onFailure(String method, BaseResult data) {
                return false;
            }
        });
    }

    /**
     * Holds the failure message of the latest failed comment in the current run, or null when none
     * failed.
     */
    public String message;

    /**
     * Starts each run as true and drops to false on the first failure; it is what the view
     * receives when the run ends.
     */
    public boolean finished;

    // Posts the comments one at a time; a count equal to the list size starts a new run.
    public void submitComments(int orderId, List<OrderEditForm> items, int count) {

        // Only the first call of a run matches. The recursive calls pass -1, which no list size
        // can equal, so the reset happens once. For example, three forms start with count 3, and
        // the next calls pass -1 with two, one and zero forms left.
        if (count == items.size()) {
            message = null;
            isDestroy = false;
            finished = true;
        }

        // After cancel, the next step empties the remaining forms and returns without a toast and
        // without calling the view.
        if (isDestroy) {
            items.clear();
            return;
        }


        if (items.size() > 0) {
            // Taking the form off the front drives the run forward; each response handles whatever
            // is left.
            OrderEditForm item = items.remove(0);
            CommentRequest request = new CommentRequest();
            request.setContent(item.getContent());
            request.setGrade(item.getGrade());
            request.setInfoId(orderId);
            // Falls back to 0 when the form has no goods attached.
            request.setOrderGoodsId(item.getGoods() != null ? item.getGoods().getOrderGoodsId() : 0);
            request.setType("2");
            List<SharedFile> files = null;
            // A form whose picker was never bound has no selection list, and its request is then
            // sent with null pictures.
            if (item.getSelectedItems() != null) {
                files = new ArrayList<>();
                for (ListItem item2 : item.getSelectedItems()) {
                    SharedFile file = new SharedFile();
                    file.setUri(item2.getUri());
                    file.setName(item2.getName());
                    files.add(file);
                }
            }
            request.setPics(files);
            post(ApiUrls.commentAddUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
                @Override
                public void onSuccess(String method, BaseResult data) {
                    // Success and failure both move on to the next form, so one failure does not
                    // stop the rest being posted.
                    submitComments(orderId, items, -1);
                }

                @Override
                public boolean onFailure(String method, BaseResult data) {
                    // A later failure overwrites an earlier message, so only the last failure text
                    // is shown at the end.
                    message = data.getMsg();
                    finished = false;
                    submitComments(orderId, items, -1);
                    // Returns true here, whereas loadOrder's failure handler returns false.
                    return true;
                }
            });
        } else {
            // An empty list ends the run. With an empty list at the start, the run ends at once
            // and the view gets true.
            if (message != null) {
                ToastUtil.getInstance().show(message);
            }
            if (view != null) {
                view.onEnabledChanged(finished);
            }
        }
    }

    /**
     * Sets the flag after the base cancel; any submitComments step that still runs will see it and
     * stop.
     */
    @Override
    public void cancel() {
        super.cancel();
        isDestroy = true;
    }

    /**
     * Cleared again at the start of every run, so one cancel does not block a later submission.
     */
    public boolean isDestroy;

}
