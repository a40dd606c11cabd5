/*
 * Paging request for the popular-keyword list that adds nothing to PageRequest.
 */
package com.brabezo.www.app.video.search.input;

import com.brabezo.www.other.request.PageRequest;

public class KeywordListRequest extends PageRequest {
}
