package com.tordarex.watch.aqgs2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tordarex.watch.aqgs2.FromTheStart;
import com.tordarex.watch.aqgs2.auth.LoginActivity;

import org.junit.Test;

public class StartTest extends FromTheStart {

    @Test
    public void logsInToTheMainScreenWithTheServersDevices() {
        logIn("13800000001", "123456");
        assertTrue(screen.waitFor("Grandma's watch", 15));
        assertEquals(MainActivity2.class, screen.top().getClass());
        assertTrue(screen.waitFor("14700000001", 5));
    }

    @Test
    public void aWrongPasswordKeepsTheLoginScreenWithTheServersMessage() {
        logIn("13800000001", "wrong-password");
        assertTrue(screen.waitFor("wrong password", 10));
        assertEquals(LoginActivity.class, screen.top().getClass());
    }
}
