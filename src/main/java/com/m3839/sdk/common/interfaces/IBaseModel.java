package com.m3839.sdk.common.interfaces;

/**
 * MVP 模式中 Model 层的基础接口
 */
public interface IBaseModel {
}
