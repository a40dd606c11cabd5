/*
 * Holds each server endpoint as a mutable static String, one field per API path, all built from a
 * shared baseUrl prefix. The concatenation happens once, when the class initializes. To switch
 * servers, replaceBaseUrl walks the class's own fields by reflection and rewrites the old prefix
 * inside each stored URL. The fields must stay static and non-final for that rewrite to reach
 * them.
 */
package app.navigation;

import java.lang.reflect.Field;

/**
 * 该类为应用的接口引导类
 * 类内容规定：static String 变量，值均为url地址
 * 项目中不要保存任何URL，都从这里获取url地址
 **/
public class ApiUrls {

    // 基础所有的api前缀，发版前请一定检查！！！！！
    public static String baseUrl            = "https://www.app.example";

    /**
     * Each string below is computed when ApiUrls first initializes, so it keeps whatever baseUrl
     * held at that moment. A later plain assignment to baseUrl changes none of them, which is why
     * replaceBaseUrl rewrites them one by one.
     */
    public static String withdrawUrl             =  baseUrl + "/api/partner_wallet/withdraw/";  // 提现申请
    public static String bindWeixinUrl           =  baseUrl + "/api/partner/bindweixin/";  // 绑定微信
    public static String refundListUrl           =  baseUrl + "/api/order/refund_list/";  // 退货记录详情
    public static String refundLogisticsUrl      =  baseUrl + "/api/order/refund_logistics/";  // 退货物流
    public static String orderGoodsViewUrl       =  baseUrl + "/api/order/goodsview/";  // 订单的商品详情
    public static String refundAddUrl            =  baseUrl + "/api/order/refund_add/";  // 申请退货
    public static String cancelOrderUrl          =  baseUrl + "/api/order/cancel/";  // 取消发货
    public static String partnerSendUrl          =  baseUrl + "/api/chat/partner_send/";  // 服务商回复消息
    public static String partnerHistoryUrl       =  baseUrl + "/api/chat/partner_history/";  // 服务商会话记录
    public static String partnerSetReadUrl       =  baseUrl + "/api/chat/partner_set_read/";  // 服务商已读消息
    public static String partnerContactsUrl      =  baseUrl + "/api/chat/partner_contacts/";  // 服务商会话列表
    public static String partnerMyUrl            =  baseUrl + "/api/partner/my/";  // 服务商个人中心
    public static String goodsCategoryUrl        =  baseUrl + "/api/goods/category/";  // 商品分类列表
    public static String videoSetVerifyUrl       =  baseUrl + "/api/video/set_verify/";  // 标记视频完成验证
    public static String videoViewVerifyUrl      =  baseUrl + "/api/video/view_verify/";  // 单个视频验证代码
    public static String chatSetReadUrl          =  baseUrl + "/api/chat/set_read/";  // 已读设置
    public static String videoAttrUrl            =  baseUrl + "/api/video/attr/";  // 视频参数
    public static String chatContactsUrl         =  baseUrl + "/api/chat/contacts/";  // 会话列表
    public static String chatSendUrl             =  baseUrl + "/api/chat/send/";  // 发送各种消息
    public static String chatHistoryUrl          =  baseUrl + "/api/chat/history/";  // 会话历史记录
    public static String orderReceiptUrl         =  baseUrl + "/api/order/receipt/";  // 订单签收
    public static String expViewUrl              =  baseUrl + "/api/exp/view/";  // 物流详情
    public static String orderListsUrl           =  baseUrl + "/api/order/lists/";  // 订单列表
    public static String orderViewUrl            =  baseUrl + "/api/order/view/";  // 订单详情
    public static String cartBookingUrl          =  baseUrl + "/api/cart/booking/";  // 购物车结算
    public static String addrDelUrl              =  baseUrl + "/api/addr/del/";  // 删除收货地址
    public static String addrListsUrl            =  baseUrl + "/api/addr/lists/";  // 收货地址列表
    public static String addrEditUrl             =  baseUrl + "/api/addr/edit/";  // 编辑收货地址
    public static String addrAddUrl              =  baseUrl + "/api/addr/add/";  // 添加收货地址
    public static String cartDelUrl              =  baseUrl + "/api/cart/del/";  // 删除购物车数据
    public static String cartOptionUrl           =  baseUrl + "/api/cart/option/";  // 修改购物车数据
    public static String cartListsUrl            =  baseUrl + "/api/cart/lists/";  // 购物车列表
    public static String partnerViewUrl          =  baseUrl + "/api/partner/view/";  // 服务商信息
    public static String goodsViewUrl            =  baseUrl + "/api/goods/view/";  // 商品详情
    public static String goodsListsUrl           =  baseUrl + "/api/goods/lists/";  // 商品列表
    public static String sendSmsUrl              =  baseUrl + "/api/user/sendsms/";  // 发送短信
    public static String loginUrl                =  baseUrl + "/api/user/login/";  // 登陆接口
    public static String userEditUrl             =  baseUrl + "/api/user/edit/";  // 用户基础信息设置接口
    public static String areaListsUrl            =  baseUrl + "/api/area/lists/";  // 地区列表
    public static String uploadTokenUrl          =  baseUrl + "/api/user/uptoken/";  // 上传Token
    public static String scanQrUrl               =  baseUrl + "/api/scan/qr/";  // 扫二维码接口
    public static String editPhoneUrl            =  baseUrl + "/api/user/editphone/";  // 修改手机号接口
    public static String helpListsUrl            =  baseUrl + "/api/help/lists/";  // 帮助列表
    public static String helpViewUrl             =  baseUrl + "/api/help/view/";
    public static String feedbackListsUrl        =  baseUrl + "/api/feedback/lists/";
    public static String feedbackAddUrl          =  baseUrl + "/api/feedback/add/";
    public static String videoAddUrl             =  baseUrl + "/api/video/add/";  // 添加视频
    public static String videoRefreshAuthUrl     =  baseUrl + "/api/video/refreshUploadAuth/";  // 刷新视频凭证
    public static String videoListsUrl           =  baseUrl + "/api/video/lists/";  // 视频列表
    public static String videoViewUrl            =  baseUrl + "/api/video/view/";  // 视频信息
    public static String commentAddUrl           =  baseUrl + "/api/comment/add/";  // 添加评论
    public static String commentListsUrl         =  baseUrl + "/api/comment/lists/";  // 评论列表功能
    public static String userMetaUrl             =  baseUrl + "/api/user/meta/";  // 用户额外数据处理
    public static String userInfoUrl             =  baseUrl + "/api/user/info/";  // 用户信息
    public static String keywordListsUrl         =  baseUrl + "/api/keyword/lists/";  // 标签列表
    public static String vipConfigUrl            =  baseUrl + "/api/vip/config/";  // VIP配置列表
    public static String vipUpgradeUrl           =  baseUrl + "/api/vip/upgrade/";
    public static String walletRechargeUrl       =  baseUrl + "/api/wallet/recharge/";  // 充值配置列表
    public static String walletConfigUrl         =  baseUrl + "/api/wallet/config/";  // 钱包配置选项
    public static String systemConfigUrl         =  baseUrl + "/api/config/system/";  // 系统配置项
    public static String userFansUrl             =  baseUrl + "/api/user/fans/";  // 用户粉丝
    public static String userMetaListsUrl        =  baseUrl + "/api/user/meta_lists/";  // 用户粉丝列表
    public static String hotViewUrl              =  baseUrl + "/api/hot/view/";  // 活动详情标签
    public static String walletListsUrl          =  baseUrl + "/api/wallet/lists/";  // 学币记录
    public static String appUpdateUrl            =  baseUrl + "/api/app/update/";  // 应用升级接口
    public static String voteListsUrl            =  baseUrl + "/api/vote/lists/";  // 投票标签列表
    public static String videoCategoryUrl        =  baseUrl + "/api/video/category/";  // 视频频道列表
    public static String videoPayUrl             =  baseUrl + "/api/video/pay/";  // 视频付费功能
    public static String videoPvUrl              =  baseUrl + "/api/video/pv/";  // 视频浏览统计
    public static String actorViewUrl            =  baseUrl + "/api/actor/view/";  // 演职信息
    public static String voteViewUrl             =  baseUrl + "/api/vote/view/";  // 活动详情
    public static String voteUserUrl             =  baseUrl + "/api/vote/user/";  // 活动列表
    public static String videoDelUrl             =  baseUrl + "/api/video/del/";  // 删除视频
    public static String videoEditUrl            =  baseUrl + "/api/video/edit/";  // 编辑视频
    public static String ticketListsUrl          =  baseUrl + "/api/ticket/lists/";  // 如果使用反射获取类变量需要将其设置为非final的


    //替换官网路径的全局方法，需要更换路径时只把路径字符串扔进去就行。
    public static void replaceBaseUrl(String host){
        // Keep the old prefix before overwriting baseUrl, because it is the substring searched for
        // in every other field. Repeated calls chain: the second call searches for the host that
        // the first call installed.
        String baseUrlReplace = baseUrl;
        baseUrl = host;
        // getDeclaredFields also returns baseUrl itself. That field already holds the new host, so
        // it is skipped.
        for (Field field:ApiUrls.class.getDeclaredFields()){
            // A failure on a single field is swallowed, so the remaining fields are still
            // processed. Examples are reading a non-static field with a null receiver or writing
            // to a final one.
            try {
                // get(null) reads the static value. String.valueOf turns a null field into the
                // text null instead of throwing.
                String url = String.valueOf(field.get(null));
                // A field whose value lacks the old prefix is left unchanged.
                if (!"baseUrl".equals(field.getName()) && url.contains(baseUrlReplace)){
                    url = url.replace(baseUrlReplace,baseUrl);
                    // Writes the new string back into the static field. This only succeeds because
                    // the field is non-final; on a final field the set throws and the catch skips
                    // it.
                    field.set(null,url);
                }
            } catch (Throwable ignore) {
            }
        }
    }
}
