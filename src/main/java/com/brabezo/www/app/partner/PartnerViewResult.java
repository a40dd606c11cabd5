package com.brabezo.www.app.partner;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.login.Partner;

public class PartnerViewResult extends BaseResult {

	public Partner item;


	/**
	 * Returns the single Partner carried by this result; null until item is set.
	 */
	public Partner getItem()
	{
	    return item;
	}

}
