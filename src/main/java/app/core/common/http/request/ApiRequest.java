package app.core.common.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * Base of the app's requests: the api path comes from the subclass; paged lists send page and page_size,
 * or the offset the previous page returned.
 */
public abstract class ApiRequest implements IRequestApi {

    protected int page = 1;
    protected int page_size = 20;
    protected String offset;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }
}
