/*
 * Concrete list result that binds the item type to Feedback, so it can be passed as a Class for
 * parsing.
 */
package com.brabezo.www.app.feedback.list;

import app.feedback.Feedback;

import com.cc.jzlibrary.BaseListResult;

public class FeedbackListResult extends BaseListResult<Feedback> {

}
