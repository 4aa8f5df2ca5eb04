/*
 * Hands out one shared client and exposes one method per server call, each returning the rx
 * Observable that ApiService builds for it. Most methods pass their arguments straight through;
 * many also add the id from the static User.getUserId(), and checkOnlyOne and queryContract read
 * User.getUserCode() and User.getAreaId() instead. A few reorder arguments, add fixed values, or
 * strip null entries from a map before sending. Callers reach the object through getInstance(),
 * and reSet() drops it so the next getInstance() builds a fresh ApiService from a new
 * RetrofitConfig. Nothing here subscribes, picks threads, retries or maps errors, so all of that
 * stays with the subscriber.
 */
package com.wellaza.newcrm.http;

import com.wellaza.newcrm.entity.AbsentInfo;
import com.wellaza.newcrm.entity.Analyze;
import com.wellaza.newcrm.entity.ApproalAbsentlist;
import com.wellaza.newcrm.entity.ApproalActivityInfo;
import com.wellaza.newcrm.entity.ApproalOrderInfo;
import com.wellaza.newcrm.entity.Approaler;
import com.wellaza.newcrm.entity.AreaInfo;
import com.wellaza.newcrm.entity.AreaSignShop;
import com.wellaza.newcrm.entity.AreaUser;
import com.wellaza.newcrm.entity.BankRate;
import com.wellaza.newcrm.entity.BatchActivityDetails;
import com.wellaza.newcrm.entity.BatchActivityInfo;
import com.wellaza.newcrm.entity.City;
import com.wellaza.newcrm.entity.CommitActivityInfo;
import com.wellaza.newcrm.entity.Contract;
import com.wellaza.newcrm.entity.ContractUrl;
import com.wellaza.newcrm.entity.DeployTaskDetailInfo;
import com.wellaza.newcrm.entity.DeptNotice;
import com.wellaza.newcrm.entity.DeviceBackInfo;
import com.wellaza.newcrm.entity.Devices;
import com.wellaza.newcrm.entity.DrawDevice;
import com.wellaza.newcrm.entity.DrawOrder;
import com.wellaza.newcrm.entity.FourGRechange;
import com.wellaza.newcrm.entity.FreeUser;
import com.wellaza.newcrm.entity.Joinperson;
import com.wellaza.newcrm.entity.ManageAreaInfo;
import com.wellaza.newcrm.entity.MessageInfo;
import com.wellaza.newcrm.entity.MessageInfoB;
import com.wellaza.newcrm.entity.Moderator;
import com.wellaza.newcrm.entity.MonthOrder;
import com.wellaza.newcrm.entity.MySendTaskInfo;
import com.wellaza.newcrm.entity.NewSignOrder;
import com.wellaza.newcrm.entity.NoticeDetails;
import com.wellaza.newcrm.entity.OnLineOrder;
import com.wellaza.newcrm.entity.OneApproalActivityInfo;
import com.wellaza.newcrm.entity.OneRejectApproalActivityInfo;
import com.wellaza.newcrm.entity.OrderStatus;
import com.wellaza.newcrm.entity.OrderStatusDetail;
import com.wellaza.newcrm.entity.ProjectDetails;
import com.wellaza.newcrm.entity.ProjectType;
import com.wellaza.newcrm.entity.Projects;
import com.wellaza.newcrm.entity.Punch;
import com.wellaza.newcrm.entity.PunchTime;
import com.wellaza.newcrm.entity.RandomInfo;
import com.wellaza.newcrm.entity.RankData;
import com.wellaza.newcrm.entity.RejectActivityOrderInfo;
import com.wellaza.newcrm.entity.RejectApproalActivityInfo;
import com.wellaza.newcrm.entity.RemittanceShopInfo;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.SearchShopStatus;
import com.wellaza.newcrm.entity.ShopDevice;
import com.wellaza.newcrm.entity.ShopInfoDetails;
import com.wellaza.newcrm.entity.ShopLocationInfo;
import com.wellaza.newcrm.entity.ShopOffLineInfo;
import com.wellaza.newcrm.entity.ShopOnLineInfo;
import com.wellaza.newcrm.entity.ShopOrAreas;
import com.wellaza.newcrm.entity.ShopRemitInfo;
import com.wellaza.newcrm.entity.SignShop;
import com.wellaza.newcrm.entity.SignShopInfo;
import com.wellaza.newcrm.entity.StatisticInfo;
import com.wellaza.newcrm.entity.SynchronizeInfo;
import com.wellaza.newcrm.entity.TaskListInfo;
import com.wellaza.newcrm.entity.TaskPicInfo;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.entity.TaskUserTeam;
import com.wellaza.newcrm.entity.TeamInfo;
import com.wellaza.newcrm.entity.TodayOrder;
import com.wellaza.newcrm.entity.TodayOrderSet;
import com.wellaza.newcrm.entity.UnCommitActivityInfo;
import com.wellaza.newcrm.entity.UnusualOrder;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.entity.UserAccount;
import com.wellaza.newcrm.entity.VersionType;
import com.wellaza.newcrm.entity.VisiRecordCount;
import com.wellaza.newcrm.entity.VisitRecordInfo;
import com.wellaza.newcrm.entity.VisitShop;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Keeps no state besides the ApiService reference. Apart from commitSignShopInfo, which edits the
 * caller's map, no method here changes anything before the returned Observable is used.
 */
public class HttpRequest {
    /**
     * Stays null until the first getInstance() call, and becomes null again after reSet().
     */
    private static HttpRequest mHttpRequest;
    /**
     * Final, so an instance keeps the ApiService it was built with for its whole life; switching
     * to a new RetrofitConfig means calling reSet() and then getInstance() again.
     */
    private final ApiService mApiService;
    /**
     * Private, so instances come only from getInstance(). The RetrofitConfig is created here, used
     * only to obtain the ApiService, and not kept.
     */
    private HttpRequest(){
        mApiService = new RetrofitConfig().getApiService();
    }
    /**
     * The outer null test skips the lock once the instance exists. The inner test runs while
     * holding the class lock, so two threads that both saw null do not each build an instance and
     * overwrite one another.
     */
    public static HttpRequest getInstance(){
        if (mHttpRequest == null){
            synchronized (HttpRequest.class){
                if (mHttpRequest == null){
                    mHttpRequest = new HttpRequest();
                }
            }
        }
        return mHttpRequest;
    }
    /**
     * Only clears the shared reference. Code that still holds the old instance keeps using its old
     * ApiService. The next getInstance() call constructs a new instance and a new RetrofitConfig.
     */
    public static void reSet(){
        mHttpRequest = null;
    }
    public Observable<Response<VersionType>> queryAppDeployVersionByType(int type){
        return mApiService.queryAppDeployVersionByType(type);
    }
    /**
     * Unlike most calls, the user id is a parameter here and is not read from User. The result is
     * an untyped Response, so callers get no payload type.
     */
    public Observable<Response> changeAppDeployVersionByType(int recordId, int status, String userId){
        return mApiService.changeAppDeployVersionByType(recordId,status,userId);
    }
    /**
     * Sends the credentials as given and reads nothing from User, unlike most other methods in
     * this class.
     */
    public Observable<Response<User>> login(String user, String psw){
        return mApiService.login(user,psw);
    }
    /**
     * Sends User.getUserCode() rather than the user id that most other calls send.
     */
    public Observable<Response<Boolean>> checkOnlyOne(){
        return mApiService.checkOnlyOne(User.getUserCode());
    }
    /**
     * type and pageNumber are forwarded unchanged, and the user id is added as the third argument.
     * User.getUserId() is evaluated when this method runs, not when the Observable is later
     * subscribed. A request built before the user changes therefore still carries the earlier id.
     */
    public Observable<Response<SignShopInfo>> getSignShopInfo(int type, int pageNumber){
        return mApiService.getSignShopInfo(type,pageNumber, User.getUserId());
    }
    public Observable<Response<SignShopInfo>> getUnSignShopInfo(int type, int pageNumber){
        return mApiService.getUnSignShopInfo(type,pageNumber, User.getUserId());
    }
    /**
     * This method and the next four have the same signature and the same OnLineOrder result. They
     * differ only in which ApiService method they call, and each appends the current user id after
     * type and pageNumber.
     */
    public Observable<Response<OnLineOrder>> getOnLineOrderInfo(int type, int pageNumber){
        return mApiService.getOnLineOrderInfo(type,pageNumber, User.getUserId());
    }
    public Observable<Response<OnLineOrder>> getYwOnLineOrderInfo(int type, int pageNumber){
        return mApiService.getYwOnLineOrderInfo(type,pageNumber, User.getUserId());
    }
    public Observable<Response<OnLineOrder>> getUnOnLineOrderInfo(int type, int pageNumber){
        return mApiService.getUnOnLineOrderInfo(type,pageNumber, User.getUserId());
    }
    public Observable<Response<OnLineOrder>> getYwUnOnLineOrderInfo(int type, int pageNumber){
        return mApiService.getYwUnOnLineOrderInfo(type,pageNumber, User.getUserId());
    }
    public Observable<Response<OnLineOrder>> getUnSubmitOrderInfo(int type, int pageNumber){
        return mApiService.getUnSubmitOrderInfo(type,pageNumber, User.getUserId());
    }
    /**
     * Needs no argument; the list is scoped only by the current user id.
     */
    public Observable<Response<List<ManageAreaInfo>>> getManageAreaInfo(){
        return mApiService.getManageAreaInfo(User.getUserId());
    }
    /**
     * Forwards the map as is. Unlike commitSignShopInfo, null values are not removed here, so
     * callers must leave them out themselves.
     */
    public Observable<Response> commitOnLineOrderInfo(Map<String, Object> info){
        return mApiService.commitOnLineOrderInfo(info);
    }
    /**
     * Same shape as commitOnLineOrderInfo: an untouched map and an untyped Response, but sent to a
     * different endpoint.
     */
    public Observable<Response> submitOnLineOrderInfo(Map<String, Object> info){
        return mApiService.submitOnLineOrderInfo(info);
    }
    /**
     * Changes the caller's own map: after this call, every key whose value was null has been
     * removed from it. The map must therefore be mutable; an unmodifiable view throws
     * UnsupportedOperationException from removeIf before any request is built.
     */
    public Observable<Response<String>> commitSignShopInfo(Map<String, Object> info){
        info.values().removeIf(v -> v == null); // Retrofit refuses null field values (a new shop has no shopid or sid yet)
        // Returns a String payload, unlike the untyped Response that most other submit calls
        // return.
        return mApiService.commitSignShopInfo(info);
    }
    public Observable<Response<List<BankRate>>> getBankRate(){
        return mApiService.getBankRate();
    }
    /**
     * Swaps the order of the arguments. Callers pass shopId first, but ApiService takes the
     * request body first and the shop id second.
     */
    public Observable<Response> uploadSignImage(String shopId, RequestBody requestBody){
        return mApiService.upLoadSignImage(requestBody,shopId);
    }
    /**
     * The parameters are pageNumber then type, the reverse of getSignShopInfo, and they are
     * forwarded in that same order with the user id last.
     */
    public Observable<Response<List<SignShop>>> getSignShopList(int pageNumber, int type){
        return mApiService.getSignShopList(pageNumber,type, User.getUserId());
    }
    /**
     * Same argument swap as uploadSignImage: the body goes first and the shop id second.
     */
    public Observable<Response> upLoadWiImage(String shopId, RequestBody requestBody){
        return mApiService.upLoadWiImage(requestBody,shopId);
    }
    /**
     * Delegates to upLoadSWaImage, with the body first and the shop id second.
     */
    public Observable<Response> upLoadWaImage(String shopId, RequestBody requestBody){
        return mApiService.upLoadSWaImage(requestBody,shopId);
    }
    /**
     * Same body-first swap as the other image uploads.
     */
    public Observable<Response> upLoadWrImage(String shopId,RequestBody requestBody){
        return mApiService.upLoadWrImage(requestBody,shopId);
    }
    /**
     * Takes a body that is already built as a String and adds no user id. saveWorkOrderBy, just
     * below, adds the user id in front of its body.
     */
    public Observable<Response>submitWorkOrder(String requestBody){
        return mApiService.submitWorkOrder(requestBody);
    }
    public Observable<Response>saveWorkOrderBy(String requestbody){
        return mApiService.saveWorkOrderBy(User.getUserId(),requestbody);
    }
    /**
     * Punch records are scoped only by the current user id, with no paging arguments.
     */
    public Observable<Response<List<Punch>>> loadPunchInfo(){
        return mApiService.loadPunchInfo(User.getUserId());
    }
    public Observable<Response<PunchTime>> getPunchTimeInfo(){
        return mApiService.getPunchTimeInfo(User.getUserId());
    }
    /**
     * Adds no user id: the request carries only the given map and the image body.
     */
    public Observable<Response> uploadPunchInfo(Map<String,Object> map,RequestBody img){
        return mApiService.uploadPunchInfo(map,img);
    }
    /**
     * month is forwarded as a plain int, after the user id.
     */
    public Observable<Response<StatisticInfo>> getWorkStatisticInfo(int month){
        return mApiService.getWorkStatisticInfo(User.getUserId(),month);
    }
    /**
     * The user id goes in third, between pageNum and year. year and month travel as strings, not
     * ints.
     */
    public Observable<Response<VisitRecordInfo>> getCustVisitRecordInfo(int type,int pageNum,String year, String month){
        return mApiService.getCustVisitRecordInfo(type,pageNum, User.getUserId(),year,month);
    }
    /**
     * The caller sets the page size here, while getVisitShopInfo and most other list calls take
     * only a page number.
     */
    public Observable<Response<VisiRecordCount>> getCustVisitRecordNumberInfo(int page,int pageSize){
        return mApiService.getCustVisitRecordNumberInfo(page,pageSize, User.getUserId());
    }
    public Observable<Response> saveVisitRecordInfo(Map<String,Object> info, RequestBody img){
        return mApiService.saveVisitRecordInfo(info,img);
    }
    public Observable<Response<VisitShop>> getVisitShopInfo(int type, int pageNumber){
        return mApiService.getVisitShopInfo(type,pageNumber, User.getUserId());
    }
    /**
     * roleType is passed after the user id, which sits third.
     */
    public Observable<Response<ApproalActivityInfo>> getApproalActivity(int pageNumber, int type, int roleType){
        return mApiService.getApproalActivity(pageNumber,type, User.getUserId(),roleType);
    }
    /**
     * Takes no user id: the single record is picked by shop id and role type alone.
     */
    public Observable<Response<OneApproalActivityInfo>> getOneApproalActivity(String shopId, int roleType){
        return mApiService.getOneApproalActivity(shopId, roleType);
    }
    /**
     * Forwards all four values in their given order. The reject call below takes the same values
     * plus a memo string.
     */
    public Observable<Response> agreeOneApproalActivity(String shopId, int roleType, int type, int pushType){
        return mApiService.agreeOneApproalActivity(shopId, roleType,type,pushType);
    }
    public Observable<Response> rejectOneApproalActivity(String shopId, int roleType, int type, int pushType, String memo){
        return mApiService.rejectOneApproalActivity(shopId, roleType,type,pushType,memo);
    }
    /**
     * Spelled getRejctApproalActivity on both sides; the argument order is the same as
     * getApproalActivity.
     */
    public Observable<Response<RejectApproalActivityInfo>> getRejctApproalActivity(int pageNumber, int type, int roleType){
        return mApiService.getRejctApproalActivity(pageNumber,type, User.getUserId(),roleType);
    }
    public Observable<Response<OneRejectApproalActivityInfo>> getOneRejectApproalActivity(String shopId, int roleType){
        return mApiService.getOneRejectApproalActivity(shopId,roleType);
    }
    /**
     * Takes no roleType, unlike the activity approvals above.
     */
    public Observable<Response<ApproalOrderInfo>> getApproalOrder(int pageNumber, int type){
        return mApiService.getApproalOrder(pageNumber,type, User.getUserId());
    }
    /**
     * Rejecting needs only the shop id and type, while agreeApproalOrder also needs a workId.
     */
    public Observable<Response> rejectApproalOrder(String shopId, int type){
        return mApiService.rejectApproalOrder(shopId,type);
    }
    public Observable<Response<List<TaskUser>>> queryOperateUsersByUserId(){
        return mApiService.queryOperateUsersByUserId(User.getUserId());
    }
    public Observable<Response<List<TaskUser>>> queryOperatorList(){
        return mApiService.queryOperatorList(User.getUserId());
    }
    /**
     * The user id is an explicit parameter here, not User.getUserId() as in
     * queryOperateUsersByUserId.
     */
    public Observable<Response>queryOperateWorksByUserId(String userId, String shopId){
        return mApiService.queryOperateWorksByUserId(userId,shopId);
    }
    /**
     * workId is the third argument and is forwarded as given.
     */
    public Observable<Response>agreeApproalOrder(String shopId, int type, String workId){
        return mApiService.agreeApproalOrder(shopId, type,workId);
    }
    /**
     * The committed, uncommitted and rejected activity lists share the same paging shape, each
     * with the user id last.
     */
    public Observable<Response<CommitActivityInfo>> getCommitActivity(int pageNumber, int type){
        return mApiService.getCommitActivity(pageNumber,type, User.getUserId());
    }
    public Observable<Response<UnCommitActivityInfo>> getUnCommitActivity(int pageNumber, int type){
        return mApiService.getUnCommitActivity(pageNumber,type, User.getUserId());
    }
    public Observable<Response<RejectActivityOrderInfo>> getActivityOrder(int pageNumber, int type){
        return mApiService.getActivityOrder(pageNumber,type,User.getUserId());
    }
    /**
     * Detail lookups by shop id add no user id.
     */
    public Observable<Response<List<RandomInfo>>> getUnCommitActivityDetail(String shopId){
        return mApiService.getUnCommitActivityDetail(shopId);
    }
    public Observable<Response<List<RandomInfo>>> getActivityOrderDetail(String shopId){
        return mApiService.getActivityOrderDetail(shopId);
    }
    public Observable<Response<List<OneApproalActivityInfo>>> getOneUnCommitActivity(String shopId){
        return mApiService.getOneUnCommitActivity(shopId);
    }
    public Observable<Response<List<OneApproalActivityInfo>>> getOneActivityOrder(String shopId){
        return mApiService.getOneActivityOrder(shopId);
    }
    /**
     * Returns a String payload and, unlike commitSignShopInfo, keeps any null values in the map.
     */
    public Observable<Response<String>> saveActivityOrderInfo(Map<String, Object> info){
        return mApiService.saveActivityOrderInfo(info);
    }
    /**
     * Submitting, enabling and disabling an activity order each need only the shop id.
     */
    public Observable<Response>submitActivityOrderInfo(String shopId){
        return mApiService.submitActivityOrderInfo(shopId);
    }
    public Observable<Response>enableActivityOrderInfo(String shopId){
        return mApiService.enableActivityOrderInfo(shopId);
    }
    public Observable<Response>disableActivityOrderInfo(String shopId){
        return mApiService.disableActivityOrderInfo(shopId);
    }
    public Observable<Response<RemittanceShopInfo>>getRemittanceShop(int pageNumber, int type){
        return mApiService.getRemittanceShop(pageNumber,type, User.getUserId());
    }
    /**
     * params is sent as a single string after the user id. The result type is the same
     * RemittanceShopInfo that getRemittanceShop returns.
     */
    public Observable<Response<RemittanceShopInfo>>queryWorkOrderByParams(String params){
        return mApiService.queryWorkOrderByParams(User.getUserId(),params);
    }
    /**
     * Adds a fixed 0 as the third argument. For example, findIsOnShop(2, 1) becomes
     * findIsonShop(2, 1, 0, userId).
     */
    public Observable<Response<ShopOnLineInfo>>findIsOnShop(int pageNumber,int type){
        return mApiService.findIsonShop(pageNumber ,type,0, User.getUserId());
    }
    /**
     * Same call shape as findIsOnShop but with a fixed 1. For example, findIsClosedShop(2, 1)
     * becomes findisClosedShop(2, 1, 1, userId).
     */
    public Observable<Response<ShopOffLineInfo>>findIsClosedShop(int pageNumber,int type){
        return mApiService.findisClosedShop(pageNumber,type,1, User.getUserId());
    }
    public Observable<Response<UnusualOrder>>queryExceptionOrderList(int pageNumber,int type){
        return mApiService.queryExceptionOrderList(pageNumber,type, User.getUserId());
    }
    /**
     * The shop id is an int here, while most other shop lookups take it as a String.
     */
    public Observable<Response<ShopRemitInfo>> getShopRemitInfo(int shopId){
        return mApiService.getShopRemitInfo(shopId);
    }
    /**
     * Delegates to updateWorkRrder with the map unchanged.
     */
    public Observable<Response>updateWorkOrder(Map<String,Object> info){
        return mApiService.updateWorkRrder(info);
    }
    public Observable<Response<AreaSignShop>>getAreaSignOnlineMerchSet(int pageNumber, int type){
        return mApiService.getAreaSignOnlineMerchSet(pageNumber,type,User.getUserId());
    }
    /**
     * Returns an Integer count for the current user.
     */
    public Observable<Response<Integer>> getTaskCount(){
        return mApiService.getTaskCount(User.getUserId());
    }
    public Observable<Response<TaskListInfo>> getTaskList(int type){
        return mApiService.getTaskList(User.getUserId(),type);
    }
    /**
     * The user id is placed before the body, which is the reverse of the body-first image uploads.
     */
    public Observable<Response<TaskPicInfo>> updateTaskPic(RequestBody body){
        return mApiService.updateTaskPic(User.getUserId(),body);
    }
    public Observable<Response>updateTaskstatus(Map<String,Object> info){
        return mApiService.updateTaskstatus(info);
    }
    public Observable<Response<MySendTaskInfo>>queryAllTasks(int pageNumber, int type){
        return mApiService.queryAllTasks(pageNumber,type,User.getUserId());
    }
    /**
     * Forwards both values in the given order, adding nothing.
     */
    public Observable<Response> cancelDeployTask(String string,int i){
        return mApiService.cancelDeployTask(string,i);
    }
    /**
     * Both ids are caller-supplied; User is not read.
     */
    public Observable<Response<DeployTaskDetailInfo>> queryDeployTaskDetailById(String string,String userId){
        return mApiService.queryDeployTaskDetailById(string,userId);
    }
    /**
     * Pages through users without sending the current user id.
     */
    public Observable<Response<List<TaskUser>>> queryCustomizeUsers(int pageNumber){
        return mApiService.queryCustomizeUsers(pageNumber);
    }
    public Observable<Response>publishTask(Map<String,Object> info){
        return mApiService.publishTask(info);
    }
    public Observable<Response<TaskUserTeam>>queryUsersListNum(int pageNumber){
        return mApiService.queryUsersListNum(pageNumber,User.getUserId());
    }

    /**
     * msgType comes last, after the user id that sits third.
     */
    public Observable<Response<MessageInfo>> queryAllMessagesByUserId(int pageNumber, int type, int msgType){
        return mApiService.queryAllMessagesByUserId(pageNumber,type,User.getUserId(), msgType);
    }
    public Observable<Response<Integer>> queryNotReadMessageNum(){
        return mApiService.queryNotReadMessageNum(User.getUserId());
    }
    public Observable<Response<List<MessageInfoB>>> queryMessagesByCondition(String condition){
        return mApiService.queryMessagesByCondition(condition, User.getUserId());
    }
    /**
     * Sends two ids: User.getUserId() first and the userId parameter second, followed by the
     * content.
     */
    public Observable<Response>createMessage(String userId,String content){
        return mApiService.createMessage(User.getUserId(),userId,content);
    }
    public Observable<Response<List<TaskUser>>> queryMessageUsers(){
        return mApiService.queryMessageUsers(User.getUserId());
    }
    /**
     * ids travels as one string, so several ids must already be joined by the caller.
     */
    public Observable<Response>editMessage(String ids, int type){
        return mApiService.editMessage(ids,type);
    }
    /**
     * Adds a fixed 0 as the third argument after the current user id and the given id.
     */
    public Observable<Response>buildPushObject(String id){
        return mApiService.buildPushObject(User.getUserId(),id,0);
    }
    /**
     * Sends only the current user id.
     */
    public Observable<Response>updateRegisterIdToEmpty(){
        return mApiService.updateRegisterIdToEmpty(User.getUserId());
    }
    public Observable<Response>updActivityOrder(Map<String,Object> info){
        return mApiService.updActivityOrder(info);
    }
    /**
     * The order sent is type, pageNumber, user id, pageType; it is not the order used by the
     * paging calls above.
     */
    public Observable<Response<BatchActivityInfo>>queryBatchActivities(int type, int pageNumber, int pageType){
        return mApiService.queryBatchActivities(type,pageNumber, User.getUserId(),pageType);
    }
    public Observable<Response>submitBatchActivityOrderInfo(String id){
        return mApiService.submitBatchActivityOrderInfo(id);
    }
    public Observable<Response>createBatchActivity(Map<String,Object> info){
        return mApiService.createBatchActivity(info);
    }
    public Observable<Response>saveBatchActivityByUserId(Map<String,Object> info){
        return mApiService.saveBatchActivityByUserId(info);
    }
    /**
     * type is forwarded alongside the id; the meaning of each value is left to the server.
     */
    public Observable<Response>enableBatchActivityInfo(String id, int type){
        return mApiService.enableBatchActivityInfo(id,type);
    }
    public Observable<Response<BatchActivityDetails>>queryBatchActivityDetailById(String id, int type){
        return mApiService.queryBatchActivityDetailById(id,type);
    }
    /**
     * content filters the shop search. The areas call below sends the same shape with content
     * fixed to an empty string.
     */
    public Observable<Response<List<ShopOrAreas>>>queryBatchActivityShopsByUserId(int type, String content){
        return mApiService.queryBatchActivityShopsByUserId(User.getUserId(), type,content);
    }
    /**
     * Always sends an empty string as the third argument. For example,
     * queryBatchActivityAreasByUserId(1) becomes queryBatchActivityAreasByUserId(userId, 1, "").
     */
    public Observable<Response<List<ShopOrAreas>>>queryBatchActivityAreasByUserId(int type){
        return mApiService.queryBatchActivityAreasByUserId(User.getUserId(), type,"");
    }
    /**
     * These four lookups each take one parent id or node type and add no user id.
     */
    public Observable<Response<List<ShopOrAreas>>>queryArea(String areaId){
        return mApiService.queryArea(areaId);
    }
    public Observable<Response<List<ShopOrAreas>>>queryTradeArea(String cityId){
        return mApiService.queryTradeArea(cityId);
    }
    public Observable<Response<List<ShopOrAreas>>>queryExtendsNode(String nodeType){
        return mApiService.queryExtendsNode(nodeType);
    }
    public Observable<Response<List<ShopOrAreas>>>queryTradeDistrict(String tradeId){
        return mApiService.queryTradeDistrict(tradeId);
    }

    /**
     * Approving takes ids as one string, while rejecting takes a single id plus a memo.
     */
    public Observable<Response>approveBatchActivity(String ids){
        return mApiService.approveBatchActivity(ids);
    }
    public Observable<Response>rejectBatchActivity(String id, String memo){
        return mApiService.rejectBatchActivity(id,memo);
    }
    /**
     * Sends the map unchanged, with no user id added.
     */
    public Observable<Response>updateUserGroup(Map<String,Object> info){
        return mApiService.updateUserGroup(info);
    }
    /**
     * Sends the fields together with a file body. savePersonalInfo1 below sends the fields alone,
     * and both return the updated User.
     */
    public Observable<Response<User>>savePersonalInfo(Map<String, Object> info,RequestBody requestBody){
        return mApiService.savePersonalInfo(info,requestBody);
    }
    public Observable<Response<User>>savePersonalInfo1(Map<String, Object> info){
        return mApiService.savePersonalInfo1(info);

    }
    /**
     * Both passwords are forwarded unchanged with the user id last; they are not compared here.
     */
    public Observable<Response>updPersonalPwdInfo(String password1, String password2){
        return mApiService.updPersonalPwdInfo(password1, password2,User.getUserId());
    }

    /**
     * The tree is scoped by the current user here, and by an explicit code in queryAreaTreeByCode.
     */
    public Observable<Response<List<AreaInfo>>> queryAreaTreeByUserId(){
        return mApiService.queryAreaTreeByUserId(User.getUserId());
    }

    public Observable<Response<List<AreaInfo>>> queryAreaTreeByCode(String code){
        return mApiService.queryAreaTreeByCode(code);
    }
    //加载负责人
    public Observable<Response<List<AreaUser>>>queryAreaLeader(String code){
        // Sends the area code alone, with no user id.
        return mApiService.queryAreaLeader(code);
    }
    //负责人选择
    public Observable<Response<List<AreaUser>>>principalSelect(){
        // Takes no arguments and sends no user id.
        return mApiService.principalSelect();
    }

    public Observable<Response>filterBusinessAreaCode(String originbusinessAreaId, String targetBusinessAreaId){
        // Delegates to ApiService.updateStreet, passing the origin id first and the target id
        // second.
        return mApiService.updateStreet(originbusinessAreaId,targetBusinessAreaId);
    }
    /**
     * The id and the new name are forwarded in the given order.
     */
    public Observable<Response>updateBusinessArea(String businessAreaId, String businessAreaName){
        return mApiService.updateBusinessArea(businessAreaId,businessAreaName);
    }
    /**
     * text is sent with the parent id, so callers can pass a search string alongside it.
     */
    public Observable<Response<List<AreaInfo>>> queryStreetByBusinsessCode(String businessAreaId,String text){
        return mApiService.queryStreetByBusinsessCode(businessAreaId,text);
    }
    public Observable<Response<List<AreaInfo>>> queryBusinessAreaCodeByCityCode(String cityCode,String text){
        return mApiService.queryBusinessAreaCodeByCityCode(cityCode,text);
    }
    /**
     * save, delete and update send only the map or code they are given, with no user id added.
     */
    public Observable<Response>save(Map<String,Object> info){
        return mApiService.save(info);
    }
    public Observable<Response>delete(String code){
        return mApiService.delete(code);
    }
    public Observable<Response>update(Map<String,Object> info){
        return mApiService.update(info);
    }
    /**
     * The team data comes entirely from the map; the current user is not added.
     */
    public Observable<Response>createTeamByUserId(Map<String,Object> info){
        return mApiService.createTeamByUserId(info);
    }
    /**
     * The list is scoped by the current user id.
     */
    public Observable<Response<List<TeamInfo>>>queryAllTeamsByUserid(){
        return mApiService.queryAllTeamsByUserid(User.getUserId());
    }
    /**
     * Takes no arguments and sends no user id.
     */
    public Observable<Response<List<Joinperson>>>getleadselect(){
        return mApiService.getleadselect();
    }
    public Observable<Response<List<TaskUser>>>getteammemberselect(){
        return mApiService.getteammemberselect();
    }
    public Observable<Response<List<AreaInfo>>>queryCircleByUserid(){
        return mApiService.queryCircleByUserid(User.getUserId());
    }
    /**
     * Sends the map unchanged.
     */
    public Observable<Response>updateTeaminfo(Map<String,Object> info){
        return mApiService.updateTeaminfo(info);
    }
    public Observable<Response<List<UserAccount>>>queryTeaminfoByUserId(){
        return mApiService.queryTeaminfoByUserId(User.getUserId());
    }
    /**
     * Account data comes entirely from the map.
     */
    public Observable<Response>createUser(Map<String,Object> info){
        return mApiService.createUser(info);
    }
    public Observable<Response<List<FreeUser>>>userSelect(){
        return mApiService.userSelect();
    }
    /**
     * userState is sent as an int together with the user code.
     */
    public Observable<Response>updateUser(String userCode, int userState){
        return mApiService.updateUser( userCode, userState);
    }
    /**
     * The three values go in the order phone, code, groupId.
     */
    public Observable<Response>deleteUser(String phone ,String code,String groupId){
        return mApiService.deleteUser(phone,code,groupId);
    }
    public Observable<Response<List<Joinperson>>>queryUserlist(String userCode, String areaId){
        return mApiService.queryUserlist(userCode,areaId);
    }
    /**
     * Both values are forwarded in the given order, handOverPerson first.
     */
    public Observable<Response>handOverShop(String handOverPerson, String code){
        return mApiService.handOverShop(handOverPerson,code);
    }
    public Observable<Response<List<TeamInfo>>>queryGroupList(String code){
        return mApiService.queryGroupList(code);
    }
    /**
     * Sends the map unchanged and reads nothing from User.
     */
    public Observable<Response>regUser(Map<String,Object> map){
        return mApiService.regUser(map);
    }
    /**
     * The only method in this class that sends User.getAreaId().
     */
    public Observable<Response<Protocol>>queryContract(){
        return mApiService.queryContract(User.getAreaId());
    }
    /**
     * The three strings are forwarded positionally, with nothing added.
     */
    public Observable<Response>appPreviewContract(String str1,String str2, String str3){
        return mApiService.appPreviewContract(str1, str2,str3);
    }
    /**
     * The shop id comes first and the int id second.
     */
    public Observable<Response>updSignStatus(String shopid,int id){
        return mApiService.updSignStatus(shopid,id);
    }
    /**
     * The user id is sent first, then form, pageindex and pageSize.
     */
    public Observable<Response<DeviceBackInfo>>queryEquipmentRentOrWithdrawList(int form,int pageindex, int pageSize){
        return mApiService.queryEquipmentRentOrWithdrawList(User.getUserId(),form,pageindex, pageSize);
    }
    public Observable<Response<List<SignShop>>>queryShopInfosByUserId(){
        return mApiService.queryShopInfosByUserId(User.getUserId());
    }
    public Observable<Response<List<Devices>>>queryEquipments(){
        return mApiService.queryEquipments();
    }
    /**
     * Sends the map unchanged.
     */
    public Observable<Response>createEquipmentRentOrWithdraw(Map<String,Object> info){
        return mApiService.createEquipmentRentOrWithdraw(info);
    }
    /**
     * The user id comes first, followed by the page values.
     */
    public Observable<Response<FourGRechange>>queryChargeList(int pageindex, int pageSize){
        return mApiService.queryChargeList(User.getUserId(),pageindex, pageSize);
    }

    public Observable<Response>createCharge(Map<String,Object> info){
        return mApiService.createCharge(info);
    }

    /**
     * The single string is sent as the search value, whether it holds an id or a name.
     */
    public Observable<Response<List<SignShop>>>searchshopbyidorname(String shopid){
        return mApiService.searchshopbyidorname(shopid);
    }

    /**
     * Both ids are caller-supplied.
     */
    public Observable<Response<ShopDevice>>queryShopEquipmentInfoByShopId(String shopId,String id){
        return mApiService.queryShopEquipmentInfoByShopId(shopId,id);
    }

    /**
     * Sends the map unchanged.
     */
    public Observable<Response>saveShopEquipmentInfoByShopId(Map<String,Object> info){
        return mApiService.saveShopEquipmentInfoByShopId(info);
    }
    /**
     * Each equipment change is identified by a code alone.
     */
    public Observable<Response>createEquipment(String code){
        return mApiService.createEquipment(code);
    }
    public Observable<Response>updateEquipment(String code, String nameCode){
        return mApiService.updateEquipment(code,nameCode);
    }
    /**
     * The user id is sent first, followed by the four ints in their given order.
     */
    public Observable<Response<DeptNotice>>queryNotice(int type, int pageNumber,int item, int itemcontent){
        return mApiService.queryNotice(User.getUserId(),type, pageNumber,item,itemcontent);

    }
    public Observable<Response<List<Moderator>>>queryDevModeratorByUserId(){
        return mApiService.queryDevModeratorByUserId(User.getUserId());
    }
    /**
     * The notice fields go with a file body; createNewNotice1 sends the fields without one.
     */
    public Observable<Response>createNewNotice(Map<String, Object> info,RequestBody requestBody){
        return mApiService.createNewNotice(info, requestBody);
    }
    public Observable<Response>createNewNotice1(Map<String, Object> info){
        return mApiService.createNewNotice1(info);
    }
    public Observable<Response<NoticeDetails>>queryNoticeDetail(String noticeid){
        return mApiService.queryNoticeDetail(noticeid);
    }
    /**
     * One-argument overload: it sends the code followed by the user id. Java picks between this
     * and the two-argument overload by argument count. For example, updateProjectStatus("p") calls
     * ApiService.updateProjectStatus("p", userId).
     */
    public Observable<Response>updateProjectStatus(String code){
        return mApiService.updateProjectStatus(code,User.getUserId());

    }
    /**
     * The user id is sent first, then the four ints in their given order.
     */
    public Observable<Response<Projects>>queryProject(int timeScope,int projectState, int pageNumber,int eventTime){
        return mApiService.queryProject(User.getUserId() ,timeScope,projectState, pageNumber,eventTime);
    }
    public Observable<Response<ProjectDetails>>queryProjectDetail(String projectId){
        return mApiService.queryProjectDetail(projectId);
    }
    /**
     * Sends the fields with a file body; createNewProject1 sends the fields without one.
     */
    public Observable<Response>createNewProject(Map<String, Object> info,RequestBody requestBody){
        return mApiService.createNewProject(info,requestBody);
    }
    public Observable<Response>createNewProject1(Map<String, Object> info){
        return mApiService.createNewProject1(info);
    }
    public Observable<Response<List<Joinperson>>>queryRdList(){
        return mApiService.queryRdList();
    }
    public Observable<Response<List<ProjectType>>>queryProjectItemList(int itemId){
        return mApiService.queryProjectItemList(itemId);
    }
    /**
     * The user id is placed between the two given ids.
     */
    public Observable<Response>addProjectComment(String id, String id2){
        return mApiService.addProjectComment(id,User.getUserId(),id2);
    }
    /**
     * Two-argument overload: for example, updateProjectStatus("p", 2) calls
     * ApiService.updateProjectStatus("p", 2, userId).
     */
    public Observable<Response>updateProjectStatus(String projectId, int status){
        return mApiService.updateProjectStatus(projectId,status,User.getUserId());
    }
    /**
     * Searches within one business area using a keyword; no user id is sent.
     */
    public Observable<Response<List<ShopInfoDetails>>>searchShopInfoByCondition(String businessAreaId, String keyword){
        return mApiService.searchShopInfoByCondition(businessAreaId,keyword);
    }
    public Observable<Response>onlineWorkOrderSet(Map<String,Object> info){
        return mApiService.onlineWorkOrderSet(info);
    }
    /**
     * The user id is sent first, then pageNumber and index.
     */
    public Observable<Response<ShopLocationInfo>>getShopLocations(int pageNumber, int index){
        return mApiService.getShopLocations( User.getUserId(), pageNumber,index);
    }
    /**
     * The coordinates travel as strings, exactly as given.
     */
    public  Observable<Response>updateLocation(String shopid,String longitude,String latitude){
        return mApiService.updateLocation(shopid,longitude,latitude);
    }
    /**
     * The finished and unfinished lists share the DrawOrder result and the same argument order.
     */
    public Observable<Response<DrawOrder>>queryfinishorder(int pageNumber, int pageSize){
        return mApiService.queryfinishorder(User.getUserId(),pageNumber,pageSize);
    }
    public Observable<Response<DrawOrder>>queryunfinishorder(int pageNumber, int pageSize){
        return mApiService.queryunfinishorder(User.getUserId(),pageNumber,pageSize);
    }
    public Observable<Response>completeorder(Map<String,Object> info){
        return mApiService.completeorder(info);
    }
    /**
     * Sends only the order id.
     */
    public Observable<Response<List<DrawDevice>>>queryrentlist(String orderid){
        return mApiService.queryrentlist(orderid);
    }
    public Observable<Response>submitorder(Map<String,Object> info){
        return mApiService.submitorder(info);
    }
    /**
     * The task id comes first and the operator id second.
     */
    public Observable<Response> assignorder(String taskid, String operateid){
        return mApiService.assignorder(taskid,operateid);
    }
    public Observable<Response<VisitShop>>queryonlineshop(int pageNumber, int pageSize){
        return mApiService.queryonlineshop(User.getUserId(),pageNumber,pageSize);
    }
    /**
     * Approval lists use the same paging shape as the draw-order lists.
     */
    public Observable<Response<DrawOrder>>queryapproveorder(int pageNumber, int pageSize){
        return mApiService.queryapproveorder(User.getUserId(),pageNumber,pageSize);
    }
    /**
     * status is a String here, not an int.
     */
    public Observable<Response> approveorder(String taskid, String status){
        return mApiService.approveorder(taskid,status);
    }
    /**
     * The five analyze calls send the same arguments, user id first, and differ only in endpoint
     * and result type.
     */
    public Observable<Response<TodayOrder>>queryOrderAnalyze1(int pageNumber, int pageSize, String code){
        return mApiService.queryOrderAnalyze1(User.getUserId(),pageNumber,pageSize,code);
    }
    public Observable<Response<NewSignOrder>>queryOrderAnalyze2(int pageNumber, int pageSize, String code){
        return mApiService.queryOrderAnalyze2(User.getUserId(),pageNumber,pageSize,code);
    }
    public Observable<Response<List<TodayOrderSet>>>queryOrderAnalyze3(int pageNumber, int pageSize, String code){
        return mApiService.queryOrderAnalyze3(User.getUserId(),pageNumber,pageSize,code);
    }
    public Observable<Response<List<MonthOrder>>>queryOrderAnalyze4(int pageNumber, int pageSize,String code){
        return mApiService.queryOrderAnalyze4(User.getUserId(),pageNumber,pageSize,code);
    }
    public Observable<Response<List<RankData>>>queryOrderAnalyze5(int pageNumber, int pageSize, String code){
        return mApiService.queryOrderAnalyze5(User.getUserId(),pageNumber,pageSize,code);
    }
    /**
     * Uses the same argument shape as the analyze calls above.
     */
    public Observable<Response<List<Analyze>>>queryShopOrderDetailAnalyze(int pageNumber, int pageSize, String code){
        return mApiService.queryShopOrderDetailAnalyze(User.getUserId(),pageNumber,pageSize,code);
    }
    /**
     * The user id is sent before the number being looked up.
     */
    public Observable<Response<SearchShopStatus>>queryShopStatus(String fdtNumber){
        return mApiService.queryShopStatus(User.getUserId(),fdtNumber);
    }
    public Observable<Response<List<Contract>>>queryAllContractOther(){
        return mApiService.queryAllContractOther();
    }
    public Observable<Response<ContractUrl>>previewContractOther(String id){
        return mApiService.previewContractOther(id);
    }
    /**
     * This overload pages through results by code. The one-argument overload below sends only a
     * condition string, and both return OrderStatus.
     */
    public Observable<Response<OrderStatus>>queryWorkOrderStatus(String code,int pageNumber, int pageSize){
        return mApiService.queryWorkOrderStatus(User.getUserId(),code, pageNumber,pageSize);
    }
    /**
     * Java picks this overload when a single String is passed.
     */
    public Observable<Response<OrderStatus>>queryWorkOrderStatus(String condition){
        return mApiService.queryWorkOrderStatus(User.getUserId(),condition);
    }
    /**
     * Sends only the number, with no user id.
     */
    public Observable<Response<OrderStatusDetail>>queryWorkOrderLogs(String fdtNumber){
        return mApiService.queryWorkOrderLogs(fdtNumber);
    }
    public Observable<Response<List<City>>>queryCitisOnUserId(){
        return mApiService.queryCitisOnUserId(User.getUserId());
    }
    /**
     * Takes no arguments and sends no user id.
     */
    public Observable<Response<List<String>>>queryWhileList(){
        return mApiService.queryWhileList();
    }
    public Observable<Response<SynchronizeInfo>>queryBankInfoStatus(String id){
        return mApiService.queryBankInfoStatus(id);
    }
    /**
     * The number and the bank name are forwarded in the given order.
     */
    public Observable<Response>updateBankInfoStatus(String fdtNumber,String bankName){
        return mApiService.updateBankInfoStatus(fdtNumber,bankName);
    }
    /**
     * date is sent as a string after the user id.
     */
    public Observable<Response<List<AbsentInfo>>>queryAbsentRecord(String date){
        return mApiService.queryAbsentRecord(User.getUserId(),date);
    }
    /**
     * Sends the map unchanged.
     */
    public Observable<Response>submitAbsentRecord(Map<String,Object> info){
        return mApiService.submitAbsentRecord(info);
    }
    /**
     * The user id is sent first, then the page values.
     */
    public Observable<Response<ApproalAbsentlist>>queryAbsentApproal(int pageNumber,int pageSize){
        return mApiService.queryAbsentApproal(User.getUserId(),pageNumber,pageSize);
    }
    /**
     * Sends the current user id together with the order number.
     */
    public Observable<Response>approalAbsentRecord(String orderno){
        return mApiService.approalAbsentRecord(User.getUserId(),orderno);
    }
    /**
     * The string argument follows the user id.
     */
    public Observable<Response<List<Approaler>>>queryAbsentApproalStatus(String string){
        return mApiService.queryAbsentApproalStatus(User.getUserId(),string);
    }
    //定位采集
    public Observable<Response>locationColletion(Map<String,Object> info){
        // Sends the map unchanged, with no user id added.
        return mApiService.locationColletion(info);
    }
    /**
     * The user id comes first and the order number second.
     */
    public Observable<Response<List<TaskUser>>> queryApproalerList(String orderNo){
        return mApiService.queryApproalerList(User.getUserId(),orderNo);
    }

}
