// Stand-in for the channel aggregator SDK (not the real SDK): the role the game submits.
package com.zenvoza.usdk.api;

/**
 * Stores the role's fields only for toString, which ZenvoZaSDK logs.
 */
public class GameInfo {
    String roleId;
    String roleName;
    String roleLevel;
    String serverId;
    String serverName;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoldName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    @Override
    public String toString() {
        return "role " + roleId + " " + roleName + " level " + roleLevel + " on server " + serverId + " " + serverName;
    }
}
