/*
 * Binds HttpData's type parameter to a list of ClueListVo and declares no members.
 */
package com.elveria.sheshu.http.response.arg;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.arg.ClueListVo;

import java.util.List;

public class ArgClueResponse extends HttpData<List<ClueListVo>> {

}
