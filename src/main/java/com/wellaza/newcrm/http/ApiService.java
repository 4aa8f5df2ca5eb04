/*
 * Declares the Retrofit contract between the CRM app and its backend. Each abstract method maps to
 * one HTTP call: the path comes from a string constant or a literal, and each argument is bound by
 * its annotation as a query key, a URL-encoded form field or a multipart part. A Retrofit instance
 * turns the interface into a proxy; that instance needs a base URL, a converter for the Response
 * entities and an RxJava 1 call adapter. The returned Observables are cold, so no request goes out
 * until one is subscribed, and each subscription sends its own request. The interface holds no
 * state. Steps that form one workflow, such as saving and then submitting a work order, are
 * separate methods, and nothing here enforces their order. The Java parameter names often differ
 * from the wire keys, so the annotation strings are what the server actually sees.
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
import com.wellaza.newcrm.entity.BankCode;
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

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * api接口
 */

public interface ApiService {
    /**
     * 登录
     *
     * @param userId
     * @param pwd
     * @return
     */
    String LOGIN = "login/login";
    /**
     * Posts userid and pwd in a URL-encoded form body rather than in the query string, and decodes
     * the reply into a Response wrapping the signed-in User. A null argument drops that field from
     * the form instead of sending it as an empty value.
     */
    @FormUrlEncoded
    @POST (LOGIN)
    Observable<Response<User>> login(@Field("userid") String userId,
                               @Field("pwd") String pwd);

    /**
     * 检查唯一性
     *
     * @param code
     * @return
     */
    String CHECKONLYONE = "login/checkOnlyOne";

    /**
     * Sends code as a query parameter and expects a Boolean payload. A null code omits the
     * parameter entirely, so the server receives the request with no code key at all.
     */
    @GET (CHECKONLYONE)
    Observable<Response<Boolean>> checkOnlyOne(@Query("code") String code);

    /**
     * 查询版本号
     * @param type
     * @return
     */
    String QUERYVERSIONTYPE = "appDeployVersion/queryAppDeployVersionByType";
    /**
     * The int type is primitive, so it is always sent. A caller that has no type to give still
     * transmits 0, which the server receives as a real value. The reply decodes into a
     * VersionType.
     */
    @GET(QUERYVERSIONTYPE)
    Observable<Response<VersionType>> queryAppDeployVersionByType(@Query("type") int type);

    /**
     * 修改登录账号版本号
     * @param versionId
     * @param status
     * @param version
     * @return
     */
    String CHANGEVERSIONTYPE = "appDeployVersion/updAppDeployVersion";
    /**
     * Although this changes the stored version, it is a GET, with all three values carried in the
     * query string. The key Id is capitalised, unlike the lowercase id keys used elsewhere, and
     * must stay exactly as written. The reply uses the raw Response type, so no typed payload is
     * decoded.
     */
    @GET(CHANGEVERSIONTYPE)
    Observable<Response> changeAppDeployVersionByType(@Query("Id") int versionId,@Query("status") int status,@Query("version") String version);

    /**
     * 查询银行代码
     *
     * @return
     */
    String QUERYBANKLIST = "app/bank/bankList ";

    /**
     * Takes no arguments and has no paging. The whole payload is decoded as a List of BankCode
     * entries in one reply.
     */
    @GET (QUERYBANKLIST)
    Observable<Response<List<BankCode>>> GetBankList();

    /**
     * 同步工商信息
     *
     * @param type
     * @return
     */
    String QUERYBANKINFOSTATUS = "bankInfo/queryBankInfoStatus";

    /**
     * Here type is a String query value, unlike the int type sent by the version endpoints. A null
     * type is therefore omitted rather than sent as zero. The payload decodes into
     * SynchronizeInfo.
     */
    @GET (QUERYBANKINFOSTATUS)
    Observable<Response<SynchronizeInfo>> queryBankInfoStatus(@Query("type") String type);

    /**
     * 查询所有客户提现商户号
     *
     * @return
     */
    String QUERYWHILELIST = "bankInfo/queryWhileList";

    /**
     * Returns plain strings with no paging parameters, so the whole list arrives in a single
     * response.
     */
    @GET (QUERYWHILELIST)
    Observable<Response<List<String>>> queryWhileList();

    /**
     * 更新商户同步状态
     *
     * @param shopId
     * @param type
     * @return
     */
    String UPDATEBANKINFOSTATUS = "bankInfo/updateBankInfoStatus";

    /**
     * Both values go into the form body as strings. The caller gets only the raw Response, so
     * success has to be read from the Response itself rather than from a typed payload.
     */
    @FormUrlEncoded
    @POST (UPDATEBANKINFOSTATUS)
    Observable<Response> updateBankInfoStatus(@Field("shopId") String shopId,
                                              @Field("type") String type);

    /**
     * 查询商户位置
     *
     * @param operatorid
     * @param currentPage
     * @param pageSize
     * @return
     */
    String QUERYSHOPLOCATIONS = "merchSignUp/getShopLocations";

    /**
     * The argument currentPage is sent under the key pageIndex, which the other paged calls here
     * also use. pageSize sets how many rows the server puts into the ShopLocationInfo page. Both
     * are primitive ints and are always sent.
     */
    @GET (QUERYSHOPLOCATIONS)
    Observable<Response<ShopLocationInfo>> getShopLocations(
            @Query("operatorid") String operatorid,
            @Query("pageIndex") int currentPage,
            @Query("pageSize") int pageSize);

    /**
     * 查询待处理签约商户列表
     *
     * @param currentPage
     * @param pageSize
     * @param operatorid
     * @return
     */
    String QUERYUNSIGNMERCHANTSET = "merchSignUp/queryUnSignMerchantSet";

    /**
     * The argument order here is page, size, operator, whereas getShopLocations takes the operator
     * first. Swapping the two int arguments still compiles, but it asks the server for the wrong
     * page.
     */
    @GET (QUERYUNSIGNMERCHANTSET)
    Observable<Response<SignShopInfo>> getUnSignShopInfo(@Query("pageIndex") int currentPage,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("operatorid") String operatorid);

    /**
     * 查询已签约商户信息
     *
     * @param currentPage
     * @param pageSize
     * @param operatorid
     * @return
     */
    String QUERYSIGNMERCHANTSET = "merchSignUp/querySignMerchantSet";

    /**
     * Has the same parameter shape and SignShopInfo payload as getUnSignShopInfo, but a different
     * path. getVisitShopInfo further down uses the same path text, so the two methods decode one
     * kind of reply into different entity types.
     */
    @GET (QUERYSIGNMERCHANTSET)
    Observable<Response<SignShopInfo>> getSignShopInfo(@Query("pageIndex") int currentPage,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("operatorid") String operatorid);
    /**
     * 商户签约
     *
     * @param params
     * @return
     */
    String SAVEMERCHSIGNUP = "merchSignUp/saveMerchSignUp";

    /**
     * Each map entry becomes one form field, with its value converted to a string. A null key or
     * value makes Retrofit throw while it builds the request, so nothing is sent. The reply
     * carries a String payload back to the caller.
     */
    @FormUrlEncoded
    @POST (SAVEMERCHSIGNUP)
    Observable<Response<String>> commitSignShopInfo(@FieldMap Map<String, Object> params);

    /**
     * 签约预览
     *
     * @param shopid
     * @param signid
     * @param type
     * @return
     */
    String APPPREVIEWCONTRACT = "contract/appPreviewContract";

    /**
     * All three identifiers are query strings. Any argument left null is simply not sent, so the
     * server sees that parameter as absent rather than empty.
     */
    @GET (APPPREVIEWCONTRACT)
    Observable<Response> appPreviewContract(@Query("shopid") String shopid,
                                            @Query("signid") String signid,
                                            @Query("type") String type);

    /**
     * 获取商户签约两项
     *
     * @param currentPage
     * @param pageSize
     * @param operatorid
     * @return
     */
    String QUERYAREASIGNONLINEMERCHSET = "merchSignUp/queryAreaSignOnlineMerchSet";

    /**
     * Uses the same page, size, operator order as the other signup listings and decodes into
     * AreaSignShop.
     */
    @GET (QUERYAREASIGNONLINEMERCHSET)
    Observable<Response<AreaSignShop>> getAreaSignOnlineMerchSet(@Query("pageIndex") int currentPage,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("operatorid") String operatorid);

    /**
     * 行业预览
     *
     * @param code
     * @return
     */
    String QUERYCONTRACT = "contract/queryContract";

    /**
     * Here code is a primitive int, whereas checkOnlyOne sends its code as a String. The same key
     * name therefore carries different types on different endpoints, and this one always sends a
     * value, even 0.
     */
    @GET (QUERYCONTRACT)
    Observable<Response<Protocol>> queryContract(@Query("code") int code);

    /**
     * 修改商户位置信息
     *
     * @param shopID
     * @param longitude
     * @param latitude
     * @return
     */
    String UPDATESHOPLOCATION = "merchSignUp/updateLocation";

    /**
     * The coordinates are posted as strings, so the server receives exactly the precision and
     * format the caller produces. The shop is identified by the form key shopid.
     */
    @FormUrlEncoded
    @POST (UPDATESHOPLOCATION)
    Observable<Response> updateLocation(@Field("shopid") String shopID,
                                        @Field("longitude") String longitude,
                                        @Field("latitude") String latitude);

    /**
     * 上传签约图片
     *
     * @param file
     * @param shopid
     * @return
     */
    String UPLOADSIGNIMAGE = "merchSignUp/uploadSignImage";

    /**
     * Retrofit writes a part's Content-Disposition as form-data; name="<value>". The escaped
     * quotes in this part name close the name attribute early, so the header ends with
     * filename="image.png", and the server can treat the body as an uploaded file of that name.
     * shopid travels in the query string, not in a part. The image is the only part, so a null
     * file leaves a multipart body with no parts, which OkHttp refuses to build; the call then
     * fails before sending.
     */
    @Multipart
    @POST (UPLOADSIGNIMAGE)
    Observable<Response> upLoadSignImage(@Part ("\"file;filename=\"image.png") RequestBody file, @Query("shopid") String shopid);

    /**
     * 修改签约流程 状态
     *
     * @param shopid
     * @param issign
     * @return
     */
    String UPDSIGNSTATUS = "merchSignUp/updSignStatus";

    /**
     * issign is a primitive int and is always posted, so 0 is sent as a real value. The shop is
     * identified by the key shopid.
     */
    @FormUrlEncoded
    @POST (UPDSIGNSTATUS)
    Observable<Response> updSignStatus(@Field("shopid") String shopid, @Field("issign") int issign);

    /**
     * Interface fields are implicitly public static final, so callers can read this path as
     * ApiService.QUERYALLSHOPS without an instance.
     */
    String QUERYALLSHOPS = "equipmentManage/queryallshops";

    /**
     * 上传图片
     *
     * @param file
     * @param shopid
     * @return
     */
    String UPLOADWIAMAGE = "workorder/uploadWaImage";

    /**
     * Uses the same multipart pattern as upLoadSignImage: the image part carries the spliced
     * filename, and shopid rides in the query string. As there, a null file leaves no parts, and
     * the request cannot be built.
     */
    @Multipart
    @POST (UPLOADWIAMAGE)
    Observable<Response> upLoadSWaImage(@Part ("\"file;filename=\"image.png") RequestBody file, @Query("shopid") String shopid);

    /**
     * 上传微信二维码图片
     *
     * @return
     */
    String UPLOADWIIMAGE = "workorder/uploadWiImage";

    /**
     * Same single-part upload shape as the two image calls above, differing only in path. The
     * server therefore tells the image kinds apart by path alone.
     */
    @Multipart
    @POST (UPLOADWIIMAGE)
    Observable<Response> upLoadWiImage(@Part ("\"file;filename=\"image.png") RequestBody file, @Query("shopid") String shopid);

    /**
     * 上传服务费图片
     *
     * @param file
     * @param shopid
     * @return
     */
    String UPLOADWRIMAGE = "workorder/uploadWrImage";

    /**
     * Same single-part upload again, on its own path. The part name must keep its exact escaping,
     * or the filename would no longer appear in the part header.
     */
    @Multipart
    @POST (UPLOADWRIMAGE)
    Observable<Response> upLoadWrImage(@Part ("\"file;filename=\"image.png") RequestBody file, @Query("shopid") String shopid);

    /**
     * 新创建上线订单
     *
     * @param params
     * @return
     */
    String ONLINEWORKORDERSET = "workorder/onlineWorkOrderSet";

    /**
     * Creates the order from a free-form field map. The signature fixes no keys, so the map
     * contents are the only contract with the server, and null keys or values throw before
     * anything is sent.
     */
    @FormUrlEncoded
    @POST (ONLINEWORKORDERSET)
    Observable<Response> onlineWorkOrderSet(@FieldMap Map<String, Object> params);

    /**
     * 保存上线订单
     *
     * @param params
     * @return
     */
    String UPDATEWORKORDERSET = "workorder/saveWorkOrderByMember";

    /**
     * Saving and submitting are separate calls. This one posts the order fields, while
     * submitWorkOrder sends only the shop id, so submission carries none of the data posted here.
     */
    @FormUrlEncoded
    @POST (UPDATEWORKORDERSET)
    Observable<Response> commitOnLineOrderInfo(@FieldMap Map<String, Object> params);

    /**
     * 提交上线订单
     *
     * @param shopid
     * @return
     */
    String SUBMITWORKORDER = "workorder/submitWorkOrderByMember";

    /**
     * Only shopid is posted, so submission can act only on what the server already holds for that
     * shop.
     */
    @FormUrlEncoded
    @POST (SUBMITWORKORDER)
    Observable<Response> submitWorkOrder(@Field("shopid") String shopid);

    /**
     * 重新保存上线订单
     *
     * @param params
     * @return
     */
    String RESAVEWORKORDERSET = "workorder/reSaveWorkOrderByMember";

    /**
     * Same FieldMap shape as commitOnLineOrderInfo, but posted to the re-save path. The method
     * name and the path wording differ, so pick the method by its path.
     */
    @FormUrlEncoded
    @POST (RESAVEWORKORDERSET)
    Observable<Response> submitOnLineOrderInfo(@FieldMap Map<String, Object> params);

    /**
     * 查询未提交订单
     *
     * @param currentPage
     * @param pageSize
     * @param operatorid
     * @return
     */
    String QUERYUNSUBMITWORKORDERYWSET = "workorder/queryUnSubmitWorkOrderSet";

    /**
     * The argument named operatorid is sent under the key userid, so the annotation, not the
     * parameter name, decides what the server sees.
     */
    @GET (QUERYUNSUBMITWORKORDERYWSET)
    Observable<Response<OnLineOrder>> getUnSubmitOrderInfo(@Query("pageIndex") int currentPage,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("userid") String operatorid);

    /**
     * 上线订单审批
     *
     * @param params
     * @return
     */
    String UPDATEWORKORDER = "workorder/updateWorkorder";

    /**
     * Approval is a GET whose whole payload is the map, written into the query string. Every entry
     * therefore appears in the URL, and a null key or value throws while the request is built.
     */
    @GET (UPDATEWORKORDER)
    Observable<Response> updateWorkRrder(@QueryMap Map<String, Object> params);

    /**
     * 查询上线订单状态
     *
     * @param userId
     * @param searchName
     * @return
     */
    String QUERYWORKORDERSTATUS = "workorder/queryWorkOrderStatus";

    /**
     * Two overloads share this path. This one sends only userId and searchName; the next adds
     * pageIndex and pageSize. The unpaged form therefore sends no paging keys at all. A null
     * searchName is omitted in both.
     */
    @GET (QUERYWORKORDERSTATUS)
    Observable<Response<OrderStatus>> queryWorkOrderStatus(@Query("userId") String userId,
                                                           @Query("searchName") String searchName);

    /**
     * 查询上线订单状态(带分页)
     *
     * @param userId
     * @param searchName
     * @param currentPage
     * @param pageSize
     * @return
     */
    @GET (QUERYWORKORDERSTATUS)
    Observable<Response<OrderStatus>> queryWorkOrderStatus(@Query("userId") String userId,
                                                           @Query("searchName") String searchName,
                                                           @Query("pageIndex") int currentPage,
                                                           @Query("pageSize") int pageSize);

    /**
     * 查询上线订单日志记录
     *
     * @param shopid
     * @return
     */
    String QUERYWORKORDERLOGS = "workorder/queryWorkOrderLogs";

    /**
     * The argument named shopid is sent under the camel-case key shopId, unlike the lowercase
     * shopid used by the upload and submit calls.
     */
    @GET (QUERYWORKORDERLOGS)
    Observable<Response<OrderStatusDetail>> queryWorkOrderLogs(@Query("shopId") String shopid);

    /**
     * 提交
     *
     * @param params
     * @return
     */
    String SUBMITORDER = "withdraworder/submitorder";

    /**
     * Posts the withdraw-order fields as a form map. The reply is the raw Response with no typed
     * payload, and null map entries throw before sending.
     */
    @FormUrlEncoded
    @POST (SUBMITORDER)
    Observable<Response> submitorder(@FieldMap Map<String, Object> params);

    /**
     * 批准
     *
     * @param operatorid
     * @param orderid
     * @return
     */
    String APPRAOLDRAWORDER = "withdraworder/approveorder";

    /**
     * approveorder and assignorder post the identical two fields to different paths, so the path
     * alone decides which step is applied to orderid.
     */
    @FormUrlEncoded
    @POST (APPRAOLDRAWORDER)
    Observable<Response> approveorder(@Field("operatorid") String operatorid,
                                      @Field("orderid") String orderid);

    /**
     * 分派
     *
     * @param operatorid
     * @param orderid
     * @return
     */
    String ASSIGNDRAWORDER = "withdraworder/assignorder";

    /**
     * Same form fields and signature shape as approveorder. Calling one in place of the other
     * compiles without complaint.
     */
    @FormUrlEncoded
    @POST (ASSIGNDRAWORDER)
    Observable<Response> assignorder(@Field("operatorid") String operatorid,
                                     @Field("orderid") String orderid);

    /**
     * 完成
     *
     * @param params
     * @return
     */
    String COMPLETEDRAWORDER = "withdraworder/completeorder";

    /**
     * Completion takes a free-form map instead of the two fixed fields used by approve and assign,
     * so any extra completion data goes in as map entries.
     */
    @FormUrlEncoded
    @POST (COMPLETEDRAWORDER)
    Observable<Response> completeorder(@FieldMap Map<String, Object> params);

    /**
     * 查询所有上线商户
     *
     * @param operatorid
     * @param pageIndex
     * @param pageSize
     * @return
     */
    String QUERYONLINESHOP = "withdraworder/queryonlineshop";

    /**
     * The operator comes first here, then pageIndex and pageSize. The page decodes into VisitShop,
     * the same type getVisitShopInfo uses.
     */
    @GET (QUERYONLINESHOP)
    Observable<Response<VisitShop>> queryonlineshop(
            @Query("operatorid") String operatorid,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    /**
     * 设备租借信息
     *
     * @param shopid
     * @return
     */
    String QUERYRENTLIST = "equipmentManage/queryrentlist";

    /**
     * Returns a plain List of DrawDevice with no paging, keyed only by shopid.
     */
    @GET (QUERYRENTLIST)
    Observable<Response<List<DrawDevice>>> queryrentlist(@Query("shopid") String shopid);

    /**
     * 查询审批订单
     *
     * @param operatorid
     * @param pageIndex
     * @param pageSize
     * @return
     */
    String QUERYAPPROVEORDER = "withdraworder/queryapproveorder";

    /**
     * queryapproveorder, queryfinishorder and queryunfinishorder share their argument order and
     * the DrawOrder payload. Only the path selects which set of orders comes back.
     */
    @GET (QUERYAPPROVEORDER)
    Observable<Response<DrawOrder>> queryapproveorder(
            @Query("operatorid") String operatorid,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    /**
     * 查询完成订单
     *
     * @param operatorid
     * @param pageIndex
     * @param pageSize
     * @return
     */
    String QUERYPFINISHORDER = "withdraworder/queryfinishorder";

    /**
     * Same shape as queryapproveorder. The page values pass through unchanged, so page numbering
     * follows whatever the server expects.
     */
    @GET (QUERYPFINISHORDER)
    Observable<Response<DrawOrder>> queryfinishorder(
            @Query("operatorid") String operatorid,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    /**
     * 查询未完成订单
     *
     * @param operatorid
     * @param pageIndex
     * @param pageSize
     * @return
     */
    String QUERYPUNFINISHORDER = "withdraworder/queryunfinishorder";

    /**
     * The third withdraw-order listing. It decodes into the same DrawOrder type, so callers can
     * handle all three replies with one entity type.
     */
    @GET (QUERYPUNFINISHORDER)
    Observable<Response<DrawOrder>> queryunfinishorder(
            @Query("operatorid") String operatorid,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    /**
     * 查询待审批上线订单
     *
     * @param currentPage
     * @param pageSize
     * @param shopId
     * @return
     */
    String QUERYAPPROALORDER = "workorder/queryWaitApproveWorkOrders";

    /**
     * The argument named shopId is sent under the key userid, so its value reaches the server as
     * userid.
     */
    @GET (QUERYAPPROALORDER)
    Observable<Response<ApproalOrderInfo>> getApproalOrder(@Query("pageIndex") int currentPage,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("userid") String shopId);

    /**
     * 上线订单审批(同意或拒绝)
     *
     * @param shopId
     * @param workOrderStatus
     * @param appointUserId
     * @return
     */
    String QUERYONEAPPROALORDER = "workorder/approveWorkOrders";

    /**
     * Agreement and the rejection method below post to the same path and differ only in whether
     * appointUserId is sent. workOrderStatus is a primitive int and so is always present.
     */
    @FormUrlEncoded
    @POST (QUERYONEAPPROALORDER)
    Observable<Response> agreeApproalOrder(@Field("shopid") String shopId,
                                           @Field("workOrderStatus") int workOrderStatus,
                                           @Field("appointUserId") String appointUserId);

    /**
     * Omits appointUserId, so the server gets no assignee key. Calling agreeApproalOrder with a
     * null appointUserId produces the same form body, because Retrofit skips null fields.
     */
    @FormUrlEncoded
    @POST (QUERYONEAPPROALORDER)
    Observable<Response> rejectApproalOrder(@Field("shopid") String shopId,
                                            @Field("workOrderStatus") int workOrderStatus
    );

    /**
     * 指派订单运营人员
     *
     * @param operatorid
     * @param shopid
     * @return
     */
    String SAVEORDERBY = "workorder/updateWorkOrderSet";

    /**
     * Posts operatorid and shopid as lowercase form keys. queryOperateWorksByUserId sends an
     * operator and a shop to a different path under the keys userId and shopId.
     */
    @FormUrlEncoded
    @POST (SAVEORDERBY)
    Observable<Response> saveWorkOrderBy(@Field("operatorid") String operatorid,
                                         @Field("shopid") String shopid);

    /**
     * 查询营服查询所有上线商户(分页)
     *
     * @param pageIndex
     * @param pageSize
     * @param operatorid
     * @return
     */
    String QUERYONLINEWORKORDERYWSET = "workorder/queryOnlineWorkOrderYwSet";

    /**
     * This YW listing sends the operator as operatorid, while its un-online sibling below sends it
     * as userid. Keep each key as written when editing either method.
     */
    @GET (QUERYONLINEWORKORDERYWSET)
    Observable<Response<OnLineOrder>> getYwOnLineOrderInfo(@Query("pageIndex") int pageIndex,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("operatorid") String operatorid);

    /**
     * 查询营服查询所有未上线商户(分页)
     *
     * @param pageIndex
     * @param pageSize
     * @param operatorid
     * @return
     */
    String QUERYUNONLINEWORKORDERYWSET = "workorder/queryUnOnlineWorkOrderYwSet";

    /**
     * Takes a parameter named operatorid but sends it under userid, matching the non-YW listings
     * rather than getYwOnLineOrderInfo.
     */
    @GET (QUERYUNONLINEWORKORDERYWSET)
    Observable<Response<OnLineOrder>> getYwUnOnLineOrderInfo(@Query("pageIndex") int pageIndex,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("userid") String operatorid);

    /**
     * 查询所有上线商户(分页)
     *
     * @param pageIndex
     * @param pageSize
     * @param userid
     * @return
     */
    String QUERYONLINEWORKORDERSET = "workorder/queryOnlineWorkOrderSet";

    /**
     * The online and un-online listings share their argument order and the OnLineOrder payload,
     * and differ only in path.
     */
    @GET (QUERYONLINEWORKORDERSET)
    Observable<Response<OnLineOrder>> getOnLineOrderInfo(@Query("pageIndex") int pageIndex,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("userid") String userid);

    /**
     * 查询未上线商户(分页)
     *
     * @param pageIndex
     * @param pageSize
     * @param userid
     * @return
     */
    String QUERYUNONLINEWORKORDERSET = "workorder/queryUnOnlineWorkOrderSet";

    /**
     * Same shape as getOnLineOrderInfo. pageIndex and pageSize are primitive ints, so both are
     * always sent.
     */
    @GET (QUERYUNONLINEWORKORDERSET)
    Observable<Response<OnLineOrder>> getUnOnLineOrderInfo(@Query("pageIndex") int pageIndex,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("userid") String userid);

    /**
     * 查询用户所属城市
     *
     * @param city
     * @return
     */
    String QUERYCITISONUSERID = "order/queryCitysCodeByUserId";

    /**
     * The argument named city is sent under the key userId, and the reply is a List of City.
     */
    @GET (QUERYCITISONUSERID)
    Observable<Response<List<City>>> queryCitisOnUserId(@Query("userId") String city);

    /**
     * 查询桌面统计
     *
     * @param deptid
     * @param type
     * @return
     */
    String QUERYORDERANAYZE = "order/queryOrderAnalyze";

    /**
     * Five methods, queryOrderAnalyze1 through queryOrderAnalyze5, hit this one path with the same
     * four query keys. They decode the reply into TodayOrder, NewSignOrder, List of TodayOrderSet,
     * List of MonthOrder or List of RankData. Retrofit cannot tell which shape the server sent, so
     * the caller must use the variant whose type matches the reply its type and module values
     * produce. A mismatch surfaces as a conversion error delivered to onError, not as a compile
     * error.
     */
    @GET (QUERYORDERANAYZE)
    Observable<Response<TodayOrder>> queryOrderAnalyze1(@Query("userId") String deptid,
                                                        @Query("type") int type,
                                                        @Query("module") int module,
                                                        @Query("code") String code);

    /**
     * 查询桌面统计
     *
     * @param deptid
     * @param type
     * @param module
     * @param code
     * @return
     */
    @GET (QUERYORDERANAYZE)
    Observable<Response<NewSignOrder>> queryOrderAnalyze2(@Query("userId") String deptid,
                                                          @Query("type") int type,
                                                          @Query("module") int module,
                                                          @Query("code") String code);

    /**
     * 查询桌面统计
     *
     * @param deptid
     * @param type
     * @param module
     * @param code
     * @return
     */
    @GET (QUERYORDERANAYZE)
    Observable<Response<List<TodayOrderSet>>> queryOrderAnalyze3(@Query("userId") String deptid,
                                                                 @Query("type") int type,
                                                                 @Query("module") int module,
                                                                 @Query("code") String code);

    /**
     * 查询桌面统计
     *
     * @param deptid
     * @param type
     * @param module
     * @param code
     * @return
     */
    @GET (QUERYORDERANAYZE)
    Observable<Response<List<MonthOrder>>> queryOrderAnalyze4(@Query("userId") String deptid,
                                                              @Query("type") int type,
                                                              @Query("module") int module,
                                                              @Query("code") String code);

    /**
     * 查询桌面统计
     *
     * @param deptid
     * @param type
     * @param module
     * @param code
     * @return
     */
    @GET (QUERYORDERANAYZE)
    Observable<Response<List<RankData>>> queryOrderAnalyze5(@Query("userId") String deptid,
                                                            @Query("type") int type,
                                                            @Query("module") int module,
                                                            @Query("code") String code);

    /**
     * 查询异常单
     *
     * @param pageIndex
     * @param pageSize
     * @param deptid
     * @return
     */
    String FINDExceptionOrderList = "order/queryExceptionOrderList";

    /**
     * The paging arguments come first and the user id last. The id is sent under userId, although
     * the parameter is named deptid.
     */
    @GET (FINDExceptionOrderList)
    Observable<Response<UnusualOrder>> queryExceptionOrderList(@Query("pageIndex") int pageIndex,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("userId") String deptid);

    /**
     * 查询门店详情
     *
     * @param deptid
     * @param type
     * @param betwType
     * @param code
     * @return
     */
    String QUERYDETAILANALYZE = "order/queryShopOrderDetailAnalyze";

    /**
     * betwType is a separate int from type, and both are always sent. code is a String and is
     * dropped when null.
     */
    @GET (QUERYDETAILANALYZE)
    Observable<Response<List<Analyze>>> queryShopOrderDetailAnalyze(@Query("userId") String deptid,
                                                                    @Query("type") int type,
                                                                    @Query("betwType") int betwType,
                                                                    @Query("code") String code);
    /**
     * ---------------------------------[业务员组织管理]-------------------------------------------------------------
     * **/

    /**
     * 查询一级行政组织树
     *
     * @param userid
     * @return
     */
    String QUERYAREATREE = "area/queryAreaTreeByUserId";

    /**
     * Returns the top level of the area tree for a user. Deeper levels come from
     * queryAreaTreeByCode, which takes a node code instead of a user id, so walking the tree takes
     * repeated calls with child codes.
     */
    @GET (QUERYAREATREE)
    Observable<Response<List<AreaInfo>>> queryAreaTreeByUserId(@Query("userId") String userid);

    /**
     * 查询下级行政组织
     *
     * @param code
     * @return
     */
    String QUERYAREATREESUB = "area/queryAreaTreeByCode";

    /**
     * Takes a node code and returns its children in the same AreaInfo type as
     * queryAreaTreeByUserId, so one list model can hold any level.
     */
    @GET (QUERYAREATREESUB)
    Observable<Response<List<AreaInfo>>> queryAreaTreeByCode(@Query("code") String code);

    /**
     * 查询继承节点
     *
     * @param code
     * @return
     */
    String QUERYEXTENDSNODE = "area/queryAreaTreeByExtendsCode";

    /**
     * Decodes into ShopOrAreas, the type the batch-activity pickers also use, rather than
     * AreaInfo.
     */
    @GET (QUERYEXTENDSNODE)
    Observable<Response<List<ShopOrAreas>>> queryExtendsNode(@Query("code") String code);

    /**
     * 查询省份列表
     *
     * @param province
     * @return
     */
    String QUERYPROVINCE = "area/queryProvince";

    /**
     * The argument named province is sent under the key largearea, so the value passed travels as
     * largearea.
     */
    @GET (QUERYPROVINCE)
    Observable<Response<List<AreaInfo>>> queryProvince(@Query("largearea") String province);


    /**
     * 查询代码
     *
     * @param area
     * @return
     */
    String QUERYAREA = "area/queryArea2";
    /**
     * queryArea and the two methods after it, queryTradeArea and queryTradeDistrict, each take one
     * String under their own key (city, area, tradeArea) and return a List of ShopOrAreas. The
     * latter two put literal paths in their annotations instead of constants.
     */
    @GET (QUERYAREA)
    Observable<Response<List<ShopOrAreas>>> queryArea(@Query("city") String area);

    /**
     * 查询 上级商圈
     *
     * @param code
     * @return
     */
    @GET ("area/queryTradeArea2")
    Observable<Response<List<ShopOrAreas>>> queryTradeArea(@Query("area") String code);

    /**
     * 查询 下级商圈
     *
     * @param code
     * @return
     */
    @GET ("area/queryTradeDistrict2")
    Observable<Response<List<ShopOrAreas>>> queryTradeDistrict(@Query("tradeArea") String code);

    /**
     * 查询大区
     *
     * @return
     */
    String QUERYLARGEAREA = "area/queryLargeArea";

    /**
     * Takes no arguments and has no paging; the whole list comes back in one reply.
     */
    @GET (QUERYLARGEAREA)
    Observable<Response<List<AreaInfo>>> queryLargeArea();


    /**
     * 查询城市
     *
     * @param city
     * @return
     */
    String QUERYCITY = "area/queryCity";

    /**
     * The argument named city travels under the key province, like queryProvince, whose argument
     * is also named differently from its key.
     */
    @GET (QUERYCITY)
    Observable<Response<List<AreaInfo>>> queryCity(@Query("province") String city);

    /**
     * 保存组织信息
     *
     * @param params
     * @return
     */
    String SAVENODE = "area/save";

    /**
     * save and update take a free-form map, so the fields of an area node are defined only by the
     * map's keys. Null entries throw before sending.
     */
    @FormUrlEncoded
    @POST (SAVENODE)
    Observable<Response> save(@FieldMap Map<String, Object> params);

    /**
     * 修改组织信息
     *
     * @param params
     * @return
     */
    String UPDATENODE = "area/update";

    /**
     * Same map contract as save, but on a different path. Nothing in the signature tells a new
     * node from an edit, so any key that identifies the node has to be inside the map.
     */
    @FormUrlEncoded
    @POST (UPDATENODE)
    Observable<Response> update(@FieldMap Map<String, Object> params);

    /**
     * 删除
     *
     * @param code
     * @return
     */
    String DELETENODE = "area/delete";

    /**
     * Posts only code. The raw Response is the only result.
     */
    @FormUrlEncoded
    @POST (DELETENODE)
    Observable<Response> delete(@Field("code") String code);

    /**
     * 合并区
     * 签购商户和认领商户(已上线商户)
     * @param orginBusinessAreadId
     * @param targetBusinessAreaId
     * @return
     */
    String MERGEAREA = "area/updateBusinessArea";

    /**
     * The source and target ids are posted as two form fields, under the keys exactly as written.
     * The reply is the raw Response.
     */
    @FormUrlEncoded
    @POST (MERGEAREA)

    Observable<Response> updateBusinessArea(@Field("orginBusinessAreadId") String orginBusinessAreadId,
                                            @Field("targetBusinessAreaId") String targetBusinessAreaId);

    /**
     * 合并街道
     * 签购商户和认领商户(已上线商户)
     * @param orginStreetId
     * @param targetStreetId
     * @return
     */
    String MERGESTREET = "area/updateStreet";

    /**
     * Same two-field form as updateBusinessArea, using the street keys orginStreetId and
     * targetStreetId.
     */
    @FormUrlEncoded
    @POST (MERGESTREET)

    Observable<Response> updateStreet(@Field("orginStreetId") String orginStreetId,
                                            @Field("targetStreetId") String targetStreetId);

    /**
     * 查询下级代码街道
     *
     * @param code
     * @param bcode
     * @return
     */
    String QUERYSTREETCODE = "area/queryStreetByStreetCode";

    /**
     * The second argument goes out as filterStreetCode, so the server receives the street code to
     * look up together with a second code.
     */
    @GET (QUERYSTREETCODE)
    Observable<Response<List<AreaInfo>>> queryStreetByBusinsessCode(
            @Query("streetCode") String code,
            @Query("filterStreetCode") String bcode);

    /**
     * Holds the same text as the literal path on queryTradeArea. That annotation does not
     * reference this constant, so editing one leaves the other unchanged.
     */
    String QUERYTRADEAREA = "area/queryTradeArea2";

    /**
     * queryTradeDistrict has the same arrangement: its annotation uses a literal rather than this
     * field, so the two have to be kept in step by hand.
     */
    String QUERYTRADEDISTRICT = "area/queryTradeDistrict2";

    /**
     * 商圈划分时查询
     *
     * @param code
     * @param bcode
     * @return
     */
    String QUERYAREABYCITY = "area/queryCodeByBusinessAreaCode";

    /**
     * Same two-code pattern as queryStreetByBusinsessCode, using the keys businessAreaCode and
     * filterBusinessAreaCode. The reply is a List of AreaInfo.
     */
    @GET (QUERYAREABYCITY)
    Observable<Response<List<AreaInfo>>> queryBusinessAreaCodeByCityCode(
            @Query("businessAreaCode") String code,
            @Query("filterBusinessAreaCode") String bcode);

    /**
     * 查询商户状态
     *
     * @param operatorid
     * @param searchParams
     * @return
     */
    String QUERYSHOPSTATUS = "workorder/queryShopStatus";

    /**
     * The argument operatorid is sent as userId. searchParams is one free-text String rather than
     * a map, so any criteria arrive as a single query value.
     */
    @GET (QUERYSHOPSTATUS)
    Observable<Response<SearchShopStatus>> queryShopStatus(@Query("userId") String operatorid,@Query("searchParams") String searchParams);

    /**
     * -----------------[业务员已签约的商户]---------------
     */

    /**
     * 查询签约门店的运营人员
     *
     * @return
     */
    String QUERYUSERSELECT = "user/userSelect";
    /**
     * Takes no arguments; the whole FreeUser list comes back unpaged.
     */
    @GET (QUERYUSERSELECT)
    Observable<Response<List<FreeUser>>> userSelect();

    /**
     * 认领商户
     *
     * @param userid
     * @param handoverUserid
     * @return
     */
    String HANDOVERSHOP = "user/handoverShop";

    /**
     * Posts the current userid and the handoverUserid as form fields. A null on either side drops
     * that key from the body.
     */
    @FormUrlEncoded
    @POST (HANDOVERSHOP)
    Observable<Response> handOverShop(@Field("userid") String userid, @Field("handoverUserid") String handoverUserid);

    /**
     * 查询其他营服
     *
     * @return
     */
    String PRINCIPALSELECT = "area/principalSelect";
    /**
     * Takes no arguments and decodes an AreaUser list, the same type queryAreaLeader returns.
     */
    @GET (PRINCIPALSELECT)
    Observable<Response<List<AreaUser>>> principalSelect();

    /**
     * 查询分配订单运营人员
     *
     * @param userid
     * @param filterUserid
     * @return
     */
    String QUERYUSERLIST = "user/queryUserlist";

    /**
     * userid and filterUserid travel side by side as query keys. The reply is a Joinperson list.
     */
    @GET (QUERYUSERLIST)
    Observable<Response<List<Joinperson>>> queryUserlist(@Query("userid") String userid,
                                                         @Query("filterUserid") String filterUserid);

    /**
     * 查询用户可分配的运营人员
     *
     * @param userid
     * @return
     */
    String QUERYOperateusersByUserId = "workorder/queryOperateUsersByUserId";

    /**
     * Returns TaskUser entries for userid, the same type the task and message user pickers decode.
     */
    @GET (QUERYOperateusersByUserId)
    Observable<Response<List<TaskUser>>> queryOperateUsersByUserId(@Query("userid") String userid);

    /**
     * 分配订单运营人员
     *
     * @param operatorid
     * @param shopid
     * @return
     */
    String QUERYOperateWORKSByUserId = "workorder/updateOperatorByWorkOrderId";

    /**
     * A form POST that sends the operator under userId and the shop under shopId, both camel-case,
     * unlike the lowercase keys of saveWorkOrderBy.
     */
    @FormUrlEncoded
    @POST (QUERYOperateWORKSByUserId)
    Observable<Response> queryOperateWorksByUserId(@Field("userId") String operatorid,
                                                   @Field("shopId") String shopid);

    /**
     * 查询营服订单进度信息
     *
     * @param currentPage
     * @param pageSize
     * @param shopId
     * @return
     */
    String QUERYREMITTANCESHOP = "workorder/findWorkOrder";

    /**
     * The argument named shopId is sent as operatorid, so the page is looked up by operator.
     */
    @GET (QUERYREMITTANCESHOP)
    Observable<Response<RemittanceShopInfo>> getRemittanceShop(@Query("pageIndex") int currentPage,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("operatorid") String shopId);

    /**
     * 按条件搜索订单进度信息
     *
     * @param operatorId
     * @param searchName
     * @return
     */
    String SEARCHREMITTANCESHOP = "workorder/queryWorkOrderByParams";

    /**
     * An unpaged search using operatorId and searchName in camel case. It is answered with the
     * same RemittanceShopInfo type as the paged listing.
     */
    @GET (SEARCHREMITTANCESHOP)
    Observable<Response<RemittanceShopInfo>> queryWorkOrderByParams(@Query("operatorId") String operatorId,
                                                                    @Query("searchName") String searchName);

    /**
     * 查询商户订单详情
     *
     * @param shopId
     * @return
     */
    String FINDWORKORDERINFO = "workorder/findWorkorderInfo";

    /**
     * The shop id is a primitive int here, whereas most other shop-id parameters are Strings. A
     * caller holding a String id must parse it first, and an id that cannot be parsed fails in the
     * caller before any request is made.
     */
    @GET (FINDWORKORDERINFO)
    Observable<Response<ShopRemitInfo>> getShopRemitInfo(@Query("shopid") int shopId);

    /**
     * 查询是否开通
     *
     * @param currentPage
     * @param pageSize
     * @param shopId
     * @return
     */
    String QUERYISSIGNSHOP = "workorder/queryIsSignShop";

    /**
     * The argument named shopId travels as operatorId. The reply is a bare List with no page
     * wrapper.
     */
    @GET (QUERYISSIGNSHOP)
    Observable<Response<List<SignShop>>> getSignShopList(@Query("pageIndex") int currentPage,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("operatorId") String shopId);

    /**
     * 查询开通日期
     *
     * @param currentPage
     * @param pageSize
     * @param flag
     * @param shopId
     * @return
     */
    String FINDISONSHOP = "workorder/findIsOnShop";
    /**
     * tmp_closed is an int flag and is always sent. The argument named shopId goes out as userid.
     */
    @GET (FINDISONSHOP)
    Observable<Response<ShopOnLineInfo>> findIsonShop(@Query("pageIndex") int currentPage,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("tmp_closed") int flag,
                                                      @Query("userid") String shopId);
    /**
     * 查询关闭日期
     *
     * @param currentPage
     * @param pageSize
     * @param flag
     * @param shopId
     * @return
     */
    String FINDISCLOSEDSHOP = "workorder/findIsClosedShop";
    /**
     * Uses the same four keys as findIsonShop, including tmp_closed, but decodes into
     * ShopOffLineInfo.
     */
    @GET (FINDISCLOSEDSHOP)
    Observable<Response<ShopOffLineInfo>> findisClosedShop(@Query("pageIndex") int currentPage,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("tmp_closed") int flag,
                                                           @Query("userid") String shopId);
    /**
     * -------------------------------[业务员任务管理]---------------------------
     * **/

    /**
     * 发送任务
     *
     * @param params
     * @return
     */
    String PUBLICTASK = "taskManager/publishTask";

    /**
     * Task fields are posted as a form map. Keys and values come only from the caller's map, and
     * null entries throw.
     */
    @FormUrlEncoded
    @POST (PUBLICTASK)
    Observable<Response> publishTask(@FieldMap Map<String, Object> params);

    /**
     * 查询任务数量
     *
     * @param userId
     * @return
     */
    String QUERYTASKCOUNT = "taskManager/queryTaskCount";

    /**
     * Decodes an Integer count. Nothing here caches it, so each subscription issues a fresh
     * request.
     */
    @GET (QUERYTASKCOUNT)
    Observable<Response<Integer>> getTaskCount(@Query("userId") String userId);

    /**
     * 查询任务列表
     *
     * @param userId
     * @param isOk
     * @return
     */
    String QUERYTASKLIST = "taskManager/queryTaskList";

    /**
     * isOk is a primitive int and is always sent next to userId.
     */
    @GET (QUERYTASKLIST)
    Observable<Response<TaskListInfo>> getTaskList(@Query("userId") String userId,
                                                   @Query("isOk") int isOk);

    /**
     * 更新任务状态
     *
     * @param params
     * @return
     */
    String UPDATETASKSTATUS = "taskManager/updateTaskStatus";

    /**
     * The status change is sent as a form map. cancelDeployTask, by contrast, sends id and status
     * as fixed fields.
     */
    @FormUrlEncoded
    @POST (UPDATETASKSTATUS)
    Observable<Response> updateTaskstatus(@FieldMap Map<String, Object> params);

    /**
     * 查询自定义用户
     *
     * @param userType
     * @return
     */
    String QUERYCUSTOMSUSERS = "taskManager/queryCustomizeUsers";

    /**
     * usertype is a lowercase int key. The reply is a TaskUser list.
     */
    @GET (QUERYCUSTOMSUSERS)
    Observable<Response<List<TaskUser>>> queryCustomizeUsers(@Query("usertype") int userType);

    /**
     * 查询已发布任务
     *
     * @param currentPage
     * @param pageSize
     * @param senderId
     * @return
     */
    String QUERYALLDEPLOY = "taskManager/queryAllDeployTasks";

    /**
     * The argument senderId travels as userid, after pageIndex and pageSize.
     */
    @GET (QUERYALLDEPLOY)
    Observable<Response<MySendTaskInfo>> queryAllTasks(@Query("pageIndex") int currentPage,
                                                       @Query("pageSize") int pageSize, @Query("userid") String senderId);

    /**
     * 上传任务作报图片
     *
     * @param userId
     * @param file
     * @return
     */
    String UPDATETASKPIC = "taskManager/uploadTaskPic";

    /**
     * Here userId is the first argument and the image the second. The argument order changes only
     * how callers pass them, not the request itself. The reply decodes into TaskPicInfo.
     */
    @Multipart
    @POST (UPDATETASKPIC)
    Observable<Response<TaskPicInfo>> updateTaskPic(@Query("userId") String userId, @Part ("\"file;filename=\"image.png") RequestBody file);

    /**
     * 查询组员数量
     *
     * @param userType
     * @param userId
     * @return
     */
    String QUERYCUSListNUM = "taskManager/queryUserNumByType";

    /**
     * Sends both an int usertype and a String userid. The reply comes back inside TaskUserTeam.
     */
    @GET (QUERYCUSListNUM)
    Observable<Response<TaskUserTeam>> queryUsersListNum(@Query("usertype") int userType, @Query("userid") String userId);

    /**
     * 查询团队组员
     *
     * @return
     */
    String GETTEAMMEMBERSELECT = "teammanagement/getteammemberselect2";

    /**
     * Takes no arguments and decodes a TaskUser list.
     */
    @GET (GETTEAMMEMBERSELECT)
    Observable<Response<List<TaskUser>>> getteammemberselect();
    
    /**
     * 查询团队组长
     *
     * @return
     */
    String GETLEADSELECT = "teammanagement/getleadselect";
    /**
     * Takes no arguments and decodes a Joinperson list, the same type as queryRdList and
     * queryUserlist.
     */
    @GET (GETLEADSELECT)
    Observable<Response<List<Joinperson>>> getleadselect();
    
    /**
     * 查询产品线
     *
     * @param item
     * @return
     */
    String QUERYPITEMLIST = "rdManage/queryProjectItemList";

    /**
     * item is an int and is always sent. The ProjectType list is unpaged.
     */
    @GET (QUERYPITEMLIST)
    Observable<Response<List<ProjectType>>> queryProjectItemList(@Query("item") int item);

    /**
     * 查询负责人
     *
     * @return
     */
    String QUERYPLIST = "rdManage/queryRdList";

    /**
     * Takes no arguments and decodes a Joinperson list.
     */
    @GET (QUERYPLIST)
    Observable<Response<List<Joinperson>>> queryRdList();

    /**
     * 创建项目
     *
     * @param params
     * @return
     */
    String CREATENEWPROJECT = "rdManage/createNewProject";

    /**
     * With a picture, the project fields go into the query string through the map, and the picture
     * is the single multipart part. A null file leaves no parts and the body cannot be built,
     * which is the case createNewProject1 below covers by posting the same map as a form to the
     * same path.
     */
    @Multipart
    @POST (CREATENEWPROJECT)
    Observable<Response> createNewProject(@QueryMap Map<String, Object> params, @Part (
            "\"file;filename=\"image.png") RequestBody file);

    /**
     * Form-encoded twin of createNewProject with no part. The map moves from the query string into
     * the request body, so the same keys arrive in the body instead of the URL.
     */
    @FormUrlEncoded
    @POST (CREATENEWPROJECT)
    Observable<Response> createNewProject1(@FieldMap Map<String, Object> params);


    /**
     * 查询项目列表
     *
     * @param userId
     * @return
     */
    String QUERYPROJECT = "rdManage/queryProject";

    /**
     * Sends five query keys. type and item are ints and are always sent, unlike userId, which is
     * omitted when null.
     */
    @GET (QUERYPROJECT)
    Observable<Response<Projects>> queryProject(@Query("userId") String userId,
                                                @Query("type") int type,
                                                @Query("pageIndex") int currentPage,
                                                @Query("pageSize") int pageSize,
                                                @Query("item") int item);

    /**
     * 查询项目详情
     *
     * @param projectId
     * @return
     */
    String QUERYPROJECTDETAIL = "rdManage/queryProjectDetail";

    /**
     * projectId is sent as a query string, and the reply decodes into ProjectDetails.
     */
    @GET (QUERYPROJECTDETAIL)
    Observable<Response<ProjectDetails>> queryProjectDetail(@Query("projectId") String projectId);


    /**
     * 更新项目状态
     *
     * @param projectId
     * @param status
     * @param user
     * @return
     */
    String UPDATEPROJECTSTATUS = "rdManage/updateProjectStatus";

    /**
     * status is a primitive int. This overload takes three arguments and the one further down
     * takes two, which is how Java tells the two updateProjectStatus methods apart, even though
     * they post to different paths.
     */
    @FormUrlEncoded
    @POST (UPDATEPROJECTSTATUS)
    Observable<Response> updateProjectStatus(@Field("projectId") String projectId,
                                             @Field("status") int status,
                                             @Field("userId") String user);

    /**
     * 添加项目评论
     *
     * @param projectId
     * @param user
     * @param comment
     * @return
     */
    String ADDPROJECTCOMMMENT = "rdManage/addProjectComment";

    /**
     * All three values are form fields, so a null comment drops the comment key rather than
     * sending an empty string.
     */
    @FormUrlEncoded
    @POST (ADDPROJECTCOMMMENT)
    Observable<Response> addProjectComment(@Field("projectId") String projectId,
                                           @Field("userId") String user,
                                           @Field("comment") String comment);

    /**
     * 查询版主
     *
     * @param userId
     * @return
     */
    String QUERYMODERATOR = "rdManage/queryDevModeratorByUserId";

    /**
     * Returns a Moderator list for userId.
     */
    @GET (QUERYMODERATOR)
    Observable<Response<List<Moderator>>> queryDevModeratorByUserId(@Query("userId") String userId);

    /**
     * 创建需求（缺陷）公告
     *
     * @param params
     * @return
     */
    String CREATENEWNOTICE = "rdManage/createNewNotice";

    /**
     * Same split as createNewProject: the map goes into the query string and the image is the
     * single multipart part. createNewNotice1 posts the map as a form when there is no image.
     */
    @Multipart
    @POST (CREATENEWNOTICE)
    Observable<Response> createNewNotice(@QueryMap Map<String, Object> params,
                                         @Part ("\"file;filename=\"image.png") RequestBody file);

    /**
     * Form-encoded variant of createNewNotice, with no part.
     */
    @FormUrlEncoded
    @POST (CREATENEWNOTICE)
    Observable<Response> createNewNotice1(@FieldMap Map<String, Object> params);

    /**
     * 查询需求（缺陷）列表
     *
     * @param userId
     * @param type
     * @param pageIndex
     * @param pageSize
     * @param item
     * @return
     */
    String QUERYNOTICE = "rdManage/queryNotice";

    /**
     * Uses the same five keys in the same order as queryProject, but decodes into DeptNotice
     * instead of Projects.
     */
    @GET (QUERYNOTICE)
    Observable<Response<DeptNotice>> queryNotice(@Query("userId") String userId,
                                                 @Query("type") int type,
                                                 @Query("pageIndex") int pageIndex,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("item") int item);

    /**
     * 修改需求状态
     *
     * @param noticeId
     * @param user
     * @return
     */
    String UPDATENOTICESTATUS = "rdManage/updateNoticeStatus";

    /**
     * Shares the name updateProjectStatus with the three-argument method above, but posts noticeId
     * and userId to UPDATENOTICESTATUS. Passing two Strings selects this path; passing three
     * arguments selects the project path.
     */
    @FormUrlEncoded
    @POST (UPDATENOTICESTATUS)
    Observable<Response> updateProjectStatus(@Field("noticeId") String noticeId,

                                             @Field("userId") String user);

    /**
     * 查询需求（缺陷）详情
     *
     * @param noticeId
     * @return
     */
    String QUERYNOTICEDETAILS = "rdManage/queryNoticeDetail";

    /**
     * Sends noticeId in the query; the reply decodes into NoticeDetails.
     */
    @GET (QUERYNOTICEDETAILS)
    Observable<Response<NoticeDetails>> queryNoticeDetail(@Query("noticeId") String noticeId);

    /**
     * 查询发布任务详情
     *
     * @param TaskId
     * @param status
     * @return
     */
    String QUERYDEPLOYTASKDETAIL = "taskManager/queryDeployTaskDetailById";

    /**
     * status is a String here but an int in cancelDeployTask, both sent under the key status.
     */
    @GET (QUERYDEPLOYTASKDETAIL)
    Observable<Response<DeployTaskDetailInfo>> queryDeployTaskDetailById(@Query("id") String
                                                                                 TaskId,@Query("status") String status);

    /**
     * 取消任务
     *
     * @param TaskId
     * @param status
     * @return
     */
    String CANCElDEPLOYTASK = "taskManager/cancelDeployTask";

    /**
     * A form POST of id and an int status that is always present.
     */
    @FormUrlEncoded
    @POST (CANCElDEPLOYTASK)
    Observable<Response> cancelDeployTask(@Field("id") String TaskId,
                                          @Field("status") int status);

    /**
     * 查询所有设备
     *
     * @return
     */
    String QUERYDEVICES = "equipmentManage/queryEquipments";

    /**
     * Takes no arguments; the whole equipment list arrives as Devices entries.
     */
    @GET (QUERYDEVICES)
    Observable<Response<List<Devices>>> queryEquipments();

    /**
     * 创建设备
     *
     * @param name
     * @return
     */
    String CREATEDEVICE = "equipmentManage/createEquipment";

    /**
     * Posts only name, as a form field.
     */
    @FormUrlEncoded
    @POST (CREATEDEVICE)
    Observable<Response> createEquipment(@Field("name") String name);

    /**
     * 更新设备
     *
     * @param id
     * @param name
     * @return
     */
    String UPDATEDEVICE = "equipmentManage/updateEquipment";

    /**
     * id and name are both form fields. A null name drops that key, leaving only id in the body.
     */
    @FormUrlEncoded
    @POST (UPDATEDEVICE)
    Observable<Response> updateEquipment(@Field("id") String id,
                                         @Field("name") String name);

    /**
     * 创建设备借还订单
     *
     * @param params
     * @return
     */
    String CREATEDEVICEBUYORBACK = "equipmentManage/createRentOrWithdraw";

    /**
     * Renting and withdrawal share one path, so whatever tells them apart has to travel inside the
     * map.
     */
    @FormUrlEncoded
    @POST (CREATEDEVICEBUYORBACK)
    Observable<Response> createEquipmentRentOrWithdraw(@FieldMap Map<String, Object> params);

    /**
     * 创建四G充值订单
     *
     * @param params
     * @return
     */
    String CREATECHANGE = "equipmentManage/createCharge";

    /**
     * Charge orders are posted as a form map to their own path. Null entries throw before sending.
     */
    @FormUrlEncoded
    @POST (CREATECHANGE)
    Observable<Response> createCharge(@FieldMap Map<String, Object> params);

    /**
     * 查询设备借还订单（领取、归还以及维修列表）
     *
     * @param userId
     * @param type
     * @param pageIndex
     * @param pageSize
     * @return
     */
    String QUERYDEVICERENTORBACK = "equipmentManage/queryRentOrWithdraw";

    /**
     * The argument named type is sent as btype, with paging after it. The reply is DeviceBackInfo.
     */
    @GET (QUERYDEVICERENTORBACK)
    Observable<Response<DeviceBackInfo>> queryEquipmentRentOrWithdrawList(@Query("userId") String userId,
                                                                 @Query("btype") int type,
                                                                 @Query("pageIndex") int pageIndex,
                                                                 @Query("pageSize") int pageSize);

    /**
     * 4G流量充值列表
     *
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    String QUERYCHANGELIST = "equipmentManage/queryChargeList";

    /**
     * Paged by pageIndex and pageSize, and decoded into FourGRechange.
     */
    @GET (QUERYCHANGELIST)
    Observable<Response<FourGRechange>> queryChargeList(@Query("userId") String userId,
                                                        @Query("pageIndex") int pageIndex,
                                                        @Query("pageSize") int pageSize);

    /**
     * 根据用户id获取商户信息
     *
     * @param userId
     * @return
     */
    String QUERYSHOPINFO = "equipmentManage/queryShopInfosByUserId";

    /**
     * Returns the same SignShop list type as getSignShopList and searchshopbyidorname.
     */
    @GET (QUERYSHOPINFO)
    Observable<Response<List<SignShop>>> queryShopInfosByUserId(@Query("userId") String userId);

    /**
     * 根据商户ID 获取商户设备详情信息
     *
     * @param shopid
     * @param deptid
     * @return
     */
    String QUERYSHOPDEVICE = "equipmentManage/queryShopEquipmentInfoByShopId";

    /**
     * The argument named deptid is sent as userId, next to shopid.
     */
    @GET (QUERYSHOPDEVICE)
    Observable<Response<ShopDevice>> queryShopEquipmentInfoByShopId(@Query("shopid") String shopid,
                                                          @Query("userId") String deptid);

    /**
     * 保存商户设备
     *
     * @param params
     * @return
     */
    String SAVESHOPDEVICE = "equipmentManage/saveShopEquipmentInfoByShopId";

    /**
     * Saving a shop's devices posts a form map. Null map values throw before sending.
     */
    @FormUrlEncoded
    @POST (SAVESHOPDEVICE)
    Observable<Response> saveShopEquipmentInfoByShopId(@FieldMap Map<String, Object> params);

    /**
     * 按商户ID或名称查询商户
     *
     * @param shopid
     * @return
     */
    String SEAARSHOPBYNAME = "equipmentManage/searchshopbyidorname";

    /**
     * A single shopid key carries the search value. The reply is an unpaged SignShop list.
     */
    @GET (SEAARSHOPBYNAME)
    Observable<Response<List<SignShop>>> searchshopbyidorname(@Query("shopid") String shopid);

    /**
     * 查询公告接收人
     *
     * @param srcuserid
     * @return
     */
    String QUERYMESSAGEUSERS = "message/queryMessageUsers";

    /**
     * The argument srcuserid goes out as userid. The reply is a TaskUser list.
     */
    @GET (QUERYMESSAGEUSERS)
    Observable<Response<List<TaskUser>>> queryMessageUsers(@Query("userid") String srcuserid);

    /**
     * 生成公告
     *
     * @param srcuserid
     * @param acceptUserids
     * @param memo
     * @return
     */
    String CREATEMESSAGE = "message/createMessage";

    /**
     * acceptUserids is one String, so any number of recipients travel as one form value that the
     * caller builds.
     */
    @FormUrlEncoded
    @POST (CREATEMESSAGE)
    Observable<Response> createMessage(@Field("userid") String srcuserid,
                                       @Field("acceptUserids") String acceptUserids,
                                       @Field("memo") String memo);

    /**
     * 查询公告列表
     *
     * @param pageIndex
     * @param pageSize
     * @param srcuserid
     * @param msgType
     * @return
     */
    String QUERYALLMESSAGEBTUSERID = "message/queryAllMessagesByUserId";


    /**
     * msgType is an int and is always sent, so every request here carries a type value.
     */
    @GET (QUERYALLMESSAGEBTUSERID)
    Observable<Response<MessageInfo>> queryAllMessagesByUserId(@Query("pageIndex") int pageIndex,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("userid") String srcuserid,
                                                               @Query("msgType") int msgType);

    /**
     * 查询不同公告类型的条数
     *
     * @param srcuserid
     * @return
     */
    String QUERYALLUNMESSAGEBTUSERID = "message/queryNotReadMessageNum";

    /**
     * Decodes a single Integer for the given userid.
     */
    @GET (QUERYALLUNMESSAGEBTUSERID)
    Observable<Response<Integer>> queryNotReadMessageNum(@Query("userid") String srcuserid);

    /**
     * 根据关键字查询公告
     *
     * @param input
     * @param srcuserid
     * @return
     */
    String QUERYALLMESSAGEBTUSERIDBYCONDITION = "message/queryMessagesByCondition";

    /**
     * input and userid are query keys. The reply is an unpaged List of MessageInfoB, not the paged
     * MessageInfo.
     */
    @GET (QUERYALLMESSAGEBTUSERIDBYCONDITION)

    Observable<Response<List<MessageInfoB>>> queryMessagesByCondition(@Query("input") String input,
                                                                      @Query("userid") String srcuserid);

    /**
     * 标记已读/删除
     *
     * @param ids
     * @param operateType
     * @return
     */
    String EDITMESSAGE = "message/editMessage";

    /**
     * ids is one String and operateType an int; both are sent as form fields.
     */
    @FormUrlEncoded
    @POST (EDITMESSAGE)
    Observable<Response> editMessage(@Field("ids") String ids,
                                     @Field("operateType") int operateType);

    /**
     * 更新registerId
     *
     * @param srcuserid
     * @return
     */
    String REGISTERTOEMPTY = "message/updateRegisterIdToEmpty";

    /**
     * Posts only userid.
     */
    @FormUrlEncoded
    @POST (REGISTERTOEMPTY)
    Observable<Response> updateRegisterIdToEmpty(@Field("userid") String srcuserid);

    /**
     * 推送
     *
     * @param userId
     * @param phoneId
     * @param phoneType
     * @return
     */
    String buildPushObject = "message/buildPushObject";

    /**
     * Uses the field keys userid, phoneid and phoneType; phoneType is an int and is always sent.
     */
    @FormUrlEncoded
    @POST (buildPushObject)
    Observable<Response> buildPushObject(@Field("userid") String userId,
                                         @Field("phoneid") String phoneId,
                                         @Field("phoneType") int phoneType);

    /**
     * 定制签约消息接口
     *
     * @param shopid
     * @return
     */
    String PREVIEWCONTRACTOTHER = "contract/previewContractOther";

    /**
     * The argument named shopid goes out as id, and the reply decodes into ContractUrl.
     */
    @GET (PREVIEWCONTRACTOTHER)
    Observable<Response<ContractUrl>> previewContractOther(@Query("id") String shopid);

    /**
     * 查询签约信息
     *
     * @return
     */
    String QUERYALLCONTRACTOTHER = "contract/queryAllContractOther";

    /**
     * Takes no arguments; the reply is an unpaged List of Contract.
     */
    @GET (QUERYALLCONTRACTOTHER)
    Observable<Response<List<Contract>>> queryAllContractOther();

    /**
     * 签约用户注册
     *
     * @param params
     * @return
     */
    String REGUSER = "contract/regUser";

    /**
     * Registration fields are a form map, and null values throw.
     */
    @FormUrlEncoded
    @POST (REGUSER)
    Observable<Response> regUser(@FieldMap Map<String, Object> params);

    /**
     * 切换用户状态
     *
     * @param shopid
     * @param type
     * @return
     */
    String UPDATEUSER = "user/updateUser";

    /**
     * The argument named shopid is sent as userid, and the int type as isAbleOperat.
     */
    @FormUrlEncoded
    @POST (UPDATEUSER)
    Observable<Response> updateUser(@Field("userid") String shopid, @Field("isAbleOperat") int type);

    /**
     * 修改密码
     *
     * @param oldpwd
     * @param newpwd
     * @param userId
     * @return
     */
    String UPDATEPWD = "user/updPersonalPwdInfo";

    /**
     * Both passwords travel as form fields in the request body rather than in the URL.
     */
    @FormUrlEncoded
    @POST (UPDATEPWD)
    Observable<Response> updPersonalPwdInfo(@Field("oldpwd") String oldpwd,
                                            @Field("newpwd") String newpwd,
                                            @Field("userId") String userId);

    /**
     * 保存个人信息
     *
     * @param params
     * @param file
     * @return
     */
    String SAVEPERSONALINFO = "user/savePersonalInfo";

    /**
     * Same split as createNewProject, but the reply decodes into a User. A null file leaves no
     * parts, so savePersonalInfo1 covers the case without an image.
     */
    @Multipart
    @POST (SAVEPERSONALINFO)
    Observable<Response<User>> savePersonalInfo(@QueryMap Map<String, Object> params,
                                                @Part ("\"file;filename=\"image.png") RequestBody file);

    /**
     * Form variant without the image; it also decodes a User.
     */
    @FormUrlEncoded
    @POST (SAVEPERSONALINFO)
    Observable<Response<User>> savePersonalInfo1(@FieldMap Map<String, Object> params);

    /**
     * 查询银行
     *
     * @return
     */
    String QUERYBANKRATE = "workorder/queryBankRate";

    /**
     * Takes no arguments; the BankRate list is unpaged.
     */
    @GET (QUERYBANKRATE)
    Observable<Response<List<BankRate>>> getBankRate();

    /**
     * 合并订单查询上线商户
     *
     * @param currentPage
     * @param pageSize
     * @param operatorid
     * @param type
     * @return
     */
    String QUERYREJECTAPPROALACTIVITY = "activityOrder/queryRejectActivities";

    /**
     * The argument named type is sent as roleType, an int that is always present. The operator id
     * travels as userId.
     */
    @GET (QUERYREJECTAPPROALACTIVITY)
    Observable<Response<RejectApproalActivityInfo>> getRejctApproalActivity(@Query("pageIndex") int currentPage,
                                                                            @Query("pageSize") int pageSize,
                                                                            @Query("userId") String operatorid,
                                                                            @Query("roleType") int type);

    /**
     * 通过订单查询上线商户(详情)
     *
     * @param id
     * @param type
     * @return
     */
    String QUERYONEREJECTAPPROALACTIVITY = "activityOrder/queryRejectActivityById";

    /**
     * id and roleType select one rejected activity. The reply is OneRejectApproalActivityInfo.
     */
    @GET (QUERYONEREJECTAPPROALACTIVITY)
    Observable<Response<OneRejectApproalActivityInfo>> getOneRejectApproalActivity(@Query("id") String id,
                                                                                   @Query("roleType") int type);

    /**
     * 合并订单查询未提交订单
     *
     * @param currentPage
     * @param pageSize
     * @param operatorid
     * @return
     */
    String QUERYUNCOMMITACTIVITY = "activityOrder/queryUnCommitActivitySet";

    /**
     * A paged listing with the operator sent under userid.
     */
    @GET (QUERYUNCOMMITACTIVITY)
    Observable<Response<UnCommitActivityInfo>> getUnCommitActivity(@Query("pageIndex") int currentPage,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("userid") String operatorid);

    /**
     * 查询未提交活动订单(详情)
     *
     * @param id
     * @return
     */
    String QUERYUNCOMMITACTIVITYDETAIL = "activityOrder/queryUnSubmitActivityDetailSet";

    /**
     * Returns a List of RandomInfo, the same type getActivityOrderDetail returns.
     */
    @GET (QUERYUNCOMMITACTIVITYDETAIL)
    Observable<Response<List<RandomInfo>>> getUnCommitActivityDetail(@Query("id") String id);

    /**
     * 通过订单查询未提交商户(详情)
     *
     * @param id
     * @return
     */
    String QUERYONEUNSUBMITACTIVITY = "activityOrder/queryUnSubmitActivityById";

    /**
     * Returns a List of OneApproalActivityInfo, whereas getOneApproalActivity decodes a single
     * one.
     */
    @GET (QUERYONEUNSUBMITACTIVITY)
    Observable<Response<List<OneApproalActivityInfo>>> getOneUnCommitActivity(@Query("id") String id);

    /**
     * 合并订单查询商户
     *
     * @param currentPage
     * @param pageSize
     * @param operatorid
     * @return
     */
    String QUERYREJECTEDACTIVITY = "activityOrder/queryRejectedActivitySet";

    /**
     * Paged like getUnCommitActivity, but decoded into RejectActivityOrderInfo.
     */
    @GET (QUERYREJECTEDACTIVITY)
    Observable<Response<RejectActivityOrderInfo>> getActivityOrder(@Query("pageIndex") int currentPage,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("userid") String operatorid);

    /**
     * 合并订单创建订单
     *
     * @param params
     * @return
     */
    String SAVEACTIVITYORDER = "activityOrder/saveActivityOrder";

    /**
     * Unlike most saves here, the reply carries a String payload rather than a raw Response.
     */
    @FormUrlEncoded
    @POST (SAVEACTIVITYORDER)
    Observable<Response<String>> saveActivityOrderInfo(@FieldMap Map<String, Object> params);

    /**
     * 合并订单提交订单
     *
     * @param id
     * @return
     */
    String SUBMITACTIVITYORDER = "activityOrder/submitActivityOrder";

    /**
     * Posts only id.
     */
    @FormUrlEncoded
    @POST (SUBMITACTIVITYORDER)
    Observable<Response> submitActivityOrderInfo(@Field("id") String id);

    /**
     * 合并订单禁用订单
     *
     * @param id
     * @return
     */
    String DISENABLEACTIVITYORDER = "activityOrder/disableActivityOrder";

    /**
     * disableActivityOrderInfo and enableActivityOrderInfo have identical signatures and differ
     * only in path, so the compiler cannot catch one called in place of the other.
     */
    @FormUrlEncoded
    @POST (DISENABLEACTIVITYORDER)
    Observable<Response> disableActivityOrderInfo(@Field("id") String id);

    /**
     * 合并订单启用订单
     *
     * @param id
     * @return
     */
    String ENABLEACTIVITYORDER = "activityOrder/enableActivityOrder";

    /**
     * Mirror of disableActivityOrderInfo on the enable path.
     */
    @FormUrlEncoded
    @POST (ENABLEACTIVITYORDER)
    Observable<Response> enableActivityOrderInfo(@Field("id") String id);

    /**
     * 编辑合并订单
     *
     * @param params
     * @return
     */
    String EDITACTIVITY = "activityOrder/updActivityOrder";

    /**
     * Edits are sent as a form map.
     */
    @FormUrlEncoded
    @POST (EDITACTIVITY)
    Observable<Response> updActivityOrder(@FieldMap Map<String, Object> params);

    /**
     * 查询已提交商户
     *
     * @param currentPage
     * @param pageSize
     * @param operatorid
     * @return
     */
    String QUERYCOMMITACTIVITY = "activityOrder/queryCommitActivitySet";

    /**
     * Paged, with the operator under userid. The reply is CommitActivityInfo.
     */
    @GET (QUERYCOMMITACTIVITY)
    Observable<Response<CommitActivityInfo>> getCommitActivity(@Query("pageIndex") int currentPage,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("userid") String operatorid);

    /**
     * 查不同活动状态对应的数量
     *
     * @param currentPage
     * @param pageSize
     * @param operatorid
     * @param type
     * @return
     */
    String QUERYAPPROALACTIVITY = "activityOrder/queryAllActivities";

    /**
     * Uses the same keys in the same order as getRejctApproalActivity (pageIndex, pageSize,
     * userId, roleType), but decodes into ApproalActivityInfo.
     */
    @GET (QUERYAPPROALACTIVITY)
    Observable<Response<ApproalActivityInfo>> getApproalActivity(@Query("pageIndex") int currentPage,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("userId") String operatorid,
                                                                 @Query("roleType") int type);

    /**
     * 合并订单审批订单（搜索订单列表）
     *
     * @param id
     * @param type
     * @return
     */
    String QUERYONEAPPROALACTIVITY = "activityOrder/queryActivityById";

    /**
     * A single-record lookup by id and roleType.
     */
    @GET (QUERYONEAPPROALACTIVITY)
    Observable<Response<OneApproalActivityInfo>> getOneApproalActivity(@Query("id") String id,
                                                                       @Query("roleType") int type);

    /**
     * 合并订单审批订单（点击订单跳转到商户列表）
     *
     * @param id
     * @param roleType
     * @param billstatus
     * @param status
     * @return
     */
    String AGREEONEAPPROALACTIVITY = "activityOrder/approveActivityById";

    /**
     * Posts id plus three ints. roleType, billstatus and status are always sent, so none of them
     * can be left out.
     */
    @FormUrlEncoded
    @POST (AGREEONEAPPROALACTIVITY)
    Observable<Response> agreeOneApproalActivity(@Field("id") String id,
                                                 @Field("roleType") int roleType,
                                                 @Field("billstatus") int billstatus,
                                                 @Field("status") int status);

    /**
     * 合并订单拒绝单个订单
     *
     * @param id
     * @param roleType
     * @param billstatus
     * @param status
     * @param memo
     * @return
     */
    String REJECTONEAPPROALACTIVITY = "activityOrder/rejectActivityById";

    /**
     * Sends the same four fields as agreeOneApproalActivity plus memo. A null memo drops that key.
     */
    @FormUrlEncoded
    @POST (REJECTONEAPPROALACTIVITY)
    Observable<Response> rejectOneApproalActivity(@Field("id") String id,
                                                  @Field("roleType") int roleType,
                                                  @Field("billstatus") int billstatus,
                                                  @Field("status") int status,
                                                  @Field("memo") String memo);

    /**
     * 合并订单关闭订单
     *
     * @param id
     * @return
     */
    String APPROVEBATCHACTIVITY = "activityOrder/approveBatchActivity";

    /**
     * Posts only id.
     */
    @FormUrlEncoded
    @POST (APPROVEBATCHACTIVITY)
    Observable<Response> approveBatchActivity(@Field("id") String id);

    /**
     * 合并订单拒绝
     *
     * @param id
     * @param meno
     * @return
     */
    String REJECTBATCHACTIVITY = "activityOrder/rejectBatchActivity";

    /**
     * The argument named meno is posted as memo.
     */
    @FormUrlEncoded
    @POST (REJECTBATCHACTIVITY)
    Observable<Response> rejectBatchActivity(@Field("id") String id,
                                             @Field("memo") String meno);

    /**
     * 合并订单审批订单（列表）
     *
     * @param id
     * @return
     */
    String QUERYREJECTEDACTIVITYDETAIL = "activityOrder/queryRejectedActivityDetailSet";

    /**
     * Returns a List of RandomInfo for the id.
     */
    @GET (QUERYREJECTEDACTIVITYDETAIL)
    Observable<Response<List<RandomInfo>>> getActivityOrderDetail(@Query("id") String id);

    /**
     * 通过不同状态查询订单(详情)(已打回订单)
     *
     * @param id
     * @return
     */
    String QUERYONEREJECTEDACTIVITY = "activityOrder/queryRejectedActivityById";

    /**
     * Returns a List of OneApproalActivityInfo for the id.
     */
    @GET (QUERYONEREJECTEDACTIVITY)
    Observable<Response<List<OneApproalActivityInfo>>> getOneActivityOrder(@Query("id") String id);


    /**
     * 创建批量活动修改
     *
     * @param params
     * @return
     */
    String CTEAREBATCHACTIVITY = "activityOrder/createBatchActivity";

    /**
     * Batch creation posts a form map. saveBatchActivityByUserId also posts a form map, to a
     * different path.
     */
    @FormUrlEncoded
    @POST (CTEAREBATCHACTIVITY)
    Observable<Response> createBatchActivity(@FieldMap Map<String, Object> params);

    /**
     * 提交批量活动
     *
     * @param id
     * @return
     */
    String SUBMITBATCHACTIVITY = "activityOrder/submitBatchActivity";

    /**
     * Posts only id.
     */
    @FormUrlEncoded
    @POST (SUBMITBATCHACTIVITY)
    Observable<Response> submitBatchActivityOrderInfo(@Field("id") String id);


    /**
     * 修改批量活动过滤条件
     *
     * @param shopid
     * @param type
     * @return
     */
    String CHANGEACTIVITYSTATUS = "activityOrder/changeBatchActivityStatus";

    /**
     * The argument named shopid is posted as id, and the int type as status.
     */
    @FormUrlEncoded
    @POST (CHANGEACTIVITYSTATUS)
    Observable<Response> enableBatchActivityInfo(@Field("id") String shopid, @Field("status") int type);

    /**
     * 查询批量活动列表
     *
     * @param pageIndex
     * @param pageSize
     * @param userid
     * @param isSubmit
     * @return
     */
    String QUERYBATCHACTIVITY = "activityOrder/queryBatchActivities";

    /**
     * isSubmit is an int and is always sent alongside the paging keys.
     */
    @GET (QUERYBATCHACTIVITY)
    Observable<Response<BatchActivityInfo>> queryBatchActivities(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("userid") String userid,
            @Query("isSubmit") int isSubmit);

    /**
     * 查询批量活详情列表
     *
     * @param id
     * @param isSubmit
     * @return
     */
    String QUERYBATCHACTIVITYDETAILS = "activityOrder/queryBatchActivityDetailById";

    /**
     * isSubmit again accompanies id.
     */
    @GET (QUERYBATCHACTIVITYDETAILS)
    Observable<Response<BatchActivityDetails>> queryBatchActivityDetailById(@Query("id") String id,
                                                                            @Query("isSubmit") int isSubmit);

    /**
     * 查询批量活动可选的区域
     *
     * @param userid
     * @param objtype
     * @param search
     * @return
     */
    String QUERYBATCHACTIVITYSHOPORAREAS = "activityOrder/queryBatchActivityShopsOrAreasByUserId";

    /**
     * This method and the next one, queryBatchActivityShopsByUserId, are identical in path, keys
     * and reply type. Only the objtype value the caller passes differs between the two calls, so
     * at the HTTP level the two names are interchangeable.
     */
    @GET (QUERYBATCHACTIVITYSHOPORAREAS)
    Observable<Response<List<ShopOrAreas>>> queryBatchActivityAreasByUserId(@Query("userid") String userid,
                                                                            @Query("objtype") int objtype,
                                                                            @Query("search") String search);

    /**
     * 查询批量活动可选的商户
     *
     * @param userid
     * @param objtype
     * @param search
     * @return
     */
    @GET (QUERYBATCHACTIVITYSHOPORAREAS)
    Observable<Response<List<ShopOrAreas>>> queryBatchActivityShopsByUserId(@Query("userid") String userid,
                                                                            @Query("objtype") int objtype,
                                                                            @Query("search") String search);

    /**
     * 查询商户信息
     *
     * @param areaId
     * @param shopName
     * @return
     */
    String QUERYSHOPINFODISPLAY = "merchSignUp/searchShopInfoByCondition";

    /**
     * A null areaId or shopName is simply omitted from the query.
     */
    @GET (QUERYSHOPINFODISPLAY)
    Observable<Response<List<ShopInfoDetails>>> searchShopInfoByCondition(@Query("areaId") String areaId,
                                                                          @Query("shopName") String shopName);

    /**
     * 创建批量活动修改
     *
     * @param params
     * @return
     */
    String SAVEBATCHACTIVITY = "activityOrder/saveBatchActivityByUserId";

    /**
     * Posts a form map to its own path. Null entries throw.
     */
    @FormUrlEncoded
    @POST (SAVEBATCHACTIVITY)
    Observable<Response> saveBatchActivityByUserId(@FieldMap Map<String, Object> params);

    /**
     * 查询运营人员列表
     *
     * @param userid
     * @return
     */
    String QUERYOperatorList = "workorder/queryOperatorList";

    /**
     * The parameter userid is sent as userId.
     */
    @GET (QUERYOperatorList)

    Observable<Response<List<TaskUser>>> queryOperatorList(@Query("userId") String userid);


    /**
     * 客户管理查询商户
     *
     * @param pageIndex
     * @param pageSize
     * @param userid
     * @return
     */
    String QUERYCUSTVISITSHOP = "merchSignUp/querySignMerchantSet";

    /**
     * Uses the same path text as getSignShopInfo but decodes into VisitShop, so each method reads
     * the same kind of reply through a different entity.
     */
    @GET (QUERYCUSTVISITSHOP)
    Observable<Response<VisitShop>> getVisitShopInfo(@Query("pageIndex") int pageIndex,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("operatorid") String userid);

    /**
     * 客户管理保存客户资料
     *
     * @param params
     * @param file
     * @return
     */
    String SAVECUSTVISITRECORD = "custVisit/saveCustVisit";

    /**
     * The visit fields go into the query string from the map, and the photo is the single
     * multipart part. There is no form variant, so a null photo leaves no parts and the body
     * cannot be built.
     */
    @Multipart
    @POST (SAVECUSTVISITRECORD)
    Observable<Response> saveVisitRecordInfo(@QueryMap Map<String, Object> params,
                                             @Part ("\"file;filename=\"image.png") RequestBody file);

    /**
     * 客户管理查询客户资料
     *
     * @param pageIndex
     * @param pageSize
     * @param userid
     * @param begintime
     * @param endtime
     * @return
     */
    String QUERYCUSTVISITRECORD = "custVisit/queryCustomerVisitList";

    /**
     * begintime and endtime are plain Strings in whatever format the caller builds. A null one is
     * omitted.
     */
    @GET (QUERYCUSTVISITRECORD)
    Observable<Response<VisitRecordInfo>> getCustVisitRecordInfo(@Query("pageIndex") int pageIndex,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("userid") String userid,
                                                                 @Query("begintime") String begintime,
                                                                 @Query("endtime") String endtime);

    /**
     * 客户管理查询客户资料数量
     *
     * @param pageIndex
     * @param pageSize
     * @param userid
     * @return
     */
    String QUERYCUSTVISITRECORDNUMBER = "custVisit/queryCustomerVisitCountList";

    /**
     * A paged count listing, decoded into VisiRecordCount.
     */
    @GET (QUERYCUSTVISITRECORDNUMBER)
    Observable<Response<VisiRecordCount>> getCustVisitRecordNumberInfo(@Query("pageIndex") int pageIndex,
                                                                       @Query("pageSize") int pageSize,
                                                                       @Query("userid") String userid);

    /**
     * 客户管理获取管理区
     *
     * @param userid
     * @return
     */
    String QUERYMANAGEAREASET = "merchSignUp/queryManageAreaSet";

    /**
     * Returns a ManageAreaInfo list for userid.
     */
    @GET (QUERYMANAGEAREASET)
    Observable<Response<List<ManageAreaInfo>>> getManageAreaInfo(@Query("userid") String userid);


    /**
     * 圈组设置
     *
     * @param params
     * @return
     */
    String UPDATEUSERGROUP = "user/updateUserGroup";

    /**
     * Group settings are posted as a form map.
     */
    @FormUrlEncoded
    @POST (UPDATEUSERGROUP)
    Observable<Response> updateUserGroup(@FieldMap Map<String, Object> params);

    /**
     * 删除员工
     *
     * @param userid
     * @param acceptuserid
     * @param groupid
     * @return
     */
    String DELETEUSER = "user/delete";

    /**
     * acceptuserid and groupid accompany userid in the form body. A null one drops that key.
     */
    @FormUrlEncoded
    @POST (DELETEUSER)
    Observable<Response> deleteUser(@Field("userid") String userid,
                                    @Field("acceptuserid") String acceptuserid,
                                    @Field("groupid") String groupid);

    /**
     * 创建员工
     *
     * @param params
     * @return
     */
    String CREATEUSER = "user/createUser";

    /**
     * The new user's fields come only from the map.
     */
    @FormUrlEncoded
    @POST (CREATEUSER)
    Observable<Response> createUser(@FieldMap Map<String, Object> params);

    /**
     * 创建圈组
     *
     * @param params
     * @return
     */
    String CREATETEAM = "teammanagement/createTeamByUserId";

    /**
     * Team creation posts a form map.
     */
    @FormUrlEncoded
    @POST (CREATETEAM)
    Observable<Response> createTeamByUserId(@FieldMap Map<String, Object> params);

    /**
     * 查询所有圈组
     *
     * @param userid
     * @return
     */
    String QUERYALLTEAM = "teammanagement/queryAllTeamsByUserid";

    /**
     * Returns a TeamInfo list, the same type queryGroupList returns.
     */
    @GET (QUERYALLTEAM)
    Observable<Response<List<TeamInfo>>> queryAllTeamsByUserid(@Query("userid") String userid);

    /**
     * 更新圈组信息
     *
     * @param params
     * @return
     */
    String UPDATETEAMINFO = "teammanagement/updateTeaminfo";

    /**
     * Team edits are sent as a form map.
     */
    @FormUrlEncoded
    @POST (UPDATETEAMINFO)
    Observable<Response> updateTeaminfo(@FieldMap Map<String, Object> params);

    /**
     * 查询分配地址下所有圈组
     *
     * @param userid
     * @return
     */
    String QUERYGROUPLIST = "user/queryGroupList";

    /**
     * The argument named userid is sent as filterGroupId.
     */
    @GET (QUERYGROUPLIST)
    Observable<Response<List<TeamInfo>>> queryGroupList(@Query("filterGroupId") String userid);

    /**
     * 查询所有的圈主
     *
     * @param userid
     * @return
     */
    String QUERYTEAMINFO = "user/queryTeaminfoByUserId";

    /**
     * Returns a UserAccount list for userid.
     */
    @GET (QUERYTEAMINFO)
    Observable<Response<List<UserAccount>>> queryTeaminfoByUserId(@Query("userid") String userid);

    /**
     * 查询商圈街区用户信息
     *
     * @param userid
     * @return
     */
    String QUERYAREALEADER = "area/queryAreaLeaderByCode";

    /**
     * The argument named userid is sent as code. The reply is a list of AreaUser.
     */
    @GET (QUERYAREALEADER)
    Observable<Response<List<AreaUser>>> queryAreaLeader(@Query("code") String userid);

    /**
     * 查询用户所属圈
     *
     * @param userid
     * @return
     */
    String QUERYCIRCLE = "teammanagement/queryCircleByUserid";

    /**
     * Returns AreaInfo entries for the given userid.
     */
    @GET (QUERYCIRCLE)
    Observable<Response<List<AreaInfo>>> queryCircleByUserid(@Query("userid") String userid);

    /**
     * 考勤接口
     **/

    /**
     * 上传打卡图片
     *
     * @param params
     * @param file
     * @return
     */
    String UPDATEPUNCHINFO = "workatteRecord/insertByTworkatteRecord";

    /**
     * The punch fields go into the query string from the map, with the photo as the single
     * multipart part. A null photo leaves no parts, and the request cannot be built.
     */
    @Multipart
    @POST (UPDATEPUNCHINFO)
    Observable<Response> uploadPunchInfo(@QueryMap Map<String, Object> params,
                                         @Part ("\"file;filename=\"image.png") RequestBody file);

    /**
     * 查询打卡时间
     *
     * @param userId
     * @return
     */
    String QUERYPUNCHINFO = "workatteRecord/queryWorkatteTime";

    /**
     * Sends userId in the query; the reply is PunchTime.
     */
    @GET (QUERYPUNCHINFO)
    Observable<Response<PunchTime>> getPunchTimeInfo(@Query("userId") String userId);

    /**
     * 查询工作统计
     *
     * @param userId
     * @param month
     * @return
     */
    String WORKSTATISTICINFO = "workatteRecord/queryWokattenCount";

    /**
     * month is an int here but a String in queryAbsentRecord, both sent under the key month.
     */
    @GET (WORKSTATISTICINFO)
    Observable<Response<StatisticInfo>> getWorkStatisticInfo(@Query("userId") String userId,
                                                             @Query("month") int month);

    /**
     * 查询考勤记录
     *
     * @param userId
     * @return
     */
    String UPLOADPUNCHINFO = "workatteRecord/queryRecord";

    /**
     * A GET returning a List of Punch for userId.
     */
    @GET (UPLOADPUNCHINFO)
    Observable<Response<List<Punch>>> loadPunchInfo(@Query("userId") String userId);


    /**
     * 提交缺勤
     *
     * @param params
     * @return
     */
    String SUBMITABSENTRECORD = "workatteRecord/submitAbsentRecord";

    /**
     * Absence fields are posted as a form map.
     */
    @FormUrlEncoded
    @POST (SUBMITABSENTRECORD)
    Observable<Response> submitAbsentRecord(
            @FieldMap Map<String, Object> params);

    /**
     * 查询缺勤记录
     *
     * @param userId
     * @param month
     * @return
     */
    String QUERYABSENTRECORD = "workatteRecord/queryAbsentRecord";

    /**
     * month is a String here, so the caller chooses its format. A null month is omitted.
     */
    @GET (QUERYABSENTRECORD)
    Observable<Response<List<AbsentInfo>>> queryAbsentRecord(@Query("userId") String userId,
                                                             @Query("month") String month);

    /**
     * 查询缺勤人员
     *
     * @param userId
     * @param currentPage
     * @param pageSize
     * @return
     */
    String QUERYABSENTAPPRAOL = "workatteRecord/queryAbsentApproal";

    /**
     * userId comes first, then paging. The reply is ApproalAbsentlist.
     */
    @GET (QUERYABSENTAPPRAOL)
    Observable<Response<ApproalAbsentlist>> queryAbsentApproal(@Query("userId") String userId,
                                                               @Query("pageIndex") int currentPage,
                                                               @Query("pageSize") int pageSize);

    /**
     * 查询缺勤状态
     *
     * @param userId
     * @param id
     * @return
     */
    String QUERYABSENTAPPRAOLSTATUS = "workatteRecord/queryAbsentApproalStatus";

    /**
     * Sends userId and id as query keys; the reply is a List of Approaler.
     */
    @GET (QUERYABSENTAPPRAOLSTATUS)
    Observable<Response<List<Approaler>>> queryAbsentApproalStatus(@Query("userId") String userId, @Query("id") String id);

    /**
     * 审批缺勤
     *
     * @param userId
     * @param id
     * @return
     */
    String APPRAOLABSENT = "workatteRecord/approalAbsentRecord";

    /**
     * Posts userId and id as form fields.
     */
    @FormUrlEncoded
    @POST (APPRAOLABSENT)
    Observable<Response> approalAbsentRecord(@Field("userId") String userId, @Field("id") String id);

    /**
     * 查询审批总人数
     *
     * @param userId
     * @param intag
     * @return
     */
    String QUERYABSENTAPPRAOLER = "workatteRecord/queryApproalerList";

    /**
     * The argument intag is sent under the key in_tag.
     */
    @GET (QUERYABSENTAPPRAOLER)
    Observable<Response<List<TaskUser>>> queryApproalerList(@Query("userId") String userId,
                                                            @Query("in_tag") String intag);

    /**
     * 数据监控
     *
     * @param params
     * @return
     */
    String LOCATIONCOLLETION = "workatteRecord/locationColletion";

    /**
     * Location samples are posted as a form map. Each subscription posts once, so periodic
     * collection needs repeated subscriptions.
     */
    @FormUrlEncoded
    @POST (LOCATIONCOLLETION)
    Observable<Response> locationColletion(
            @FieldMap Map<String, Object> params);


}
