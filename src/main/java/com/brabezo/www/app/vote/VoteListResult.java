/*
 * List result typed to Vote entries.
 */
package com.brabezo.www.app.vote;

import com.cc.jzlibrary.BaseListResult;

public class VoteListResult extends BaseListResult<Vote> {
}
