package com.elveria.sheshu.http.module.webview;

/**
 * A web page's request to open a native page: which page (a PageType name) and its parameters.
 */
public class JumpPageVO {
    private String pageName;
    private ParamsVO params;

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public ParamsVO getParams() {
        return params;
    }

    public void setParams(ParamsVO params) {
        this.params = params;
    }
}
