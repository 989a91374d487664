/*
 * Binds HttpData's type parameter to a single ClueInfoVo and adds nothing else.
 */
package com.elveria.sheshu.http.response.arg;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.arg.ClueInfoVo;

public class ArgClueDataResponse extends HttpData<ClueInfoVo> {

}
