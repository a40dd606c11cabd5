/*
 * Receives the loaded list, which is annotated as never null.
 */
package list;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 列表数据回调
 */
public interface ListCallback<T> {
    void onLoaded(@NonNull List<T> returns);
}
