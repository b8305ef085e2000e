/*
 * Collects the relative endpoint paths of the care5 API as String constants, grouped by resource:
 * authentication and startup data, groups (圈子), persons, houses, rooms and devices. Interface
 * fields are implicitly public static final compile-time constants, so callers read them as
 * URL_API5.LOGIN without an instance and can place them in annotation values.
 */
package com.tordarex.watch.aqgs2.retrofit.api5;

/**
 * 接口URL地址
 */

public interface URL_API5 {
    String LOGIN = "api/care5/auth/login";// 账号密码登录
    String LOGIN_BY_AUTH = "api/care5/auth/login_by_auth";// 第三方登录
    String GET_SIDEBAR = "api/care5/init/sidebar";// 获取侧边栏目录
    String GET_DISEASE_LIST = "api/care5/init/disease_list";// 获取疾病列表
    String GROUP_INVITE = "api/care5/group/invite";// 邀请加入圈子
    String GROUP_JOIN = "api/care5/group/join";// 加入圈子
    String GET_GROUP_MEMBER_LIST = "api/care5/group/group_member_list";// 圈子成员列表
    /**
     * The constant name and the path segment differ here (manage_group), as they do for
     * GET_HOUSE_LIST and GET_MANAGE_DEVICE_LIST, so match server routes by the path string rather
     * than by the name.
     */
    String GET_ALL_GROUP_LIST = "api/care5/group/manage_group";// 所有圈子列表
    String GET_OWNER_GROUP_LIST = "api/care5/group/owner_group_list";// 我拥有的圈子列表
    String GET_GROUP_DETAIL = "api/care5/group/detail";// 圈子群详情
    String ADD_GROUP = "api/care5/group/add";// 新增圈子
    String EDIT_GROUP = "api/care5/group/edit";// 编辑圈子信息
    String DISBAND_GROUP = "api/care5/group/disband";// 解散圈子
    String LEAVE_GROUP = "api/care5/group/leave";// 退出圈子
    String CHANGE_GROUP_OWNER = "api/care5/group/change_owner";// 转移圈子群主


    // 用户
    String ADD_USER = "api/care5/person/add";// 添加用户
    /**
     * Unlike its neighbours, this path begins with a slash. Under standard relative URL
     * resolution, as Retrofit applies it to a base URL, the path resolves from the host root and
     * drops any path prefix of the base URL.
     */
    String EDIT_USER = "/api/care5/person/edit";// 编辑用户信息
    String DELETE_USER = "api/care5/person/delete";// 删除用户
    /**
     * This path also begins with a slash, so it resolves from the host root in the same way as
     * EDIT_USER.
     */
    String GET_USER_DETAIL = "/api/care5/person/detail";// 查询用户详情
    String CHANGE_USER_AVATAR = "api/care5/person/change_avatar";// 上传或修改用户头像

    // 房屋
    String ADD_HOUSE = "api/care5/house/add";// 添加房屋
    String EDIT_HOUSE = "api/care5/house/edit";// 编辑房屋
    String GET_HOUSE_LIST = "api/care5/house/manage_house";// 获取房屋列表
    String DELETE_HOUSE = "api/care5/house/delete";// 删除房屋

    // 房间
    String ADD_ROOM = "api/care5/room/add";// 添加房间
    String EDIT_ROOM = "api/care5/room/edit";// 编辑房间
    String DELETE_ROOM = "api/care5/room/delete";// 删除房间


    // 设备
    String BIND_DEVICE = "api/care5/device/binding";// 绑定设备
    String UNBIND_DEVICE = "api/care5/device/unbinding";// 解绑设备
    String UNBIND_TERMINAL = "api/care5/device/unbinding_terminal";// 从房间移除设备
    String GET_DEVICE_DATA = "api/care5/device/data";// 获取设备最新数据
    String GET_USER_DEVICE_LIST = "api/care5/device/user_device_list";// 查询用户名下的设备列表
    String GET_MANAGE_DEVICE_LIST = "api/care5/device/manage_device";// 设备管理
    String GET_HOME_DEVICE_LIST = "api/care5/device/group_home_device_list";// 首页获取绑定设备列表
    String GET_HOME_DEVICE_ALARM_DATA = "api/care5/device/home_device_alarm_data";// 首页获取绑定设备监控预览
    String GET_TERMINAL_LIST = "api/care5/device/terminal_list";// 基站列表
    String GET_MY_BLUETOOTH_DEVICE_LIST = "api/care5/device/my_bluetooth_device_list";// 我的蓝牙设备列表
    String GET_SHARE_BLUETOOTH_DEVICE_LIST = "api/care5/device/shared_bluetooth_device_list";// 分享的蓝牙设备列表
    String VALIDATE_DEVICE = "api/care5/device/validate";// 验证绑定设备信息

}
