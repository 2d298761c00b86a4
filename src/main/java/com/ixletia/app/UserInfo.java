package com.ixletia.app;

/**
 * The logged-in user, filled from the login reply and from user/set.
 */
public class UserInfo {
    public String userId;
    public String userName;
    public String role;
    public String level;
    public String mobile;
    public int point;
    public int finishTask;
    public boolean isSigned;
}
