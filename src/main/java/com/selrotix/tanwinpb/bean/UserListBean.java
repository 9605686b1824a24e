/*
 * Holds a list of roles, each a pair of text values, a name and a sign, set and read through plain
 * accessors.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

public class UserListBean {

    /**
     * Null until setRoleList is called; the getter returns that same list, not a copy, so edits
     * through it change this bean.
     */
    private List<RoleListEntity> roleList;

    public void setRoleList(List<RoleListEntity> roleList) {
        this.roleList = roleList;
    }

    public List<RoleListEntity> getRoleList() {
        return roleList;
    }

    public static class RoleListEntity {
        private String roleName;
        private String roleSign;

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setRoleSign(String roleSign) {
            this.roleSign = roleSign;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getRoleSign() {
            return roleSign;
        }
    }
}
