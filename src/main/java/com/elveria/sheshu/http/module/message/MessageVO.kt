package com.elveria.sheshu.http.module.message

/**
 * These two codes must stay distinct so the two kinds can be told apart.
 */
val SHESHU_MESSAGE = 1
val CONVERSATION = 2
