package com.obvivex.analyticssdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.obvivex.analyticssdk.b.b;
import com.obvivex.analyticssdk.c.w;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AnalyticsEvent {
    private static final String TAG = "AnalyticsSdk";
    private static long loginTime; // 毫秒

    public static void setLoginTimeRecord() {
        loginTime = System.currentTimeMillis();
    }

    /**
     * Milliseconds elapsed since time, floored to whole seconds, e.g. 90500 ms gives 90. A time in
     * the future gives 0 rather than a negative duration.
     */
    private static int secondsSince(long time) {
        Date now = new Date(System.currentTimeMillis());
        Date since = new Date(time);
        long sec = now.getTime() - since.getTime();
        // Clamps before dividing, so a clock set back between login and logout reports 0 instead
        // of a negative value.
        if (sec < 0) sec = 0;
        sec /= 1000;
        return (int) sec;
    }

    private static int toInt(boolean b) {
        return b ? 1 : 0;
    }

    //region setUserInfo

    /**
     * 加载用户信息
     */
    public static void updateUserInfo(UserInfo userInfo) {
        if (userInfo.userName == null) {
            userInfo.userName = "";
        }
        if (userInfo.userType == null) {
            userInfo.userType = "";
        }
        if (userInfo.areaName == null) {
            userInfo.areaName = "";
        }
        if (userInfo.vipLev == null) {
            userInfo.vipLev = "";
        }
        UserInfo.userInfo = userInfo;
    }

    //endregion


    public static class BaseInfo {
        /**
         * Defaults for the "new" flags, filled once by init. Until then they are false.
         */
        protected static boolean defUserNew;
        protected static boolean defGameNew;
        protected static boolean defAreaNew;

        /**
         * Copied when the object is constructed, so an instance built before init always carries
         * false.
         */
        public boolean isUserNew = defUserNew;
        public boolean isGameNew = defGameNew;
        public boolean isAreaNew = defAreaNew;

        public String channelName;

        /**
         * Returns true only the first time a given name is checked on this install, and stores the
         * "notNew" flag so every later check, including after restart, returns false. Any
         * exception counts as not new.
         */
        static boolean inaccuracyNew(Context context, String name) {
            boolean isNew = false;
            try {
                SharedPreferences sp = context.getSharedPreferences("inaccuracy_cfg", Context.MODE_PRIVATE);
                isNew = !sp.getBoolean("notNew" + name, false);
                if (isNew) {
                    // Uses commit so the flag is on disk before returning. A second call in the
                    // same process therefore sees it already set.
                    sp.edit().putBoolean("notNew" + name, true).commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
                isNew = false;
            }
            return isNew;
        }

        /**
         * Each call uses up the first-run flags, so it must run at most once per process. A second
         * run would reset all three defaults to false.
         */
        static void init(Context context) {
            defUserNew = inaccuracyNew(context, "User");
            defGameNew = inaccuracyNew(context, "Game");
            defAreaNew = inaccuracyNew(context, "Area");
        }


        protected BaseInfo() {
        }
    }

    public static class UserInfo {
        private static UserInfo userInfo;

        /**
         * Lazily created on first use and returned for every later call. Not synchronized.
         */
        public static UserInfo sharedUserInfo() {
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
            return userInfo;
        }

        private UserInfo() {
        }

        public String userName; // 登入的账号名
        public String userType; // 登入账号类型 normal ,smsToken
        public int userLev; // 角色等级
        public String vipLev; // vip等级
        public String leaderRank; // 军衔等级
        public String stage; // 主线进度
        public String eliteStage; // 精英进度
        public String areaName; // 区服名字
        public String userRoleId;
        @Deprecated
        public String userId; // 作废
    }

    //region onLogin

    public static class LoginInfo {
        /**
         * 返回结果类型为开始
         */
        public static final int LOGIN_TYPE_START = 1;
        /**
         * 返回结果类型为成功
         */
        public static final int LOGIN_TYPE_SUCCESS = 0;
        /**
         * 返回结果类型为失败
         */
        public static final int LOGIN_TYPE_FAILURE = -1;
        /**
         * 登入的账号类型： 普通匿名
         */
        public static final String USER_TYPE_NORMAL = "normal";
        /**
         * 登入的账号类型： 手机验证码用户
         */
        public static final String USER_TYPE_SMS_TOKEN = "smsToken";

        /**
         * Captures whatever shared UserInfo exists when the LoginInfo is built.
         */
        public UserInfo user = UserInfo.sharedUserInfo();
        /**
         * 结果类型
         */
        public int type;
        /**
         * 失败原因
         */
        public String failReason;

        public boolean isUserNew = BaseInfo.defUserNew;
        public boolean isGameNew = BaseInfo.defGameNew;
        public boolean isAreaNew = BaseInfo.defAreaNew;
    }

    /**
     * Sent as event id "4". failReason may be null and is still put under "reason". Booleans go
     * out as 1 or 0.
     */
    public static void onLogin(Context context, LoginInfo loginInfo) {
        // The logout that follows counts its duration from here.
        setLoginTimeRecord();
        Map<String, Object> login = new HashMap<>();
        login.put("type", loginInfo.type);
        login.put("userName", loginInfo.user.userName);
        login.put("userType", loginInfo.user.userType);
        login.put("userId", loginInfo.user.userId);
        login.put("userLev", loginInfo.user.userLev);
        login.put("vipLev", loginInfo.user.vipLev);
        login.put("leaderRank", loginInfo.user.leaderRank);
        login.put("stage", loginInfo.user.stage);
        login.put("eliteStage", loginInfo.user.eliteStage);
        login.put("areaName", loginInfo.user.areaName);
        login.put("isUserNew", toInt(loginInfo.isUserNew));
        login.put("isGameNew", toInt(loginInfo.isGameNew));
        login.put("isAreaNew", toInt(loginInfo.isAreaNew));
        login.put("reason", loginInfo.failReason);
        BaseSdk.onEvent(context, "4", "login", login);
    }
    //endregion

    //region onRegister

    public static class RegisterInfo {
        /**
         * 注册类型为开始注册
         */
        public static final int REG_TYPE_START = 1;
        /**
         * 注册类型为注册成功
         */
        public static final int REG_TYPE_SUCCESS = 0;
        /**
         * 注册类型为注册失败
         */
        public static final int REG_TYPE_FAILURE = -1;
        /**
         * 注册的账号类型：快速注册
         */
        public static final String USER_TYPE_QUICK_REG = "quickReg";
        /**
         * 注册的账号类型：普通账号注册
         */
        public static final String USER_TYPE_NORMAL = "normal";
        /**
         * 注册的账号类型：手机注册
         */
        public static final String USER_TYPE_SMS_TOKEN = "smsToken";


        public UserInfo user = UserInfo.sharedUserInfo(); // 登入的用户信息
    }

    /**
     * Sent as event id "6" with only the three account fields. No "new" flags are included.
     */
    public static void onRegister(Context context, RegisterInfo registerInfo) {
        Map<String, Object> register = new HashMap<String, Object>();
        register.put("userName", registerInfo.user.userName); // 登入过程中的账号轻轻
        register.put("userType", registerInfo.user.userType); // 登入的账号类型
        register.put("userId", registerInfo.user.userId); // 登入的userId

        BaseSdk.onEvent(context, "6", "register", register);
    }

    //endregion


    //region onLaunch

    public static class LaunchInfo {
        public boolean isUserNew = BaseInfo.defUserNew;
        public boolean isGameNew = BaseInfo.defGameNew;
        public boolean isAreaNew = BaseInfo.defAreaNew;
    }


    /**
     * Sent as event id "53". This is only called from the init success callback, after sdkReady is
     * set, so onEvent does not drop it.
     */
    public static void onLaunch(Context context, LaunchInfo launchInfo) {
        Map<String, Object> launch = new HashMap<String, Object>();
        launch.put("isUserNew", toInt(launchInfo.isUserNew));
        launch.put("isGameNew", toInt(launchInfo.isGameNew));
        launch.put("isAreaNew", toInt(launchInfo.isAreaNew));

        String apps = w.a(context).a();
        // The string is logged only when debug logging is on, but it is always sent under
        // installApps.
        if (b.a()) {
            Log.d(TAG, apps);
        }

        launch.put("installApps", apps);


        BaseSdk.onEvent(context, "53", "launch", launch);
    }
    //endregion


    //region onBtnPress

    public static class ButtonInfo {
        public UserInfo user = UserInfo.sharedUserInfo(); //用户信息
        public String btnName; // 按钮名称
        public String btnLocation; // 按钮位置
    }

    /**
     * Event id "1307", label "click".
     */
    public static void onBtnPress(Context context, ButtonInfo buttonInfo) {
        Map<String, Object> btnPress = new HashMap<String, Object>();
        btnPress.put("button_name", buttonInfo.btnName); // 按钮名称
        btnPress.put("button_location", buttonInfo.btnLocation); // 按钮位置
        btnPress.put("userName", buttonInfo.user.userName); // 登入过程中的账号轻轻
        btnPress.put("userType", buttonInfo.user.userType); // 登入的账号类型
        btnPress.put("userId", buttonInfo.user.userId); // 登入的userId
        btnPress.put("areaName", buttonInfo.user.areaName); // 区服名字
        btnPress.put("userLev", buttonInfo.user.userLev); // 角色等级
        btnPress.put("vipLev", buttonInfo.user.vipLev); // vip等级
        BaseSdk.onEvent(context, "1307", "click", btnPress);
    }

    //endregion


    //region onPurchase

    public static class PurchaseInfo {
        public UserInfo user = UserInfo.sharedUserInfo();

        public double payPrice; // 支付总额
        public double currencyNum; // 当前数量
        public String currencyType; // 商城上架的名称
        public String orderId; // 订单ID
        public double cardPrice; // 面额
        public String cardType; // 卡种类，如神州行等
        public String cardId; // 卡ID
        public double cardRebate; // 回扣
        public String rechargeType; //商品类型 guest:游客,payer:首冲,whale:氪金玩家（对于mc是中间大R）,loyal:忠实玩家,user:散户玩家,tpuser:体验玩家

        public boolean isUserNew = BaseInfo.defUserNew;
        public boolean isGameNew = BaseInfo.defGameNew;
        public boolean isAreaNew = BaseInfo.defAreaNew;
    }

    /**
     * Event id "14". Field names differ from the map keys: payPrice goes out as sellPrice,
     * currencyNum as cardValue.
     */
    public static void onPurchase(Context context, PurchaseInfo purchaseInfo) {
        Map<String, Object> pay = new HashMap<String, Object>();
        pay.put("sellPrice", purchaseInfo.payPrice); // 支付总额
        pay.put("cardValue", purchaseInfo.currencyNum); // 当前数量
        pay.put("currencyType", purchaseInfo.currencyType); // 商城上架的名称
        pay.put("orderId", purchaseInfo.orderId); // 对应订单号的ID
        pay.put("cardPrice", purchaseInfo.cardPrice); // 面额
        pay.put("cardType", purchaseInfo.cardType); // 卡种类，如神州行等
        pay.put("cardId", purchaseInfo.cardId); // 卡ID
        pay.put("cardRebate", purchaseInfo.cardRebate); // 回扣
        pay.put("rechargeType", purchaseInfo.rechargeType); //商品类型 guest:游客,payer:首冲,whale:氪金玩家（对于mc是中间大R）,loyal:忠实玩家,user:散户玩家,tpuser:体验玩家
        pay.put("userName", purchaseInfo.user.userName); // 登入过程中的账号轻轻
        pay.put("userType", purchaseInfo.user.userType); // 登入的账号类型
        pay.put("userId", purchaseInfo.user.userId); // 登入的userId
        pay.put("userLev", purchaseInfo.user.userLev); // 角色等级
        pay.put("vipLev", purchaseInfo.user.vipLev); // vip等级
        pay.put("leaderRank", purchaseInfo.user.leaderRank); // 军衔等级
        pay.put("stage", purchaseInfo.user.stage); // 主线进度
        pay.put("eliteStage", purchaseInfo.user.eliteStage); // 精英进度
        pay.put("areaName", purchaseInfo.user.areaName); // 区服名字
        pay.put("isUserNew", toInt(purchaseInfo.isUserNew));
        pay.put("isGameNew", toInt(purchaseInfo.isGameNew));
        pay.put("isAreaNew", toInt(purchaseInfo.isAreaNew));
        BaseSdk.onEvent(context, "14", "rmbRecharge", pay);
    }

    //endregion


    //region gameConsume

    public static class ItemInfo {
        public UserInfo user = UserInfo.sharedUserInfo();

        public String type; // 消费、产出的类型
        public int itemId; // 针对消耗，表示消费的物件id，为输出表示消费货币类型
        public String itemName; // 针对物品，表示消费的物件名称，为产出表示消费货币类型
        public String itemType; // 消费掉的资源类型（为防止大量重复物品，1为产出，2为消耗）
        public int itemNum; // 消费的物件数量
        public int getItemId; // 针对输出，表示产出的物品Id
        public String getItemName; // 针对物品，表示存出的物品名称
        public String getItemType; // 产出的物件类型 1虚拟币、2道具、3特殊资源（按每个游戏而定）
        public int getItemNum; // 获取的物品的数量
    }

    /**
     * Event id "61". The produced-item fields go out under get_ keys, and getItemNum goes out as
     * get_num.
     */
    public static void consumeItem(Context context, ItemInfo itemInfo) {
        Map<String, Object> consume = new HashMap<String, Object>();
        consume.put("type", itemInfo.type); // 消费、产出的类型
        consume.put("itemId", itemInfo.itemId); // 针对消耗，表示消费的物件id，为输出表示消费货币类型
        consume.put("itemName", itemInfo.itemName); // 针对物品，表示消费的物件名称，为产出表示消费货币类型
        consume.put("itemType", itemInfo.itemType); // 消费掉的资源类型（为防止大量重复物品，1为产出，2为消耗）
        consume.put("itemNum", itemInfo.itemNum); // 消费的物件数量
        consume.put("get_itemId", itemInfo.getItemId); // 针对输出，表示产出的物品Id
        consume.put("get_itemType", itemInfo.getItemType); // 产出的物件类型 1虚拟币、2道具、3特殊资源（按每个游戏而定）
        consume.put("get_itemName", itemInfo.getItemName); // 针对物品，表示存出的物品名称
        consume.put("get_num", itemInfo.getItemNum); // 获取的物品的数量
        consume.put("userName", itemInfo.user.userName); // 登入过程中的账号轻轻
        consume.put("userType", itemInfo.user.userType); // 登入的账号类型
        consume.put("userId", itemInfo.user.userId); // 登入的userId
        consume.put("userLev", itemInfo.user.userLev); // 角色等级
        consume.put("vipLev", itemInfo.user.vipLev); // vip等级
        consume.put("areaName", itemInfo.user.areaName); // 区服名字
        BaseSdk.onEvent(context, "61", "itemConsume", consume);
    }
    //endregion


    //region CurrencyConsume

    public static class CurrencyInfo {

        public UserInfo user = UserInfo.sharedUserInfo();

        public String type; // 消费、产出的类型
        public String itemType;
        public int itemId;
        public String itemName; // 消费的货币名称
        public double num; // 消费的货币数量
        public int itemNum;
    }

    /**
     * Shares event id "62" and label "silverConsume" with getCurrencyWithType. The sign of
     * "consume" tells them apart.
     */
    public static void consumeCurrencyWithType(Context context, CurrencyInfo currencyInfo) {
        Map<String, Object> consume = new HashMap<String, Object>();
        consume.put("type", currencyInfo.type); // 消费、产出的类型
        // Forces a value of 0 or less: 5 becomes -5, and -5 stays -5.
        consume.put("consume", currencyInfo.num > 0 ? -currencyInfo.num : currencyInfo.num); // 消费的货币数量
        consume.put("itemId", currencyInfo.itemId);
        consume.put("itemType", currencyInfo.itemType);
        consume.put("itemName", currencyInfo.itemName); // 消费的货币名称
        consume.put("itemNum", currencyInfo.itemNum);
        consume.put("userName", currencyInfo.user.userName); // 登入过程中的账号轻轻
        consume.put("userType", currencyInfo.user.userType); // 登入的账号类型
        consume.put("userId", currencyInfo.user.userId); // 登入的userId
        consume.put("userLev", currencyInfo.user.userLev); // 角色等级
        consume.put("vipLev", currencyInfo.user.vipLev); // vip等级
        consume.put("leaderRank", currencyInfo.user.leaderRank); // 军衔等级
        consume.put("stage", currencyInfo.user.stage); // 主线进度
        consume.put("eliteStage", currencyInfo.user.eliteStage); // 精英进度
        consume.put("areaName", currencyInfo.user.areaName); // 区服名字
        BaseSdk.onEvent(context, "62", "silverConsume", consume);
    }
    //endregion


    //region outCurrencyType

    public static void getCurrencyWithType(Context context, CurrencyInfo currencyInfo) {
        Map<String, Object> consume = new HashMap<String, Object>();
        consume.put("type", currencyInfo.type); // 消费、产出的类型
        consume.put("consume", currencyInfo.num < 0 ? -currencyInfo.num : currencyInfo.num); // 获得的货币数量
        consume.put("itemId", currencyInfo.itemId);
        consume.put("itemType", currencyInfo.itemType);
        consume.put("itemName", currencyInfo.itemName); // 获得的货币名称
        consume.put("itemNum", currencyInfo.itemNum);
        consume.put("userName", currencyInfo.user.userName); // 登入过程中的账号轻轻
        consume.put("userType", currencyInfo.user.userType); // 登入的账号类型
        consume.put("userId", currencyInfo.user.userId); // 登入的userId
        consume.put("userLev", currencyInfo.user.userLev); // 角色等级
        consume.put("vipLev", currencyInfo.user.vipLev); // vip等级
        consume.put("leaderRank", currencyInfo.user.leaderRank); // 军衔等级
        consume.put("stage", currencyInfo.user.stage); // 主线进度
        consume.put("eliteStage", currencyInfo.user.eliteStage); // 精英进度
        consume.put("areaName", currencyInfo.user.areaName); // 区服名字
        BaseSdk.onEvent(context, "62", "silverConsume", consume);
    }
    //endregion


    //region onLevel

    public static class LevelInfo {

        public UserInfo user = UserInfo.sharedUserInfo();

        public String level; // 副本名称
        public int isSuccess; // 是否通关成功
        public int playerFight; // 通关后历史战力峰值
    }

    /**
     * Event id "22". level is sent under "stage" and playerFight under "efficiency", not under the
     * user's stage.
     */
    public static void gameLevel(Context context, LevelInfo levelInfo) {
        Map<String, Object> level = new HashMap<String, Object>();
        level.put("isSuccess", levelInfo.isSuccess); //是否通关成功 成功(1) 失败(0)
        level.put("stage", levelInfo.level); //副本名称或标识
        level.put("efficiency", levelInfo.playerFight); //玩家战斗力
        level.put("userName", levelInfo.user.userName); // 登入成功后的账号名字
        level.put("userType", levelInfo.user.userType); // 登入账号类型
        level.put("userId", levelInfo.user.userId); // 账号登入后的ID
        level.put("areaName", levelInfo.user.areaName); // 区服名字
        level.put("userLev", levelInfo.user.userLev); // 角色等级
        level.put("vipLev", levelInfo.user.vipLev); // VIP等级

        BaseSdk.onEvent(context, "22", "stage", level);
    }
    //endregion

    //region onTask

    public static class TaskInfo {

        public UserInfo user = UserInfo.sharedUserInfo();

        public String taskName; // 任务名称或标识
        public String taskType; // 1:接任务、2:完成任务
    }

    /**
     * Event id "17". taskType is passed through as given, expected as 1 (accept) or 2 (complete).
     */
    public static void gameTask(Context context, TaskInfo taskInfo) {
        Map<String, Object> task = new HashMap<String, Object>();
        task.put("taskName", taskInfo.taskName); // 任务名称
        task.put("taskType", taskInfo.taskType); // 接任务=1， 完成任务=2
        task.put("userName", taskInfo.user.userName); // 登入成功后的账号名字
        task.put("userType", taskInfo.user.userType); // 登入账号类型
        task.put("userId", taskInfo.user.userId); // 账号登入后的ID
        task.put("areaName", taskInfo.user.areaName); // 区服名字
        task.put("userLev", taskInfo.user.userLev); // 角色等级
        task.put("vipLev", taskInfo.user.vipLev); // VIP等级

        BaseSdk.onEvent(context, "17", "gameTask", task);
    }
    //endregion


    //region onLogout
    public static void logout(Context context, LoginInfo loginInfo) {
        Map<String, Object> logout = new HashMap<String, Object>();
        logout.put("duration", secondsSince(loginTime)); // 用户从登入到此次登出的时间间隔
        logout.put("userName", loginInfo.user.userName); // 用户登入后的账号名字
        logout.put("userType", loginInfo.user.userType); // 用户登入的账号类型
        logout.put("userId", loginInfo.user.userId); // 用户登入的userId
        logout.put("userLev", loginInfo.user.userLev); // 用户等级
        logout.put("vipLev", loginInfo.user.vipLev); // 用户vipLev
        logout.put("areaName", loginInfo.user.areaName); // 用户区服

        BaseSdk.onEvent(context, "55", "onlinetime", logout);
        // Reset after sending, so each duration covers only the span since the previous login
        // record or logout.
        setLoginTimeRecord();
    }
    //endregion


    //region onGameStart

    public static void gameStart(Context context, UserInfo userInfo) {
        Map<String, Object> gameBegin = new HashMap<String, Object>();
        gameBegin.put("userName", userInfo.userName); // 游戏开始的账号名字
        gameBegin.put("userType", userInfo.userType); // 游戏开始的账号类型
        gameBegin.put("userId", userInfo.userId); // 游戏开始的账号ID
        gameBegin.put("userLev", userInfo.userLev); // 用户lev
        gameBegin.put("vipLev", userInfo.vipLev); // 用户vipLev
        gameBegin.put("areaName", userInfo.areaName); // 用户区服

        BaseSdk.onEvent(context, "15", "gameBegin", gameBegin);
    }
    //endregion


    //region onRole

    public static void onRole(Context context, UserInfo userInfo) {
        Map<String, Object> role = new HashMap<String, Object>();
        role.put("userName", userInfo.userName); // 角色申请的账号名字
        role.put("userType", userInfo.userType); // 角色输入的账号类型
        role.put("userId", userInfo.userId); // 角色申请的账号ID
        role.put("areaName", userInfo.areaName); // 区服名字
        role.put("playerName", userInfo.userRoleId); // 输入角色ID名称

        BaseSdk.onEvent(context, "63", "role", role);
    }
    //endregion


    public static class CustomInfo {
        public UserInfo user = UserInfo.sharedUserInfo(); //用户信息
        /**
         * Each CustomInfo starts with its own empty map.
         */
        public Map<String, Object> custom = new HashMap<>();// 自定义信息;
    }


    //region customDesignLogic
    public static void setCustomEvent(Context context, String eventId, String eventLabel, CustomInfo customInfo, String value) {
        Map<String, Object> consume = new HashMap<String, Object>();

        if (customInfo.user != null) {
            consume.put("userName", customInfo.user.userName); // 登入过程中的账号轻轻
            consume.put("userType", customInfo.user.userType); // 登入的账号类型
            consume.put("userId", customInfo.user.userId); // 登入的userId
            consume.put("userLev", customInfo.user.userLev); // 角色等级
        }

        if (customInfo.custom != null) {
            consume.putAll(customInfo.custom);
        }

        if (value != null){
            consume.put("value",value);
        }

        BaseSdk.onEvent(context, eventId, eventLabel, consume);
    }
    //endregion
}
