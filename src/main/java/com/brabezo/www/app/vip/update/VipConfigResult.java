package com.brabezo.www.app.vip.update;

import com.cc.jzlibrary.BaseListResult;

//VIP配置
public class VipConfigResult extends BaseListResult<VipConfig> {
}
