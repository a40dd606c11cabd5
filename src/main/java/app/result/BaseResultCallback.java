/*
 * Callback that receives a BaseResult, which may be null.
 */
package app.result;

import androidx.annotation.Nullable;

import com.cc.jzlibrary.BaseResult;

public interface BaseResultCallback {
    void onBaseResult(@Nullable BaseResult result);
}
