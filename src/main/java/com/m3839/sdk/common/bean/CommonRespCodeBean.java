/*
 * Factory for the SDK's response results. Each static method builds a new code-and-message pair.
 * The code comes from a literal or a Constant value. The message is either empty or a string
 * resource read through CommonMananger's context, so those factories need CommonMananger to hold a
 * context first. The factories with empty messages never touch that context.
 */
package com.m3839.sdk.common.bean;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.Constant;
import com.m3839.sdk.common.R;

/**
 * code and msg are inherited from BaseBean; this class only fills them in.
 */
public class CommonRespCodeBean extends BaseBean {

    /**
     * Stores the values as given; the factories below pass an empty string, not null, for results
     * that carry no text.
     */
    public CommonRespCodeBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Every factory returns a fresh bean, so a caller may change the returned instance without
     * affecting the others.
     */
    public static CommonRespCodeBean errorParam() {
        return new CommonRespCodeBean(-1000,
                CommonMananger.getInstance().getContext().getResources().getString(R.string.hykb_common_param_error));
    }

    /**
     * Login cancel and login failure use bare literal codes with empty text, so a caller that
     * displays msg shows nothing for them.
     */
    public static CommonRespCodeBean errorLoginCancel() {
        return new CommonRespCodeBean(2003, "");
    }

    public static CommonRespCodeBean errorLoginDataException() {
        return new CommonRespCodeBean(Constant.HYKB_CODE_LOGIN_DATA_EXCEPTION, "");
    }

    public static CommonRespCodeBean errorLoginFailure() {
        return new CommonRespCodeBean(2002, "");
    }

    public static CommonRespCodeBean errorLoginFailureByAuth() {
        return new CommonRespCodeBean(Constant.HYKB_CODE_USER_AUTH_FAILED, "");
    }

    public static CommonRespCodeBean errorInitNot() {
        // This and the other string-backed factories below look up their resource anew on every
        // call, so the text follows the context's current configuration and locale.
        return new CommonRespCodeBean(Constant.HYKB_CODE_SDK_NOT_INIT_OK,
                CommonMananger.getInstance().getContext().getResources().getString(R.string.hykb_common_not_init));
    }

    public static CommonRespCodeBean errorInitMaintenance() {
        return new CommonRespCodeBean(Constant.HYKB_CODE_GAME_MAINTENANCE,
                CommonMananger.getInstance().getContext().getResources().getString(R.string.hykb_common_exit));
    }

    public static CommonRespCodeBean errorNotLogin() {
        return new CommonRespCodeBean(Constant.HYKB_CODE_SDK_NOT_LOGIN,
                CommonMananger.getInstance().getContext().getResources().getString(R.string.hykb_common_not_login));
    }

    public static CommonRespCodeBean errorPayParamGood() {
        return new CommonRespCodeBean(Constant.HYKB_CODE_PAY_GOOD_EMPTY,
                CommonMananger.getInstance().getContext().getResources().getString(R.string.hykb_common_pay_good));
    }

    public static CommonRespCodeBean errorPayParamGoodLong() {
        return new CommonRespCodeBean(Constant.HYKB_CODE_PAY_GOOD_LENGTH_OVER,
                CommonMananger.getInstance().getContext().getResources().getString(R.string.hykb_common_pay_good_long));
    }

    public static CommonRespCodeBean errorPayParamMoney() {
        return new CommonRespCodeBean(Constant.HYKB_CODE_PAY_MONEY_NEED_OVER_ZERO,
                CommonMananger.getInstance().getContext().getResources().getString(R.string.hykb_common_pay_money));
    }

    public static CommonRespCodeBean errorPayParamMoneyLong() {
        return new CommonRespCodeBean(Constant.HYKB_CODE_PAY_MONEY_NEED_LESS_5W,
                CommonMananger.getInstance().getContext().getResources()
                        .getString(R.string.hykb_common_pay_money_long));
    }

    public static CommonRespCodeBean errorPayParamOrderId() {
        return new CommonRespCodeBean(Constant.HYKB_CODE_PAY_CP_ORDER_EMPTY,
                CommonMananger.getInstance().getContext().getResources()
                        .getString(R.string.hykb_common_pay_order_id));
    }

    public static CommonRespCodeBean errorPayParamOrderIdLong() {
        return new CommonRespCodeBean(Constant.HYKB_CODE_PAY_CP_ORDER_LENGTH_OVER,
                CommonMananger.getInstance().getContext().getResources()
                        .getString(R.string.hykb_common_pay_order_id_long));
    }

    /**
     * Returns code 100 with an empty message, built the same way as the error results.
     */
    public static CommonRespCodeBean errorLoginSuccess() {
        return new CommonRespCodeBean(100, "");
    }

    public static CommonRespCodeBean errorNetwork() {
        return new CommonRespCodeBean(Constant.HYKB_CODE_NETWORK_ERROR,
                CommonMananger.getInstance().getContext().getResources().getString(R.string.hykb_common_network_bad));
    }

    /**
     * The exit-game result pairs its Constant code with the hykb_common_login_exit_game text.
     */
    public static CommonRespCodeBean errorExitGame() {
        return new CommonRespCodeBean(Constant.HYKB_CODE_LOGIN_EXIT_GAME,
                CommonMananger.getInstance().getContext().getResources().getString(R.string.hykb_common_login_exit_game));
    }

}
