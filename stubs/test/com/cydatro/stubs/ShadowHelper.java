// Stand-in for the game engine's native side of Helper's callbacks: a Robolectric shadow that
// records what the game would receive.
package com.cydatro.stubs;

import com.cydatro.tool.Helper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(Helper.class)
public class ShadowHelper {
    public static final List<String> received = new ArrayList<String>();

    @Implementation
    protected static void notifyPay(int code, int price, String extension) {
        received.add("notifyPay(" + code + ", " + price + ", " + extension + ")");
    }

    @Implementation
    protected static void notifyShare(int code) {
        received.add("notifyShare(" + code + ")");
    }
}
