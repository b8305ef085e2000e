package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 旧接口的跌倒数据
 */
public class FallData implements Serializable {
}
