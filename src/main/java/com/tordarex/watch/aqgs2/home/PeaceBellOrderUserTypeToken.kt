package com.tordarex.watch.aqgs2.home

import com.tordarex.watch.aqgs2.entity2.PeaceBellOrderUser
import com.google.gson.reflect.TypeToken

/**
 * 安心铃使用者类型
 */
class PeaceBellOrderUserTypeToken : TypeToken<PeaceBellOrderUser>()
