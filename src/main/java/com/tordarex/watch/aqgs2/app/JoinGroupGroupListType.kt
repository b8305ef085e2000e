/*
 * Captures List<Group> as a Gson type for JoinGroupAndSwitchDeviceCallback's conversion.
 */
package com.tordarex.watch.aqgs2.app

import com.tordarex.watch.aqgs2.entity2.Group
import com.google.gson.reflect.TypeToken

class JoinGroupGroupListType : TypeToken<List<Group>>()
