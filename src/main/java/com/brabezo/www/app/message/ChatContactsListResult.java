/*
 * Concrete result type that the contacts fragment returns for parsing lists of ChatContacts.
 */
package com.brabezo.www.app.message;

import com.cc.jzlibrary.BaseListResult;

public class ChatContactsListResult extends BaseListResult<ChatContacts> {
}
