// Stand-in for AppLovin MAX's MaxReward (ad service): the amount a rewarded ad grants.
package com.applovin.mediation;

public class MaxReward {
    private final int amount;

    public MaxReward(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
