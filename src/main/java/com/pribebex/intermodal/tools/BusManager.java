/*
 * Shared single list of LoginNotice listeners: addBus appends, and each notice method calls every
 * listener in the order it was added.
 */
package com.pribebex.intermodal.tools;

import com.pribebex.intermodal.interfaces.LoginNotice;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the login and logout notices to every registered LoginNotice.
 */
public class BusManager {
    private static final BusManager instance = new BusManager();
    /**
     * Duplicates are kept, so a listener added twice is called twice for each notice.
     */
    private final List<LoginNotice> buses = new ArrayList<>();

    public static BusManager getInstance() {
        return instance;
    }

    public void addBus(LoginNotice notice) {
        buses.add(notice);
    }

    public void loginNotice() {
        for (LoginNotice notice : buses) {
            notice.LoginNotice();
        }
    }

    public void logOutNotice() {
        for (LoginNotice notice : buses) {
            notice.LogOutNotice();
        }
    }
}
