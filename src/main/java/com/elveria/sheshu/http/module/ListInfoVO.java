package com.elveria.sheshu.http.module;

import java.io.Serializable;
import java.util.List;

/**
 * A list nested in a model together with its full count, e.g. a group's articles
 * ({"total": 12, "data": [ ...first ones... ]}): data may hold only the first entries.
 */
public class ListInfoVO<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private int total;
    private List<T> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
