package com.m3839.sdk.common.bean;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.R;

/**
 * Callers receive these codes as-is, so changing a value changes what they see. Negative codes -2
 * to -9 and -1000 report local checks; 100 and 1009 to 2005 report other results.
 */
public class CommonRespCodeBean extends BaseBean {

    public CommonRespCodeBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Resource-backed factories read strings through CommonMananger's context, which must be set
     * before any of them is called.
     */
    public static CommonRespCodeBean errorParam() {
        return new CommonRespCodeBean(-1000,
                CommonMananger.getInstance().getContext().getResources().getString(R.string.hykb_common_param_error));
    }

    public static CommonRespCodeBean errorLoginCancel() {
        // Login codes 2001 to 2004 carry an empty message, leaving the text to the caller.
        return new CommonRespCodeBean(2003, "");
    }

    public static CommonRespCodeBean errorLoginDataException() {
        return new CommonRespCodeBean(2004, "");
    }

    public static CommonRespCodeBean errorLoginFailure() {
        return new CommonRespCodeBean(2002, "");
    }

    public static CommonRespCodeBean errorLoginFailureByAuth() {
        return new CommonRespCodeBean(2001, "");
    }

    public static CommonRespCodeBean errorInitNot() {
        return new CommonRespCodeBean(-2,
                CommonMananger.getInstance().getContext().getResources().getString(R.string.hykb_common_not_init));
    }

    public static CommonRespCodeBean errorInitMaintenance() {
        return new CommonRespCodeBean(1102,
                CommonMananger.getInstance().getContext().getResources().getString(R.string.hykb_common_exit));
    }

    public static CommonRespCodeBean errorNotLogin() {
        return new CommonRespCodeBean(-3,
                CommonMananger.getInstance().getContext().getResources().getString(R.string.hykb_common_not_login));
    }

    /**
     * Pay checks use -4 to -9 in pairs, one per field: goods -4/-5, money -6/-7, order id -8/-9.
     * The "Long" variant is one lower.
     */
    public static CommonRespCodeBean errorPayParamGood() {
        return new CommonRespCodeBean(-4,
                CommonMananger.getInstance().getContext().getResources().getString(R.string.hykb_common_pay_good));
    }

    public static CommonRespCodeBean errorPayParamGoodLong() {
        return new CommonRespCodeBean(-5,
                CommonMananger.getInstance().getContext().getResources().getString(R.string.hykb_common_pay_good_long));
    }

    public static CommonRespCodeBean errorPayParamMoney() {
        return new CommonRespCodeBean(-6,
                CommonMananger.getInstance().getContext().getResources().getString(R.string.hykb_common_pay_money));
    }

    public static CommonRespCodeBean errorPayParamMoneyLong() {
        return new CommonRespCodeBean(-7,
                CommonMananger.getInstance().getContext().getResources()
                        .getString(R.string.hykb_common_pay_money_long));
    }

    public static CommonRespCodeBean errorPayParamOrderId() {
        return new CommonRespCodeBean(-8,
                CommonMananger.getInstance().getContext().getResources()
                        .getString(R.string.hykb_common_pay_order_id));
    }

    public static CommonRespCodeBean errorPayParamOrderIdLong() {
        return new CommonRespCodeBean(-9,
                CommonMananger.getInstance().getContext().getResources()
                        .getString(R.string.hykb_common_pay_order_id_long));
    }

    /**
     * Code 100 with an empty message.
     */
    public static CommonRespCodeBean errorLoginSuccess() {
        return new CommonRespCodeBean(100, "");
    }

    public static CommonRespCodeBean errorNetwork() {
        return new CommonRespCodeBean(1009,
                CommonMananger.getInstance().getContext().getResources().getString(R.string.hykb_common_network_bad));
    }

    /**
     * Unlike 2001 to 2004, code 2005 carries a resource message.
     */
    public static CommonRespCodeBean errorExitGame() {
        return new CommonRespCodeBean(2005,
                CommonMananger.getInstance().getContext().getResources().getString(R.string.hykb_common_login_exit_game));
    }

}
