/*
 * Binds HttpData's type parameter to a list of PlayerListVo and declares no members.
 */
package com.elveria.sheshu.http.response.arg;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.arg.PlayerListVo;

import java.util.List;

public class ArgPlayerResponse extends HttpData<List<PlayerListVo>> {

}
