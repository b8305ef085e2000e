package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 旧接口的通知
 */
public class Notification implements Serializable {
}
