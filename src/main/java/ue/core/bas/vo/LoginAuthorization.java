/*
 * Type of EnterpriseUserVo.appLoginAuthorization, which holds one constant or null.
 */
package ue.core.bas.vo;

/**
 * 账号可登录的应用：管理端、业务员端、物流端、客户端。
 */
public enum LoginAuthorization {
    mgmtApp, salesmanApp, logisticsApp, customerApp
}
