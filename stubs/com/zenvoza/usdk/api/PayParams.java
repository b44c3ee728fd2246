// Stand-in for the channel aggregator SDK (not the real SDK): one payment, with the server's pay data.
package com.zenvoza.usdk.api;

/**
 * Plain holder of one payment's fields; only price, order id, ext1 and server pay data have
 * getters.
 */
public class PayParams {
    private int price;
    private String orderId;
    private String roleId;
    private String roleName;
    private String ext1;
    private String ext2;
    private String serverId;
    private String serverPayData;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerPayData() {
        return serverPayData;
    }

    public void setServerPayData(String serverPayData) {
        this.serverPayData = serverPayData;
    }
}
