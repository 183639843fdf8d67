/*
 * Declares the app's HTTP API as a Retrofit service interface. Each abstract method maps one
 * server endpoint, relative to the base URL of the Retrofit instance that creates it, to a typed
 * Call. A converter turns the response body into the named bean class. Callers get an
 * implementation through Retrofit.create, call a method to build a Call, then run it with execute
 * or enqueue. Nothing is sent until then, and each Call runs once unless it is cloned. Parameters
 * travel as query strings, form fields, path segments or converter-serialized bodies, according to
 * their annotations, and the interface holds no state.
 */
package com.valnedor.nutrition.net;

import com.valnedor.nutrition.login.module.LoginInfoResponse;
import com.valnedor.nutrition.mHome.been.APPUpLoadBeen;
import com.valnedor.nutrition.mHome.been.ArticleBeen;
import com.valnedor.nutrition.mHome.been.AssessGjbzBeen;
import com.valnedor.nutrition.mHome.been.AvailBeen;
import com.valnedor.nutrition.mHome.been.AvailableBeen;
import com.valnedor.nutrition.mHome.been.BodydevelopBeen;
import com.valnedor.nutrition.mHome.been.BurypointBeen;
import com.valnedor.nutrition.mHome.been.ComVisionBeen;
import com.valnedor.nutrition.mHome.been.CommentBeen;
import com.valnedor.nutrition.mHome.been.CommunalBeen;
import com.valnedor.nutrition.mHome.been.ConsultReportBeen;
import com.valnedor.nutrition.mHome.been.CourseDetailsBeen;
import com.valnedor.nutrition.mHome.been.DetectUserADDBeen;
import com.valnedor.nutrition.mHome.been.DetectionuserBeen;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.FreePlayBeen;
import com.valnedor.nutrition.mHome.been.FunQuestBeen;
import com.valnedor.nutrition.mHome.been.FunctionDeteBeen;
import com.valnedor.nutrition.mHome.been.InvitBeen;
import com.valnedor.nutrition.mHome.been.LabelSuccessBeen;
import com.valnedor.nutrition.mHome.been.LabelTagsBeen;
import com.valnedor.nutrition.mHome.been.MovenPostureBeen;
import com.valnedor.nutrition.mHome.been.MovenmentBeen;
import com.valnedor.nutrition.mHome.been.NutritionAnswBeen;
import com.valnedor.nutrition.mHome.been.NutritionBeen;
import com.valnedor.nutrition.mHome.been.PhysicalDetailsBeen;
import com.valnedor.nutrition.mHome.been.PostCommentBeen;
import com.valnedor.nutrition.mHome.been.PosterBeen;
import com.valnedor.nutrition.mHome.been.PostoreBeen;
import com.valnedor.nutrition.mHome.been.PostoreListBeen;
import com.valnedor.nutrition.mHome.been.PricemanageBeen;
import com.valnedor.nutrition.mHome.been.QuestionnairBeen;
import com.valnedor.nutrition.mHome.been.SearchBeen;
import com.valnedor.nutrition.mHome.been.SearchSyshotBeen;
import com.valnedor.nutrition.mHome.been.SporeTestBeen;
import com.valnedor.nutrition.mHome.been.SporttextViewBeen;
import com.valnedor.nutrition.mHome.been.SquareBeen;
import com.valnedor.nutrition.mHome.been.SquareDetailsBeen;
import com.valnedor.nutrition.mHome.been.SybannerVideoBeen;
import com.valnedor.nutrition.mHome.been.UserShareBeen;
import com.valnedor.nutrition.mHome.been.VideoListBeen;
import com.valnedor.nutrition.mHome.been.VisionPageBeen;
import com.valnedor.nutrition.mMy.been.AppRecommendBeen;
import com.valnedor.nutrition.mMy.been.DoctorListBeen;
import com.valnedor.nutrition.mMy.been.DouctorReplyBeen;
import com.valnedor.nutrition.mMy.been.FacmsBeen;
import com.valnedor.nutrition.mMy.been.HealthBeen;
import com.valnedor.nutrition.mMy.been.HealthrecoBeen;
import com.valnedor.nutrition.mMy.been.MessageBeen;
import com.valnedor.nutrition.mMy.been.MessageDetailsBeen;
import com.valnedor.nutrition.mMy.been.MyCouseBeen;
import com.valnedor.nutrition.mMy.been.MyDevelopBeen;
import com.valnedor.nutrition.mMy.been.MyExpertBeen;
import com.valnedor.nutrition.mMy.been.MyFacBeen;
import com.valnedor.nutrition.mMy.been.MyNutritionBeen;
import com.valnedor.nutrition.mMy.been.MyPersonFunBeen;
import com.valnedor.nutrition.mMy.been.MyPostureBeen;
import com.valnedor.nutrition.mMy.been.MySportBeen;
import com.valnedor.nutrition.mMy.been.MyVideoBeen;
import com.valnedor.nutrition.mMy.been.MyVipBeen;
import com.valnedor.nutrition.mMy.been.MyVisionBeen;
import com.valnedor.nutrition.mMy.been.UserCollectBeen;
import com.valnedor.nutrition.mMy.been.UserOrderBeen;
import com.valnedor.nutrition.mMy.been.UserOrderPutBeen;
import com.valnedor.nutrition.mMy.been.UserPraiseBeen;
import com.valnedor.nutrition.mMy.been.VipsBeen;
import com.valnedor.nutrition.pay.been.AlipayBeen;
import com.valnedor.nutrition.pay.been.WXPayBeen;
import com.valnedor.nutrition.web.been.ObtainBeen;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The relative paths here have no leading slash, so Retrofit resolves them under the path of the
 * base URL; a leading slash would resolve them against the host root instead. Several method names
 * are overloaded with different parameter lists: messageNotification, nutritoonass, expertconsult,
 * heightdetection, weightdetection, healthRecords, bodydevelopmenttestinfo,
 * questionnaireitemreport and healthquestionnaire. Java picks the endpoint purely by the number
 * and types of the arguments.
 */
public interface RequestManager {

    @FormUrlEncoded
    @PUT("app/user/v1.0/updatePassword")
    Call<LoginInfoResponse> modifypw(@Field("userId") String userId, @Field("newPassword") String newPassword, @Field("oldPassword") String oldPassword);

    //修改用户资料：modifyuser(username String, headSculpture String)
    @PUT("app/user/v1.0")
    Call<LoginInfoResponse> modifyuser(@Query("username") String username, @Query("headSculpture") String headSculpture);

    /*广告推荐*/
    @GET("app/apprecommend/page")
    Call<AppRecommendBeen> apprecommend(@Query("page") int page, @Query("limit") int limit,
                                        @Query("appName") String appName, @Query("phoneModel") String phoneModel);

    @GET("app/communal/v1.0/dicts")
    Call<CommunalBeen> communal(@Query("dictType") String dictType, @Query("dictName") String dictName);

    /**
     * Shares its path with facmsarchives below but adds a status filter and reads the reply as
     * FacmsBeen instead of MyFacBeen, so the same endpoint is read through two bean shapes.
     * Because status is a primitive int it is always sent, 0 included.
     */
    @GET("app/facmsarchives/v1.0/page")
    Call<FacmsBeen> language(@Query("page") int page, @Query("limit") int limit, @Query("keywords") String keywords, @Query("status") int status);

    /*获取APP升级更新*/
    @GET("app/versionUpdate/v2.0/checkUpdate")
    Call<APPUpLoadBeen> appupload(@Query("systemType") int systemType, @Query("versionNumber") String versionNumber, @Query("appName") String appName);

    /**
     * Age goes as an int and sex as a String. The int cannot be left out, so a caller with no age
     * still sends a number, for example assessAge=0.
     */
    @GET("app/assessgroupgjbz/v1.0/getAssessGroupGjbz")
    Call<AssessGjbzBeen> assessgroupgjbz(@Query("assessAge") int assessAge, @Query("assessSex") String assessSex);

    /**
     * Pages the userpraise list. Both page and limit are primitives and are always appended in
     * declaration order, so the arguments 1 and 10 give page=1&limit=10.
     */
    @GET("app/userpraise/v1.0/page")
    Call<UserPraiseBeen> userpraise(@Query("page") int page, @Query("limit") int limit);

    //未读消息数
    @GET("app/messageNotification/v1.0/unreadNumber")
    Call<DetectUserADDBeen> messageNotification(@Query("userId") String userId);

    //取消点赞
    @POST("app/userpraise/v1.0/remove")
    Call<CommentBeen> userpraiseremove(@Query("itemId") String itemId, @Query("itemType") int itemType);

    /**
     * Takes no arguments, so the request is a bare GET to the path. Its like and page variants
     * further down share the same sysbannervideo path family.
     */
    @GET("app/sysbannervideo/v1.0")
    Call<SybannerVideoBeen> sysbannervideo();

    /**
     * Although the path is usertags, the reply is parsed as ArticleBeen. The declared response
     * type, not the URL, decides which bean the converter fills, so it has to match the JSON the
     * server returns.
     */
    @GET("app/usertags/v1.0/page")
    Call<ArticleBeen> articleManager();

    /**
     * Sends the whole list as the request body, serialized by the registered converter; with a
     * JSON converter that is a JSON array. An empty list still produces a body, while a null list
     * fails the call before any request is sent.
     */
    @POST("app/usertags/v1.0")
    Call<LabelSuccessBeen> usertagManager(@Body List<LabelTagsBeen> labelTagsBeen);

    /**
     * Posts one BurypointBeen as the body to a path with no version segment. The reply uses the
     * same LabelSuccessBeen type as the tag and invitation calls.
     */
    @POST("app/buryingpoint")
    Call<LabelSuccessBeen> buryingpoint(@Body BurypointBeen burypointBeen);

    /*获取检测用户列表*/
    @GET("app/detectionUser/v1.0/getByUserId")
    Call<PostoreListBeen> getDetectionUserlist(@Query("userId") String userId);


    /*套餐列表*/
    @GET("app/combo/v1.0/list")
    Call<MyVipBeen> combovip();

    //购买套餐
    @POST("app/combo/v1.0/buy")
    Call<DoctorPayBeen> combobuy(@Query("itemId") String itemId,
                                 @Query("itemName") String detectionuserid,
                                 @Query("orderType") int source,
                                 @Query("totalAmount") String totlMount,
                                 @Query("orderSource") int type);

    /*绑定推送客户端*/
    @POST("app/communal/v1.1/bindAlias")
    Call<DoctorPayBeen> bindAlias(@Query("clientId") String clientId);

    /*获取支付状态*/
    @GET("app/userorder/v1.0/getPayStatus")
    Call<DoctorPayBeen> nutritoonass(@Query("orderNum") String orderNum);

    /*获取默认检测用户*/
    @GET("app/detectionUser/v1.0/getDetectionUserDefault")
    Call<PostoreBeen> getDetectionUserDefault(@Query("userId") String userId);

    //添加检测用户
    @POST("app/detectionUser/v1.0")
    Call<DetectUserADDBeen> detectionUserAdd(@Query("userId") String userId,
                                             @Query("memberName") String memberName,
                                             @Query("memberSex") int memberSex,
                                             @Query("birthday") String birthday,
                                             @Query("height") String height,
                                             @Query("weight") String weight,
                                             @Query("medicalHistory") String medicalHistory);

    /*1	获取营养测评问卷列表
    2	获取营养测评问题*/
    @GET("app/questionnairegroup/list")
    Call<NutritionBeen> nutritoonass();

    /**
     * Fetches the questions for one questionnaire group. sexGroup is an int here, while other
     * endpoints take sex as a String, so callers convert the value to the form each method
     * declares.
     */
    @GET("app/questionnairetestitem/v2.0")
    Call<NutritionAnswBeen> questionnairetestitem(@Query("itemGroup") String itemGroup, @Query("sexGroup") int sexGroup);

    /*
     * 消息
     * */
    @GET("app/messageNotification/v1.0/page")
    Call<MessageBeen> messageNotification(@Query("page") int page, @Query("limit") int limit);

    /*
     * 消息详情
     * */
    @GET("app/messageNotification/v1.0")
    Call<MessageDetailsBeen> messagedetailsNotification(@Query("id") String id);

    /*
     * 设置默认
     * */
    @POST("app/detectionUser/v1.0/setDefault")
    Call<PostoreListBeen> getDetectionsetdefault(@Query("id") String id);

    /*
     * 删除检测用户
     * */
    @GET("app/detectionUser/v1.0/delete")
    Call<DetectionuserBeen> getdelteruser(@Query("id") String id, @Query("userId") String userId);

    /*
     * 查找详情
     * */
    @GET("app/detectionUser/v1.0")
    Call<DetectionuserBeen> getDetectionuser(@Query("id") String id);

    /*
     * 修改检测用户
     * */
    @PUT("app/detectionUser/v1.0")
    Call<DetectUserADDBeen> detectionUsermodify(@Query("id") String id,
                                                @Query("userId") String userId,
                                                @Query("memberName") String memberName,
                                                @Query("memberSex") int memberSex,
                                                @Query("birthday") String birthday,
                                                @Query("height") String height,
                                                @Query("weight") String weight,
                                                @Query("medicalHistory") String medicalHistory);

    /*bodyPostureDetection*/
    @POST("app/bodyPostureDetection/v2.0")
    Call<DoctorPayBeen> bodyPostureDetection(@Query("userId") String userId, @Query("detectionUserId") String detectionUserId,
                                             @Query("memberName") String memberName, @Query("memberSex") int memberSex,
                                             @Query("memberAge") int memberAge, @Query("frontPicture") String frontPicture,
                                             @Query("backPicture") String backPicture, @Query("leftPicture") String leftPicture,
                                             @Query("source") int source, @Query("totalAmount") String totalAmount, @Query("orderSource") int orderSource);

    /*personalCenterCommon*/
    @GET("app/personalCenterCommon/v1.2/myposture")
    Call<MyPostureBeen> personalCenterCommon(@Query("detectionUserId") String detectionUserId);

    /*myfunction  */
    @GET("app/personalCenterCommon/v1.2/myfunction")
    Call<MyPersonFunBeen> personalCenterCommonmyfun(@Query("detectionUserId") String detectionUserId);

    /*体育测试数据*/
    @GET("app/personalCenterCommon/v1.1/sporttest")
    Call<MySportBeen> personalsporttest(@Query("detectionUserId") String detectionUserId, @Query("sourceType") int sourceType);

    /*视力数据    */
    @GET("app/personalCenterCommon/v1.0/myvision")
    Call<MyVisionBeen> myvision();

    /*生长发育数据*/
    @GET("app/personalCenterCommon/v1.1/getDevelopmentTestInfo")
    Call<MyDevelopBeen> getDevelopmentTestInfo(@Query("detectionUserId") String detectionUserId);

    /**
     * The path uses a "recently" segment where the others have a version number. The
     * detectionUserId query parameter selects which detection user the reply concerns.
     */
    @GET("app/personalCenterCommon/recently/getNutrition")
    Call<MyNutritionBeen> getNutrition(@Query("detectionUserId") String detectionUserId);

    /**
     * Queries the combos held by a user id. The reply type VipsBeen differs from the MyVipBeen
     * returned by the combovip list, so the two results are not interchangeable.
     */
    @GET("app/userCombo/v1.1")
    Call<VipsBeen> userCombo(@Query("userId") String userId);

    /*我的视频*/
    @GET("app/userVideo/v1.1")
    Call<MyVideoBeen> userVideo(@Query("limit") int limit);

    /*购买课程*/
    @POST("app/course/v1.1/buy")
    Call<DoctorPayBeen> coursebuy(@Query("itemId") String itemId,
                                  @Query("itemName") String itemName,
                                  @Query("classify") int classify, @Query("orderType") int orderType,
                                  @Query("orderSource") int orderSource, @Query("totalAmount") String totalAmount);

    /*订单支付*/
    @POST("app/userorder/v1.0/pay")
    Call<DoctorPayBeen> userorder(@Query("recordId") String orderId, @Query("payModule") int payModule,
                                  @Query("source") int source);

    /*点击统计*/
    @POST("app/clicks/v1.0")
    Call<DoctorPayBeen> clicks(@Query("platform") int platform, @Query("type") int type, @Query("sonType") int sonType);

    /**
     * Sends two integer bounds as query parameters. The interface does no ordering check, so
     * passing 5 and 3 reaches the server as startBarNumber=5&endBarNumber=3.
     */
    @GET("app/sporttestview/v1.0/getTestViewByTestIdList")
    Call<PhysicalDetailsBeen> getTestViewByTestIdList(@Query("startBarNumber") int startBarNumber,
                                                      @Query("endBarNumber") int endBarNumber);


    /*alipay支付宝*/
    @POST("app/pay/v2/alipay")
    Call<AlipayBeen> alipay(@Query("body") String body, @Query("subject") String subject,
                            @Query("orderNum") String orderNum, @Query("orderId") String orderId,
                            @Query("totalAmount") String totalAmount, @Query("appCode") String appCode);

    /*微信支付*/
    @GET("app/unifideOrderResult/v1.2/getUnifideOrderResult")
    Call<WXPayBeen> unifideOrderResult(@Query("orderFee") String orderFee, @Query("body") String body,
                                       @Query("orderNum") String orderNum, @Query("orderId") String orderId,
                                       @Query("paySource") String paySource, @Query("userId") String userId);

    /*剩余次数*/
    @POST("app/invitation/getAvailableNumber")
    Call<AvailableBeen> getAvailableNumber(@Body AvailBeen availBeen);


    /*
     * 邀请码
     * */
    @POST("app/invitation")
    Call<LabelSuccessBeen> invitation(@Body InvitBeen map);

    /**
     * Deletes a record by id through a POST that has only a query parameter, so Retrofit sends an
     * empty request body. The update call below lives under app/posture rather than
     * app/bodyPostureDetection.
     */
    @POST("app/bodyPostureDetection/v1.0/delete")
    Call<DoctorPayBeen> bodyPosturedelete(@Query("id") String id);

    /**
     * Replaces the three picture references of an existing record, identified by id. Any null
     * picture argument is dropped from the query. The submit call, bodyPostureDetection, also
     * carries member and payment fields, but this one does not.
     */
    @POST("app/posture/v1.0/update")
    Call<DoctorPayBeen> bodyPostureupdate(@Query("id") String id,
                                          @Query("frontPicture") String frontPicture,
                                          @Query("backPicture") String backPicture,
                                          @Query("leftPicture") String leftPicture);

    /*体育测试列表 */
    @GET("app/sporttestview/v1.0/healthRecords")
    Call<HealthBeen> sporttestview(@Query("limit") int limit,
                                   @Query("order") String order,
                                   @Query("queryDate") String queryDate,
                                   @Query("sourceType") int sourceType);

    /*sporttestviewtest 体育测试*/
    @GET("app/sporttestview/v1.1/getTestModelViewData")
    Call<SporeTestBeen> sporttestviewtest(@Query("memberid") String memberid, @Query("membername") String membername,
                                          @Query("membersex") String membersex, @Query("memberage") int memberage,
                                          @Query("assessgroup") String assessgroup, @Query("assesssex") String assesssex,
                                          @Query("adduser") String adduser, @Query("addsource") String addsource,
                                          @Query("testDetectionId") String testDetectionId, @Query("source") String source);

    /*updateTestModelData: 提交体育测试数据*/
    @POST("app/sporttestview/v2.0/updateTestModelData")
    Call<DoctorPayBeen> updateTestModelData(@Body SporttextViewBeen userDataViewBeen);

    /*视力检测列表*/
    @GET("app/vision/v1.0/page")
    Call<VisionPageBeen> visionpage(@Query("limit") int limit, @Query("userId") String userId, @Query("memberId") String memberId);

    /*动作姿态删除*/
    @POST("app/movementposture/v1.0/delete")
    Call<DoctorPayBeen> movementposturedelete(@Query("id") String id);

    /*动作姿态列表*/
    @GET("app/movementposture/v1.0/page")
    Call<MovenPostureBeen> movementposturepage(@Query("page") int page, @Query("limit") int limit, @Query("postureType") int postureType);

    /*动作姿态提交*/
    @POST("app/movementposture/v2.0")
    Call<DoctorPayBeen> posturemovement(@Body MovenmentBeen movenmentBeen);

    /*提交营养测评问卷*/
    @POST("app/questionnaireitemreport/v3.0")
    Call<DoctorPayBeen> questionnaireitemreport(@Body QuestionnairBeen questionnairBeen);

    /**
     * The Java parameter is named id, but it is sent under the key ids. Only the annotation key
     * reaches the server, so the argument goes out as ids=value, and one String value is sent
     * exactly as given.
     */
    @POST("app/questionnaireitemreport/delete")
    Call<LabelSuccessBeen> questionnaireitemreportdelete(@Query("ids") String id);

    /*身体形态列表*/
    @GET("app/posture/v1.0/healthRecords")
    Call<HealthBeen> posture(@Query("limit") int limit, @Query("order") String order, @Query("queryDate") String queryDate);

    /*体态支付*/
    @POST("app/posture/v1.0/pay")
    Call<DoctorPayBeen> posturepay(@Body String submitId);

    /*健康记录菜单*/
    @GET("app/healthRecords/v1.0/menu")
    Call<HealthrecoBeen> healthRecords();

    /*身高检测*/
    @POST("app/heightdetection/v2.0")
    Call<DoctorPayBeen> heightdetection(@Query("limit") int limit,
                                        @Query("userId") String userId,
                                        @Query("name") String name,
                                        @Query("sex") String sex,
                                        @Query("birthday") String birthday,
                                        @Query("height") String height,
                                        @Query("orderSource") int orderSource,
                                        @Query("totalAmount") double totalAmount);

    /*全部健康记录*/
    @GET("app/healthRecords/v1.0/page")
    Call<HealthBeen> whole(@Query("limit") int limit,
                           @Query("order") String order,
                           @Query("queryDate") String queryDate);

    /*活动*/
    @GET("app/activity/v1.0/healthRecords")
    Call<HealthBeen> healthRecords(@Query("limit") int limit,
                                   @Query("order") String order,
                                   @Query("queryDate") String queryDate);

    /*视力*/
    @GET("app/vision/v1.0/healthRecords")
    Call<HealthBeen> vision(@Query("order") String order,
                            @Query("memberId") String memberId,
                            @Query("queryDate") String queryDate);

    /*功能检测提交*/
    @POST("app/functiondetection/v2.0")
    Call<DoctorPayBeen> functiondetectioncom(@Body FunctionDeteBeen functionDeteBeen);

    /*功能*/
    @GET("app/functiondetection/v1.0/healthRecords")
    Call<HealthBeen> functiondetectionenhans(@Query("limit") int limit,
                                             @Query("order") String Order,
                                             @Query("queryDate") String queryDate,
                                             @Query("memberId") String memberId);

    /*成长*/
    @GET("app/bodydevelopmenttestinfo/v1.0/healthRecords")
    Call<HealthBeen> bodydevelopmenttestinfo(@Query("limit") int limit,
                                             @Query("order") String order,
                                             @Query("queryDate") String queryDate);

    /*身高*/
    @GET("app/heightdetection/v1.0/healthRecords")
    Call<HealthBeen> heightdetection(@Query("limit") int limit,
                                     @Query("order") String order,
                                     @Query("queryDate") String queryDate);

    /*体重*/
    @GET("app/weightdetection/v1.0/healthRecords")
    Call<HealthBeen> weightdetection(@Query("limit") int limit,
                                     @Query("order") String order,
                                     @Query("queryDate") String queryDate);

    /*成长提交*/
    @POST("app/bodydevelopmenttestinfo/v2.0")
    Call<DoctorPayBeen> bodydevelopmenttestinfo(@Body BodydevelopBeen developBeen);

    /*体重检测*/
    @POST("app/weightdetection/v2.0")
    Call<DoctorPayBeen> weightdetection(@Query("limit") int limit,
                                        @Query("userId") String userId,
                                        @Query("name") String name,
                                        @Query("sex") String sex,
                                        @Query("birthday") String birthday,
                                        @Query("height") String height,
                                        @Query("weight") String weight,
                                        @Query("orderSource") int orderSource,
                                        @Query("totalAmount") double totalAmount);

    /*营养表*/
    @GET("app/cmsconsult/v1.0/healthRecords")
    Call<HealthBeen> cmsconsult(@Query("limit") int limit,
                                @Query("order") String order,
                                @Query("queryDate") String queryDate,
                                @Query("modelType") int modelType);

    /*咨询反馈*/
    @POST("app/cmsconsult/v2.0")
    Call<DoctorPayBeen> cmsconsultreport(@Body ConsultReportBeen consultReportBeen);

    //视频点赞
    @POST("app/sysbannervideo/v1.0/like")
    Call<CommentBeen> sysbannervideolike(@Query("id") String id);


    /*视频列表*/
    @GET("app/sysbannervideo/v1.0/page")
    Call<VideoListBeen> sysbannervideos(@Query("page") int page, @Query("limit") int limit, @Query("order") String order, @Query("userId") String userId);


    /*视频免费播放*/
    @GET("app/video/v1.1/play")
    Call<FreePlayBeen> freeplay(@Query("videoId") String videoId);

    /**
     * Uses the same path as language above but without the status parameter, so this request
     * leaves status out entirely. The reply is read as MyFacBeen rather than FacmsBeen.
     */
    @GET("app/facmsarchives/v1.0/page")
    Call<MyFacBeen> facmsarchives(@Query("page") int page,
                                  @Query("limit") int limit,
                                  @Query("keywords") String keywords);

    /*专家会诊*/
    @GET("app/expertconsult/v1.0/page")
    Call<MyExpertBeen> expertconsult(@Query("page") int page, @Query("limit") int limit);

    /**
     * Retrofit replaces {id} in the path with the id argument, URL-encoded by default, so an id of
     * 42 requests app/expertconsult/v1.1/42. A null id fails the call, because path parameters
     * cannot be null.
     */
    @GET("app/expertconsult/v1.1/{id}")
    Call<DouctorReplyBeen> expertconsultid(@Path("id") String id);

    /**
     * Overloads the paged GET expertconsult by parameter list. This seven-argument form posts a
     * new consultation with user, doctor, condition text, annex references and payment fields, all
     * as query parameters. source and consultNumber are ints and are always sent.
     */
    @POST("app/expertconsult/v1.0")
    Call<DoctorPayBeen> expertconsult(@Query("userId") String userId, @Query("doctorId") String doctorId,
                                      @Query("conditions") String conditions, @Query("annexes") String annexes,
                                      @Query("source") int source, @Query("totalAmount") String totalAmount,
                                      @Query("consultNumber") int consultNumber);

    //专家创建的回复
    @POST("app/expertreply/v1.0")
    Call<DoctorPayBeen> expertreply(@Query("consultId") String consultId,
                                    @Query("doctorId") String doctorId,
                                    @Query("userId") String userId,
                                    @Query("content") String content,
                                    @Query("annexes") String annexes);

    /**
     * Pages the doctor list with the same page and limit pair used elsewhere. Both are ints, so
     * this call cannot be made without paging values.
     */
    @GET("app/doctor/v1.0/page")
    Call<DoctorListBeen> doctor(@Query("page") int page, @Query("limit") int limit);

    /**
     * Unlike mycourse, which pages by page and tag on v1.1, this v1.0 form takes only a limit and
     * a category. Both replies are still converted into MyCouseBeen.
     */
    @GET("app/course/v1.0")
    Call<MyCouseBeen> course(@Query("limit") int limit, @Query("category") String category);

    /*视频课程*/
    @GET("app/course/v1.1")
    Call<MyCouseBeen> mycourse(@Query("page") int page, @Query("limit") int limit, @Query("tag") String tag);

    /**
     * Combines a path segment with a query parameter: the arguments "7" and "u1" produce
     * app/course/v1.1/7?userId=u1. A null userId is simply dropped, while a null id fails the
     * call.
     */
    @GET("app/course/v1.1/{id}")
    Call<CourseDetailsBeen> coursedetails(@Path("id") String id, @Query("userId") String userId);

    /*评论列表*/
    @GET("app/comment/v1.0/page")
    Call<CommentBeen> commentList(@Query("topicId") int topicId);

    /**
     * toUserId and commentId are primitive longs, so they are always sent. A caller with no
     * comment to reply to must still pass a number; a value such as 0 reaches the server as
     * commentId=0. topicId is an int and is always sent as well.
     */
    @POST("app/comment/v1.0")
    Call<PostCommentBeen> releasecomment(@Query("topicId") int topicId, @Query("userId") String userId,
                                         @Query("toUserId") long toUserId, @Query("content") String content,
                                         @Query("commentId") long commentId);

    /**
     * Removal goes through GET. Here commentId is an int, so only ids up to 2147483647 fit, while
     * releasecomment above declares comment ids as long.
     */
    @GET("app/comment/v1.0/remove")
    Call<CommentBeen> commentremove(@Query("commentId") int commentId, @Query("userId") String userId);

    /**
     * Has the same GET shape and CommentBeen reply as commentremove. Both send commentId and
     * userId as query parameters and differ only in the last path segment.
     */
    @GET("app/comment/v1.0/vote")
    Call<CommentBeen> commentvote(@Query("commentId") int commentId, @Query("userId") String userId);

    //浏览记录
    @GET("app/userarchivesbrowserecord/v1.0/page")
    Call<UserCollectBeen> userarchivesbrowserecord(@Query("page") int page, @Query("limit") int limit);

    /*1	添加收藏：
    create(marking String, type int)
    2	删除收藏：
    delete(marking String, type int)
    3	收藏列表：
    page(page int, limit int)*/
    @POST("app/usercollect/v1.0")
    Call<CommentBeen> usercollect(@Query("marking") String marking, @Query("type") int type);

    /**
     * Mirrors usercollect: the same marking and type pair identifies the item, and only the remove
     * path segment separates deleting from adding.
     */
    @POST("app/usercollect/v1.0/remove")
    Call<CommentBeen> usercollectdelete(@Query("marking") String marking, @Query("type") int type);

    /**
     * Collection paging is on v1.1 and shares the UserCollectBeen reply type with the
     * browse-history page, so one bean shape serves both lists.
     */
    @GET("app/usercollect/v1.1/page")
    Call<UserCollectBeen> usercollectpage(@Query("page") int page, @Query("limit") int limit);

    /*订单*/
    @GET("app/userorder/v1.0/page")
    Call<UserOrderBeen> userorderpage(@Query("page") int page, @Query("limit") int limit);

    /**
     * Deletes an order by id through a POST with no body. The reply is parsed into UserOrderBeen,
     * the same type as the order page, update and details calls.
     */
    @POST("app/userorder/v1.0/delete")
    Call<UserOrderBeen> userorderdelete(@Query("id") String id);

    /**
     * The converter turns the whole UserOrderPutBeen into the PUT body. This path has no version
     * segment, unlike the other userorder calls. A null argument fails the call before any request
     * is sent.
     */
    @PUT("app/userorder")
    Call<UserOrderBeen> userorderput(@Body UserOrderPutBeen userOrderPutBeen);

    /**
     * Fetches one order by putting the id into the {id} segment, so "9" requests
     * app/userorder/v1.0/9.
     */
    @GET("app/userorder/v1.0/{id}")
    Call<UserOrderBeen> userorderdetails(@Path("id") String id);

    /*分享*/
    @POST("app/usersharingrecord/v1.0")
    Call<DoctorPayBeen> usersharingrecord(@Body UserShareBeen userShareBeen);

    //删除标签
    @POST("app/usertags/v1.0/delete")
    Call<LabelSuccessBeen> usertagdelete(@Query("tagId") String tagId, @Query("userId") String userId);

    /*广场*/
    @GET("app/topic/v1.1/page")
    Call<SquareBeen> topicManager(@Query("page") int page, @Query("limit") int limit, @Query("classify") int classify, @Query("userId") String userId);

    /*发布话题*/
    @POST("app/topic/v1.0")
    Call<SquareDetailsBeen> confiytopic(@Query("imgs") String arrsycheck, @Query("content") String content, @Query("userId") String userId);

    /*话题详情*/
    @GET("app/topic/v1.0")
    Call<SquareDetailsBeen> topicdetails(@Query("topicId") int topicId, @Query("userId") String userId);

    /**
     * Votes on a topic by its int id through GET. Unlike commentvote, it sends no userId query
     * parameter.
     */
    @GET("app/topic/v1.0/vote")
    Call<SquareBeen> topicvote(@Query("topicId") int topicId);

    /**
     * Although the method name mentions vote, the path is the plain topic remove endpoint. It
     * sends only topicId and reads the reply as SquareBeen, the same as topicvote.
     */
    @GET("app/topic/v1.0/remove")
    Call<SquareBeen> topicremovevote(@Query("topicId") int topicId);

    /*海报*/
    @GET("app/poster/v1.0")
    Call<PosterBeen> poster();


    /*价格管理*/
    @GET("app/pricemanage/v1.0/page")
    Call<PricemanageBeen> pricemanage(@Query("type") int type, @Query("productType") int productType);

    /*热门搜索词*/
    @GET("app/syshotword/v1.0/list")
    Call<SearchSyshotBeen> searchsyshot();

    /**
     * Searches by keyword with paging. status is a String here, so a null status drops that filter
     * entirely, whereas language sends status as an int that is always present. The arguments
     * "tea", 1, 20 and null give keyword=tea&page=1&limit=20.
     */
    @GET("app/search/v1.0/page")
    Call<SearchBeen> searchpage(@Query("keyword") String keyword,
                                @Query("page") int page,
                                @Query("limit") int limit,
                                @Query("status") String status);


    /*功能检测*/
    @GET("app/functiondetection/v1.0/standard")
    Call<FunQuestBeen> functiondetection();

    /*视力检测提交*/
    @POST("app/vision/v2.0")
    Call<DoctorPayBeen> comvision(@Body ComVisionBeen visdetectionBeen);

    //动作姿态记录
    @GET("app/movementposture/v1.0/healthRecords")
    Call<HealthBeen> movementposture(@Query("limit") int limit,
                                     @Query("order") String order,
                                     @Query("queryDate") String queryDate,
                                     @Query("postureType") int postureType);

    //营养问卷记录
    @GET("app/questionnaireitemreport/v1.0/healthRecords")
    Call<HealthBeen> questionnaireitemreport(@Query("limit") int limit,
                                             @Query("order") String order,
                                             @Query("queryDate") String queryDate,
                                             @Query("memberId") String memberId);

    //健康问卷记录
    @GET("app/healthquestionnaire/v1.0/healthRecords")
    Call<HealthBeen> healthquestionnaire(@Query("limit") int limit, @Query("order") String order,
                                         @Query("queryDate") String queryDate,
                                         @Query("sourceType") int sourceType);

    /*提交健康问卷*/
    @POST("app/healthquestionnaire/v1.0")
    Call<DoctorPayBeen> healthquestionnaire(@Body ObtainBeen.DataBean dataBean);

    /*营养健康记录*/
    @GET("app/questionnaireitemreport/v1.0/nutritionHealthRecords")
    Call<HealthBeen> questionnaireitemreportnutrition(@Query("limit") int limit,
                                                      @Query("order") String order,
                                                      @Query("queryDate") String queryDate);

}
