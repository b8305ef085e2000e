package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * GPRS 血压计的设置
 */
public class DeviceGprsBP implements Serializable {
}
