/*
 * Holds one Code per instance, naming a single function the role cannot use.
 */
package ue.core.bas.entity;

/**
 * 角色在应用中被禁用的功能。
 */
public class RoleAppPermission {

    public enum Code {
        profit, costPrice
    }

    private Code code;

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }
}
