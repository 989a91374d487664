package com.elveria.sheshu.http.model;

import java.util.List;

/** Reply whose data is a list of T. */
public class HttpListData<T> extends HttpData<List<T>> {
}
