/*
 * Concrete list result that binds the item type to HelpTopic, for the help list's parser.
 */
package com.brabezo.www.app.help;

import app.help.HelpTopic;

import com.cc.jzlibrary.BaseListResult;

public class HelpItemResult extends BaseListResult<HelpTopic> {

}
