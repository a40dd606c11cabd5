/*
 * Pairs a request with the Class used to parse its paged reply into a BaseListResult of T. Both
 * fields start null and can be set through the setters or directly, since they are public.
 */
package app.data.callback;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;

public class ListRequest<T> {
    public BaseRequest request;
    public Class<BaseListResult<T>> resultType;

    public BaseRequest getRequest() {
        return request;
    }

    public void setRequest(BaseRequest request) {
        this.request = request;
    }

    public void setResultType(Class<BaseListResult<T>> resultType) {
        this.resultType = resultType;
    }

    public Class<BaseListResult<T>> getResultType() {
        return resultType;
    }
}
