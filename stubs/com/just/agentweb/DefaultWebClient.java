/* Stand-in for AgentWeb (com.just.agentweb): only the option the app names. */
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays { DISALLOW }
}
