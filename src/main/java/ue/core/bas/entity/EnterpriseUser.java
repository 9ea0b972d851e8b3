/*
 * Serializable holder for a user's id, name, mobile and role, with plain accessors and no
 * validation.
 */
package ue.core.bas.entity;

import java.io.Serializable;

/**
 * 企业用户。
 */
public class EnterpriseUser implements Serializable {

    /**
     * 用户角色，与FilterSelectorFields中enterprise_user_role_*对应。
     */
    public enum Role {
        /**
         * RoleAppPermissionDao sends a constant's name() in its request URL, so renaming a
         * constant changes what the server is asked for.
         */
        salesman, boss, accountant, whkeeper, manager, director, logistics, purchaser, shipper, other, customer
    }

    private String id;
    private String name;
    private String mobile;
    private Role role;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }
}
