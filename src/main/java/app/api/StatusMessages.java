/*
 * Shares one reassignable static status string, initially "Success".
 */
package app.api;

/**
 * 基本的状态消息
 */
public class StatusMessages {

    public static String success = "Success";
}
