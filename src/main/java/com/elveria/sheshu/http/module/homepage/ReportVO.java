package com.elveria.sheshu.http.module.homepage;

import java.io.Serializable;

/**
 * One report reason offered for articles, comments or users (from the report options list).
 */
public class ReportVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
