/*
 * Names anti-addiction check scenes; only PAY is defined.
 */
package sdk.common.base.internal.anti;

/**
 * 防沉迷校验所处的场景
 */
public enum AntiEnvEnum {
    PAY
}
