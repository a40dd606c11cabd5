// Stand-in for OkGo's model.Progress (com.lzy.okgo, not served here): bytes saved so far and the total (-1 if unknown).
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;
}
