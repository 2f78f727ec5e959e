package com.pribebex.intermodal.interfaces;

/**
 * Told through BusManager when a user signs in or out.
 */
public interface LoginNotice {
    void LoginNotice();

    void LogOutNotice();
}
