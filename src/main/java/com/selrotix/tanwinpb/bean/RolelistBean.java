package com.selrotix.tanwinpb.bean;

/**
 * Role list reply; its {@link Role} rows are also built locally for the role picker grid.
 */
public class RolelistBean {

    /**
     * One role: its id, its display name and whether it is ticked in the picker.
     */
    public static class Role {
        private String roleId;
        private String roleName;
        private boolean selected;

        /**
         * A bare instance leaves roleId and roleName null and selected false until the setters
         * run.
         */
        public Role() {
        }

        /**
         * Fills all three fields at once; selected starts as given.
         */
        public Role(String roleId, String roleName, boolean selected) {
            this.roleId = roleId;
            this.roleName = roleName;
            this.selected = selected;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        /**
         * Flipping the tick changes this row in place; no copy is made.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
