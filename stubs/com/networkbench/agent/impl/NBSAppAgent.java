// Stand-in for the monitoring agent SDK (not served by any registry): records nothing.
package com.networkbench.agent.impl;

public class NBSAppAgent {

    public static void setUserIdentifier(String userIdentifier) {
    }
}
