/*
 * Concrete list-result type, so the contacts response can be parsed into ChatContacts items.
 */
package com.brabezo.www.app.partner.message;

import com.cc.jzlibrary.BaseListResult;

public class ChatContactsListResult extends BaseListResult<ChatContacts> {
}
