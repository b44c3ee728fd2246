// Stand-in for the channel aggregator SDK (not the real SDK): the signed-in user, sent under "key_user".
package com.zenvoza.usdk.api;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private final String userId;
    private final String token;
    private String userName;

    public UserInfo(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }
}
