/*
 * Holds a base URL and two relative request paths as shared string constants.
 */
package com.valberex.wallpaper.entity;

public class ApiConfig {
    public static final String baseUrl = "http://203.0.113.10/m/";
    //根据key查询配置信息
    public static final String queryConfigByKey = "api/queryConfigByKey";
    //查询隐私政策
    public static final String getPolicyInfo = "api/getPolicyInfo";
}
