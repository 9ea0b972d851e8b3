/*
 * Adds the enterprise name and a single LoginAuthorization to the inherited user fields; both are
 * plain properties that stay null until their setters run.
 */
package ue.core.bas.vo;

import ue.core.bas.entity.EnterpriseUser;

/**
 * 登录返回的账号：用户及其企业、可登录的应用。
 */
public class EnterpriseUserVo extends EnterpriseUser {

    private String enterpriseName;
    /**
     * One app value, not a collection.
     */
    private LoginAuthorization appLoginAuthorization;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public LoginAuthorization getAppLoginAuthorization() {
        return appLoginAuthorization;
    }

    public void setAppLoginAuthorization(LoginAuthorization appLoginAuthorization) {
        this.appLoginAuthorization = appLoginAuthorization;
    }
}
