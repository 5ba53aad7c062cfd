/*
 * Plain result holder with a public numeric code and message, and no logic.
 */
package com.m3839.sdk.common.bean;

/**
 * 带结果码和信息的基础 bean
 */
public class BaseBean {

    public int code;

    public String msg;
}
