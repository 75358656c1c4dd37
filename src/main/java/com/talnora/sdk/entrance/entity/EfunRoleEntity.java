/*
 * Keeps the player's ids and role details as plain strings with getters and setters. Even the role
 * level is a string, so a numeric level travels as text. Every field is null until it is set, and
 * no setter checks its value. EfunPayEntity, EfunPlatformEntity and EfunInvitationEntity inherit
 * these fields together with the callback from EfunBaseEntity.
 */
package com.talnora.sdk.entrance.entity;

/**
 * The player's user, role and server, shared by the entities that name them.
 */
public class EfunRoleEntity extends EfunBaseEntity {
    private String userId;
    private String creditId;
    private String serverCode;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String remark;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreditId() {
        return creditId;
    }

    public void setCreditId(String creditId) {
        this.creditId = creditId;
    }

    public String getServerCode() {
        return serverCode;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
