/*
 * Empty Serializable base for request objects, carrying no fields of its own.
 */
package com.cc.jzlibrary;

import java.io.Serializable;

/**
 * Description:请求基类
 */
public class BaseRequest implements Serializable {

    public BaseRequest() {

    }
}
