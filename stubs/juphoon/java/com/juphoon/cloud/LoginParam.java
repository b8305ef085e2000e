// Stand-in for the Juphoon cloud SDK (not served here): extra sign-in options (none are used).
package com.juphoon.cloud;

public class LoginParam {
}
