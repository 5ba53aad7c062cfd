/*
 * Integer result codes and string identifiers shared across the SDK. The codes fall into bands:
 * 1000 is success, -1 to -9 and -1000 report server or local-check problems, 1001–1009 general
 * errors, 1101–1102 game state, 2001–2005 user and login, 2101–2199 payment and orders, and
 * 3001–3004 dialog closings. HYKB_SUPPORT_LOW_VERSION (237) is a version floor, not a result code.
 */
package com.m3839.sdk.common;

/**
 * @Description 一些常量
 **/
public class Constant {

    /**
     * Success is positive, so a sign check cannot tell it from positive failures such as 1001.
     * Compare against this exact value, and note that 2160 is also a success code in the whitelist
     * payment case.
     */
    public static final int HYKB_CODE_SUCCESS = 1000;
    /**
     * Shares the negative band with the local checks, even though it reports a server-side
     * problem.
     */
    public static final int HYKB_CODE_SERVER_EXCEPTION = -1;
    /**
     * Activity 为空
     */
    public static final int HYKB_CODE_ACTIVITY_IS_NULL = -1000;
    public static final int HYKB_CODE_SDK_NOT_INIT_OK = -2;
    public static final int HYKB_CODE_SDK_NOT_LOGIN = -3;
    /**
     * 商品为空
     */
    public static final int HYKB_CODE_PAY_GOOD_EMPTY = -4;
    /**
     * 商品太长
     */
    public static final int HYKB_CODE_PAY_GOOD_LENGTH_OVER = -5;
    /**
     * 支付钱数必须大于0 元
     */
    public static final int HYKB_CODE_PAY_MONEY_NEED_OVER_ZERO = -6;
    /**
     * 支付钱数必须小于50000 元
     */
    public static final int HYKB_CODE_PAY_MONEY_NEED_LESS_5W = -7;

    /**
     * cp订单空
     */
    public static final int HYKB_CODE_PAY_CP_ORDER_EMPTY = -8;
    /**
     * cp订单超长
     */
    public static final int HYKB_CODE_PAY_CP_ORDER_LENGTH_OVER = -9;

    /**
     * 未知异常
     */
    public static final int HYKB_CODE_UNKNOWN = 1001;

    /**
     * From here to 1009 are the general errors. Each is one above the last, starting after the
     * success code.
     */
    public static final int HYKB_CODE_PARAM_ERROR = 1002;

    public static final int HYKB_CODE_TIME_EXCEPTION = 1003;

    public static final int HYKB_CODE_TOKEN_INVALID = 1004;

    public static final int HYKB_CODE_TIME_OUT = 1005;

    public static final int HYKB_CODE_IP_ERROR = 1006;

    public static final int HYKB_CODE_SIGN_INVALID = 1007;

    public static final int HYKB_CODE_DATA_EXCEPTION = 1008;

    public static final int HYKB_CODE_NETWORK_ERROR = 1009;

    /**
     * The user and login band, numbered 2001 to 2005 with no gaps.
     */
    public static final int HYKB_CODE_USER_AUTH_FAILED = 2001;
    public static final int HYKB_CODE_USER_BANNED = 2002;
    public static final int HYKB_CODE_USER_ROBBED = 2003;
    public static final int HYKB_CODE_LOGIN_DATA_EXCEPTION = 2004;
    public static final int HYKB_CODE_LOGIN_EXIT_GAME = 2005;

    /**
     * The game-state codes sit in the 1100 band, between the general errors and the user codes.
     */
    public static final int HYKB_CODE_GAME_NOT_EXIST = 1101;
    public static final int HYKB_CODE_GAME_MAINTENANCE = 1102;

    /**
     * Payment codes run 2101–2106 in a row, while 2191 and 2199 stand apart at the top of the
     * band.
     */
    public static final int HYKB_CODE_PAY_CONFIG_EXCEPTION = 2101;
    public static final int HYKB_CODE_PAY_MAINTENANCE = 2102;
    public static final int HYKB_CODE_ORDER_ERROR = 2103;
    public static final int HYKB_CODE_ORDER_NOT_EXIST = 2104;
    public static final int HYKB_CODE_PAY_FAILED = 2105;
    public static final int HYKB_CODE_PAY_LIMIT = 2106;
    public static final int HYKB_CODE_PAY_CLOSE = 2191;
    public static final int HYKB_CODE_ORDER_NOT_FIND = 2199;

    /**
     * In numbering, success (2160) comes before failure (2161), the reverse of the order they are
     * declared in.
     */
    public static final int HYKB_CODE_WHITE_LIST_PAY_FAILED = 2161;
    public static final int HYKB_CODE_WHITE_LIST_PAY_SUCCESS = 2160;


    /**
     * 最低支持的版本号
     */
    public static final int HYKB_SUPPORT_LOW_VERSION = 237;

    /**
     * 支付 弹框关闭
     */
    public static final int HYKB_CODE_PAY_DIALOG_CLOSE = 3001;

    /**
     * 限额支付 弹框关闭
     */
    public static final int HYKB_CODE_PAY_LIMIT_DIALOG_CLOSE = 3002;

    /**
     * 结果 弹框关闭
     */
    public static final int HYKB_CODE_PAY_RESULT_DIALOG_CLOSE = 3003;

    /**
     * 重试 弹框关闭
     */
    public static final int HYKB_CODE_PAY_RETRY_DIALOG_CLOSE = 3004;

    /**
     * The two activity names below begin with this package name, but the login fragment tag uses a
     * different prefix.
     */
    public static final String HKYB_PACKAGE_NAME = "com.xmcy.hykb";
    /**
     * 登录 fragment 的 tag
     */
    public static final String HYKB_LOGIN_FRAGMENT_TAG = "com.hykb.sdk:login";
    /**
     * 实名认证界面
     */
    public static final String HYKB_LOGIN_Idcard_ACTIVITY = "com.xmcy.hykb.app.ui.idcard.IdCardActivity";
    /**
     * 授权登录界面
     */
    public static final String HYKB_LOGIN_AUTH_ACTIVITY = "com.xmcy.hykb.app.ui.mine.AuthorizeUserActivity";

}
