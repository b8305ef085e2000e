/*
 * Pairs an environment name with a URL string; either may be null.
 */
package com.tordarex.watch.aqgs2.entity2

data class NetworkEnvironment(var environmentName: String?, var url: String?)
