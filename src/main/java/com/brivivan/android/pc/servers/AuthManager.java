package com.brivivan.android.pc.servers;

public abstract interface AuthManager {
    public abstract boolean isAuthorized();
}
