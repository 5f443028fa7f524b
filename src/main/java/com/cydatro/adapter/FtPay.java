/*
 * Maps the purchase id pid held by the pay base to a store product code, which PayAdapter.toPay
 * puts into its purchase request.
 */
package com.cydatro.adapter;

public class FtPay extends PayAdapter {
    private String productCodes[] = { "com.cydatro.metalsoldier.mi1", "com.cydatro.metalsoldier.mi2",
            "com.cydatro.metalsoldier.mi3", "com.cydatro.metalsoldier.mi4", "com.cydatro.metalsoldier.mi5",
            "com.cydatro.metalsoldier.mi6", "com.cydatro.metalsoldier.mi7", "", "",
            "", "com.cydatro.metalsoldier.mi8", "com.cydatro.metalsoldier.mi9", "com.cydatro.metalsoldier.mi10",
            "com.cydatro.metalsoldier.mi11", "com.cydatro.metalsoldier.mi12", "com.cydatro.metalsoldier.mi13", "com.cydatro.metalsoldier.mi14",
            "com.cydatro.metalsoldier.mi15", "com.cydatro.metalsoldier.mi16", "com.cydatro.metalsoldier.mi17", "com.cydatro.metalsoldier.mi18",
            "com.cydatro.metalsoldier.mi19", "com.cydatro.metalsoldier.20", "com.cydatro.metalsoldier.21", "com.cydatro.metalsoldier.22",
            "com.cydatro.metalsoldier.23", "com.cydatro.metalsoldier.24", "com.cydatro.metalsoldier.25", "com.cydatro.metalsoldier.26",
            "com.cydatro.metalsoldier.27", };

    @Override
    public String getPayId() {
        // pid is one-based: pid 1 reads index 0, the first code, and pid 11 reads index 10, the
        // code ending in mi8.
        return productCodes[pid-1];
    }
}
