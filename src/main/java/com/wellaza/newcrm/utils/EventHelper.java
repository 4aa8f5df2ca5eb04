/*
 * Routes app-wide events through the default EventBus singleton. Callers register a subscriber,
 * post events, and unregister it to stop delivery. The string constants are event payloads:
 * posting one delivers it to every registered method whose event parameter accepts its type, so
 * receivers tell events apart by comparing values. CommitOrder is an empty class, so its type
 * alone picks its subscribers.
 */
package com.wellaza.newcrm.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus帮助类
 */
public class EventHelper {

    /**
     * Every method shares this one default bus, so a subscriber registered here also receives
     * events posted on EventBus.getDefault() elsewhere.
     */
    private static EventBus eventBus = EventBus.getDefault();

    public static void post(Object event) {
        eventBus.post(event);
    }

    public static void register(Object subscriber) {
        eventBus.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }


    /**
     * Declared as Object rather than String, so receivers compare it with equals and cannot use it
     * in a String switch.
     */
    public static final Object REFRESHUI = "refresh_ui";
    public static final String SHOW_ADDRESS = "show_address";
    public static final String PUNCH_LOCATION = "punch_location";
    public static final String TEAMREFLASH = "team_refresh";
    public static final String MAIN_MY = "main_my";
    public static final String VISIT_LOCATION = "visit_location";
    public static final String MESSAGEFRAGMENT = "message_fragment";
    public static final String PUSHMESSAGE = "push_message";        //推送消息
    public static final String BANK_REFRESH = "bank_refresh";       //银行卡结算方式刷新
    public static final String APPROAL_REFRESH = "approal_refresh";
    public static final String MESSAGE_REFRESH = "message_refresh";
    public static final String PROJECT_REFRESH = "project_refresh";//添加项目 刷新
    public static final String TASK_REFRESH = "task_refresh"; //提交任务 刷新
    public static final String SIGN_REFRESH = "sign_refresh";
    public static final String ACTIVITY_REFRESH = "activity_refresh";//活动管理  刷新
    public static final String BATCH_ACTIVITY_REFRESH = "batch_activity_refresh";//批量选择活动  刷新
    public static final String MY_SEND_TASK_REFRESH = "my_send_task_refresh";//我发布的--刷新
    public static final String VISIT_RECORD_REFRESH = "visit_record_location";//回访记录--刷新
    public static final String NOTICE_REFRESH = "notice_refresh";//通知公告--刷新
    public static final String SHOP_LOCATION_REFRESH = "shop_location_refresh";
    public static final String FOURG_REFRESH = "fourg";
    public static final String SUBMIT_REFRESH = "submit_refresh";
    public static final String COMMIT_REFRESH = "commit_refresh";//订货列表 提交刷新
    public static final String DEVICE_REFRESH = "device_refresh";
    public static final String APPROAL_AB = "absent_ab";//旷工——外勤
    public static final String APPROAL_DRAWORDER_REFRESH = "draw_order";//审批领单
    public static final String NODEREFRESH="node_refresh";
    public static final String SHOP_ONOROFF_REFRESH ="shop_on_off";
    /**
     * Carries no data; posting an instance reaches only methods whose event parameter is
     * CommitOrder.
     */
    public static class CommitOrder{
    }
    public static final String GPS = "gps";

    public static final String REFRESH = "refresh";
    /**
     * Has the same value as APPROAL_DRAWORDER_REFRESH, so equals treats the two as one event.
     */
    public static final String DRAWORDER = "draw_order";

    /**
     * Declared as Object rather than String, like REFRESHUI and AREA.
     */
    public static final Object PERSONALTRANSFER = "personal_transfer";//个人转岗
    public static final String ABSENT = "absent";
    public static final String TIME = "time";//列表 回填 时间
    public static final String RETIME = "re_time";//列表 回填 时间
    public static final Object AREA = "area";
    public static final String RE_UI = "re_ui";
    public static final String TITTLE = "tittle";

}
