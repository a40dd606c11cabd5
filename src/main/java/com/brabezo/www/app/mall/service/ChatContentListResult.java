/*
 * History response whose list items parse as ChatContent.
 */
package com.brabezo.www.app.mall.service;

import com.cc.jzlibrary.BaseListResult;

public class ChatContentListResult extends BaseListResult<ChatContent> {
}
