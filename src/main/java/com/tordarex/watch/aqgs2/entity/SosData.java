package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 旧接口的求助数据
 */
public class SosData implements Serializable {
}
