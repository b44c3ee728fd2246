package com.zalbefen.sdk.core;

/**
 * Plain field holder. Strings default to empty rather than null, price is in fen, and buyNum
 * defaults to 1.
 */
public class PayParams {
    public String orderId = "";  //订单ID
    public String userId = "";   //用户ID
    public String productId = "";        //计费点ID
    public String productName = "";     //计费点名称
    public String productDesc = "";  //计费点描述
    public int price = 0;             //价格（单位分）
    public int buyNum = 1;            //计费点数量
    public int coinNum = 0;          //游戏币数量
    public String serverId = "";      //游戏服ID
    public String roleId = "";        //角色ID
    public String roleName = "";      //角色名称
    public int roleLevel = 0;         //角色等级
    public String extension = "";   //扩展参数
}
