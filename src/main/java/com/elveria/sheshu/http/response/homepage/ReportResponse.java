package com.elveria.sheshu.http.response.homepage;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.homepage.ReportVO;
import java.util.List;

/**
 * The report reasons of one module (also the reply to sending a report).
 */
public class ReportResponse extends HttpData<List<ReportVO>> {
}
