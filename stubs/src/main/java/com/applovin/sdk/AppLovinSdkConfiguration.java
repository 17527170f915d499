// Stand-in for AppLovin MAX's AppLovinSdkConfiguration (ad service): the code only receives it.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
