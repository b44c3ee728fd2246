/*
 * Role and server data for submitRoleData; level and server ID default to 1.
 */
package com.zalbefen.sdk.core;

public class RoleParams {
    public String roleId = "";        //角色ID
    public String roleName = "";      //角色名称
    public int roleLevel = 1;         //角色等级
    public int serverId = 1;      //游戏服ID
    public String serverName = "";    //游戏服名称
}
