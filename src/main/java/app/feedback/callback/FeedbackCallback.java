/*
 * Single-method callback that hands back a library BaseResult.
 */
package app.feedback.callback;

import com.cc.jzlibrary.BaseResult;

public interface FeedbackCallback {
    void onResult(BaseResult result);
}
