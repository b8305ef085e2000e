package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

/**
 * 按经纬度查询地址的请求参数
 */
public class ParamsLonLat implements Serializable {
}
