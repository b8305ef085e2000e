package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 旧接口通知中的围栏
 */
public class SettingFence implements Serializable {
}
