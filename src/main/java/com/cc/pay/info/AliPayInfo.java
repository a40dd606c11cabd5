/*
 * Empty payment info type with no fields or behavior.
 */
package com.cc.pay.info;

public class AliPayInfo {

}
