/*
 * Declares the app's Retrofit HTTP endpoints as one interface, which Retrofit turns into a working
 * client at runtime. Nearly every call is a POST whose fields go in a Map sent as URL query
 * parameters, not a request body. The exceptions are a streamed GET for downloads and three
 * multipart uploads. Each method returns an RxJava 1 Observable. The request is sent when that
 * Observable is subscribed, and the parsed response comes back either wrapped in HttpResult with a
 * typed payload, or as a bare ResultBean, NewsBean or raw ResponseBody.
 */
package com.selrotix.tanwinpb.http;

import com.selrotix.core.http.api.HttpResult;
import com.selrotix.tanwinpb.activity.visa.AskVideo;
import com.selrotix.tanwinpb.activity.visa.VideoFaceBean;
import com.selrotix.tanwinpb.activity.visa.VideoRuleModel;
import com.selrotix.tanwinpb.activity.visa.VideolistModel;
import com.selrotix.tanwinpb.bean.AgentListBean;
import com.selrotix.tanwinpb.bean.ApplyWithdrawBean;
import com.selrotix.tanwinpb.bean.AptitudeStateBean;
import com.selrotix.tanwinpb.bean.AssignedUserBean;
import com.selrotix.tanwinpb.bean.BanksListBean;
import com.selrotix.tanwinpb.bean.BuildChannelListBean;
import com.selrotix.tanwinpb.bean.CalendarBean;
import com.selrotix.tanwinpb.bean.CalendarListBean;
import com.selrotix.tanwinpb.bean.CertificationBean;
import com.selrotix.tanwinpb.bean.ChannelUserChangeListBean;
import com.selrotix.tanwinpb.bean.ConditionAgentListBean;
import com.selrotix.tanwinpb.bean.ConditionListBean;
import com.selrotix.tanwinpb.bean.ContractDataBean;
import com.selrotix.tanwinpb.bean.DesignInfoBean;
import com.selrotix.tanwinpb.bean.DistributionPartnerBean;
import com.selrotix.tanwinpb.bean.DistributionProportionInfoBean;
import com.selrotix.tanwinpb.bean.EarningDetailBean;
import com.selrotix.tanwinpb.bean.EarningsBean;
import com.selrotix.tanwinpb.bean.EchoCreditBean;
import com.selrotix.tanwinpb.bean.EchoeQualificationBean;
import com.selrotix.tanwinpb.bean.EnterpriseBankBean;
import com.selrotix.tanwinpb.bean.HomePageBean;
import com.selrotix.tanwinpb.bean.InviteDistributionBean;
import com.selrotix.tanwinpb.bean.InviteReplyBean;
import com.selrotix.tanwinpb.bean.LianLianPayInfoBean;
import com.selrotix.tanwinpb.bean.MsgListBean;
import com.selrotix.tanwinpb.bean.MsgUserListBean;
import com.selrotix.tanwinpb.bean.MyEarningsBean;
import com.selrotix.tanwinpb.bean.MyQualificationBean;
import com.selrotix.tanwinpb.bean.MycompactBean;
import com.selrotix.tanwinpb.bean.MycompactBean2;
import com.selrotix.tanwinpb.bean.NewsBean;
import com.selrotix.tanwinpb.bean.OrderDetailBean;
import com.selrotix.tanwinpb.bean.OrderStateBean;
import com.selrotix.tanwinpb.bean.PayInfoBean;
import com.selrotix.tanwinpb.bean.PersonDetails;
import com.selrotix.tanwinpb.bean.PersonListBean;
import com.selrotix.tanwinpb.bean.ProjectCreditMaterialInfoBean;
import com.selrotix.tanwinpb.bean.ProjectDetailBean;
import com.selrotix.tanwinpb.bean.ProjectDetailsBean;
import com.selrotix.tanwinpb.bean.ProjectGoodsDeviceInfoBean;
import com.selrotix.tanwinpb.bean.ProjectOngridAcceptanceListBean;
import com.selrotix.tanwinpb.bean.QualificationBean;
import com.selrotix.tanwinpb.bean.QualificationTypeBean;
import com.selrotix.tanwinpb.bean.Reason;
import com.selrotix.tanwinpb.bean.ResendContractVerificationBean;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.RolelistBean;
import com.selrotix.tanwinpb.bean.RredPacketBean;
import com.selrotix.tanwinpb.bean.SignContractBean;
import com.selrotix.tanwinpb.bean.SubmitContractDataBean;
import com.selrotix.tanwinpb.bean.SurveyInfoBean;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.bean.TripartiteContractDataBean;
import com.selrotix.tanwinpb.bean.UnreadInfo;
import com.selrotix.tanwinpb.bean.UpdateBean;
import com.selrotix.tanwinpb.bean.UploadFileBean;
import com.selrotix.tanwinpb.bean.UploadFilesBean;
import com.selrotix.tanwinpb.bean.UserBean;
import com.selrotix.tanwinpb.bean.UserListBean;
import com.selrotix.tanwinpb.bean.UserStatsBean;
import com.selrotix.tanwinpb.bean.VisaInterviewBean;
import com.selrotix.tanwinpb.bean.WechatPayInfoBean;
import com.selrotix.tanwinpb.bean.WithdrawalsDetailBean;
import com.selrotix.tanwinpb.bean.WithdrawalsInfoBean;
import com.selrotix.tanwinpb.bean.WorkbenchBean;
import com.selrotix.tanwinpb.mimpl.SalesmanBean;
import com.selrotix.tanwinpb.mimpl.TaskCenterBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface Service {

    /**
     * 业务员列表
     * @param params
     * @return
     */
    @POST("salesman/user/list")
    Observable<HttpResult<SalesmanBean>> SalesmanList(@QueryMap Map<String, String> params);

    /**
     * 首页
     *
     * @return
     */
    @POST("index")
    Observable<HttpResult<HomePageBean>> getHomePageInfo(@QueryMap Map<String, String> params);

    /**
     * 登录
     *
     * @param params
     * @return
     */
    @POST("login")
    Observable<HttpResult<UserBean>> login(@QueryMap Map<String, String> params);

    /**
     * 用户切换
     *
     * @param params
     * @return
     */
    @POST("role/user/change")
    Observable<HttpResult<UserBean>> changeUser(@QueryMap Map<String, String> params);

    /**
     * 用户列表
     *
     * @param params
     * @return
     */
    @POST("role/user/list")
    Observable<HttpResult<UserListBean>> userList(@QueryMap Map<String, String> params);

    /**
     * 注册
     *
     * @param params
     * @return
     */
    @POST("/register")
    Observable<ResultBean> register(@QueryMap Map<String, String> params);

    /**
     * 注册获取验证码
     *
     * @param params
     * @return
     */
    @POST("/register/code")
    Observable<ResultBean> registerCode(@QueryMap Map<String, String> params);

    /**
     * 忘记密码
     *
     * @param params
     * @return
     */
    @POST("/forget")
    Observable<ResultBean> forget(@QueryMap Map<String, String> params);

    /**
     * 忘记密码获取验证码
     *
     * @param params @return
     */
    @POST("/forget/code")
    Observable<ResultBean> forgetCode(@QueryMap Map<String, String> params);

    /**
     * 任务数量
     *
     * @return
     */
    @POST("/workbench/index")
    Observable<HttpResult<WorkbenchBean>> getWorkbenchInfo(@QueryMap Map<String, String> params);

    /**
     * 条件列表
     *
     * @return
     */
    @POST("/workbench/list/condition")
    Observable<HttpResult<ConditionListBean>> getCondition(@QueryMap Map<String, String> params);

    /**
     * 修改密码
     *
     * @param params
     * @return
     */
    @POST("user/pwd/update")
    Observable<ResultBean> updatePwd(@QueryMap Map<String, String> params);

    /**
     * 验证码登录
     *
     * @param params
     * @return
     */
    @POST("/code/login")
    Observable<HttpResult<UserBean>> codeLogin(@QueryMap Map<String, Object> params);

    ///////////////////用户中心

    /**
     * 时间安排
     *
     * @return
     */
    @POST("schedule/plan")
    Observable<HttpResult<CalendarBean>> queryCalendar();

    /**
     * 日程列表
     *
     * @param params
     * @return
     */
    @POST("/schedule/day/info")
    Observable<HttpResult<CalendarListBean>> queryCalendarList(@QueryMap Map<String, String> params);

    /**
     * 认证信息——发送验证码
     *
     * @param params
     * @return
     */
    @POST("/realNameAuth/personal/reSend")
    Observable<ResultBean> resendVerificationCode(@QueryMap Map<String, Object> params);

    /**
     * 验证验证码
     *
     * @param params
     * @return
     */
    @POST("/realNameAuth/personal/checkCode")
    Observable<ResultBean> verifyVerificationCode(@QueryMap Map<String, Object> params);

    /**
     * 提交个人信息
     *
     * @param params
     * @return
     */
    @POST("/realNameAuth/personal/basicInfo")
    Observable<HttpResult<String>> sumbit(@QueryMap Map<String, Object> params);

    /**
     * 检测是否已打款
     *
     * @param params
     * @return
     */
    @POST("/realNameAuth/enterprise/checkCash")
    Observable<ResultBean> checkCash(@QueryMap Map<String, Object> params);

    /**
     * 提交企业信息
     *
     * @param params
     * @return
     */
    @POST("/realNameAuth/enterprise/basicInfo")
    Observable<ResultBean> qiye(@QueryMap Map<String, Object> params);

    /**
     * 检测开户行省份
     *
     * @param params
     * @return
     */
    @POST("/realNameAuth/enterprise/bank/province")
    Observable<HttpResult<EnterpriseBankBean>> getProvinceBank(@QueryMap Map<String, Object> params);

    /**
     * 检测开户行城市
     *
     * @param params
     * @return
     */
    @POST("/realNameAuth/enterprise/bank/city")
    Observable<HttpResult<EnterpriseBankBean>> getCityBank(@QueryMap Map<String, Object> params);

    /**
     * 检测开户银行
     *
     * @param params
     * @return
     */
    @POST("/realNameAuth/enterprise/bank/name")
    Observable<HttpResult<EnterpriseBankBean>> getBankName(@QueryMap Map<String, Object> params);

    /**
     * 检测支行
     *
     * @param params
     * @return
     */
    @POST("/realNameAuth/enterprise/bank/branch")
    Observable<HttpResult<EnterpriseBankBean>> getBanBranch(@QueryMap Map<String, Object> params);

    /**
     * 银行卡列表
     *
     * @param params
     * @return
     */
    @POST("/user/bank/card/list")
    Observable<HttpResult<BanksListBean>> getBanksList(@QueryMap Map<String, Object> params);

    /**
     * 绑定银行卡
     *
     * @param params
     * @return
     */
    @POST("/user/bind/bank/card")
    Observable<ResultBean> bindCard(@QueryMap Map<String, Object> params);

    /**
     * 发送认证提醒短信
     *
     * @param params
     * @return
     */
    @POST("/realNameAuth/remind")
    Observable<ResultBean> remindrealAuthName(@QueryMap Map<String, Object> params);

    /**
     * 获取认证信息
     *
     * @param params
     * @return
     */
    @POST("/qualification/authenticationInfo")
    Observable<HttpResult<CertificationBean>> getCertification(@QueryMap Map<String, Object> params);

    /**
     * 获取资质类型
     *
     * @param params
     * @return
     */
    @POST("/qualification/type")
    Observable<HttpResult<QualificationTypeBean>> getQualification(@QueryMap Map<String, Object> params);

    /**
     * 申请资质
     *
     * @param params
     * @return
     */
    @POST("/qualification/apply")
    Observable<HttpResult<QualificationBean>> applyQualification(@QueryMap Map<String, Object> params);

    /**
     * 我的资质列表
     *
     * @param params
     * @return
     */
    @POST("/qualification/view")
    Observable<HttpResult<MyQualificationBean>> myQualification(@QueryMap Map<String, Object> params);

    /**
     * 我的合同
     *
     * @param params
     * @return
     */
    @POST("/contract/list")
    Observable<HttpResult<MycompactBean>> getMycompact(@QueryMap Map<String, Object> params);
    /**
     * 我的合同
     *
     * @param params
     * @return
     */
    @POST("/contract/download/list")
    Observable<HttpResult<MycompactBean2>> getMycompact2(@QueryMap Map<String, Object> params);
    /**
     * 获取合同数据
     *
     * @param params
     * @return
     */
    @POST("/contract/beforeSign")
    Observable<HttpResult<ContractDataBean>> getContractData(@QueryMap Map<String, Object> params);

    /**
     * 资质编辑时的数据回显
     *
     * @param params
     * @return
     */
    @POST("/qualification/lastInfo")
    Observable<HttpResult<EchoeQualificationBean>> echoeQualification(@QueryMap Map<String, String> params);

    /**
     * 工作台资质认证状态更新
     *
     * @param params
     * @return
     */
    @POST("/qualification/refresh")
    Observable<HttpResult<AptitudeStateBean>> aptitudeState(@QueryMap Map<String, String> params);

    /**
     * 申请代理商
     *
     * @param params
     * @return
     */
    @POST("/user/agent/apply")
    Observable<ResultBean> applyAgent(@QueryMap Map<String, Object> params);

    /**
     * 邀请分销
     *
     * @param params
     * @return
     */
    @POST("/distribution/index")
    Observable<HttpResult<InviteDistributionBean>> getInviteDistribution(@QueryMap Map<String, Object> params);

    /**
     * 分销商列表
     *
     * @param params
     * @return
     */
    @POST("/distribution/partner/list")
    Observable<HttpResult<DistributionPartnerBean>> getDistributionPartner(@QueryMap Map<String, Object> params);

    /**
     * 修改分润比
     *
     * @param params
     * @return
     */
    @POST("/distribution/partner/profit/set")
    Observable<ResultBean> setDistributionProportion(@QueryMap Map<String, Object> params);

    /**
     * 获取分百分比
     *
     * @param params
     * @return
     */
    @POST("/distribution/partner/profit/info")
    Observable<HttpResult<DistributionProportionInfoBean>> getDistributionProportionInfo(@QueryMap Map<String, Object> params);

    /**
     * 获取代理邀请列表
     *
     * @param params
     * @return
     */
    @POST("/user/agent/invite/list")
    Observable<HttpResult<AgentListBean>> getAgentList(@QueryMap Map<String, Object> params);

    /**
     * 分销回复
     *
     * @param params
     * @return
     */
    @POST("/user/agent/invite/reply")
    Observable<HttpResult<InviteReplyBean>> inviteReply(@QueryMap Map<String, Object> params);

    /**
     * 我的收益
     *
     * @param params
     * @return
     */
    @POST("qualification/mine/info")
    Observable<HttpResult<MyEarningsBean>> mineData(@QueryMap Map<String, Object> params);

    /**
     * 收益详情
     *
     * @param params
     * @return
     */
    @POST("/user/profitList")
    Observable<HttpResult<EarningDetailBean>> earningDetail(@QueryMap Map<String, Object> params);

    /**
     * 发送合同
     *
     * @param params
     * @return
     */
    @POST("/contract/mail/send")
    Observable<HttpResult<ResultBean>> send(@QueryMap Map<String, Object> params);

    /**
     * 下载合同
     *
     * @param fileUrl
     * @return
     */
    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * reson 列表
     *
     * @param params
     * @return
     */

    @POST("/workbench/project/reason/list")
    Observable<HttpResult<Reason>> reasonList(@QueryMap Map<String, Object> params);

    /**
     * 分配业务员
     *
     * @param params
     * @return
     */
    @POST("project/salesman/assigned")
    Observable<ResultBean> assignmentSalesman(@QueryMap Map<String, String> params);

    /**
     * 尽调
     *
     * @param params
     * @return
     */
    @POST("project/survey/submit")
    Observable<ResultBean> submitSurvey(@QueryMap Map<String, Object> params);

    /**
     * 设计上传
     *
     * @param params
     * @return
     */
    @POST("/project/survey/design/upload")
    Observable<ResultBean> submitDesign(@QueryMap Map<String, Object> params);

    /**
     * 设计信息
     *
     * @param params
     * @return
     */
    @POST("/project/survey/design/info")
    Observable<HttpResult<DesignInfoBean>> designInfo(@QueryMap Map<String, String> params);

    /**
     * 开工
     *
     * @param params
     * @return
     */
    @POST("project/build/start")
    Observable<ResultBean> buildStart(@QueryMap Map<String, String> params);

    /**
     * 关闭工单
     *
     * @param params
     * @return
     */
    @POST("workbench/project/close")
    Observable<ResultBean> closeProject(@QueryMap Map<String, Object> params);

    /**
     * 施工暂停
     */
    @POST("partner/build/reserve")
    Observable<ResultBean> buildReserve(@QueryMap Map<String, String> params);

    /**
     * 直接并网结束施工申请
     *
     * @param params
     * @return
     */
    @POST("project/build/complete/apply")
    Observable<ResultBean> buildCompleteApply(@QueryMap Map<String, String> params);

    /**
     * 承建商调动
     *
     * @param params
     * @return
     */
    @POST("build/channel/user/change")
    Observable<ResultBean> buildChannel(@QueryMap Map<String, String> params);

    /**
     * 承建商调动列表
     *
     * @param params
     * @return
     */
    @POST("build/channel/user/list")
    Observable<HttpResult<BuildChannelListBean>> buildChannelList(@QueryMap Map<String, String> params);

    /**
     * 渠道商分销
     *
     * @param params
     * @return
     */
    @POST("partner/channel/user/change")
    Observable<ResultBean> channelUserChange(@QueryMap Map<String, String> params);

    /**
     * 渠道商列表
     *
     * @param params
     * @return
     */
    @POST("partner/channel/user/list")
    Observable<HttpResult<ChannelUserChangeListBean>> channelUserChangeList(@QueryMap Map<String, String> params);

    /**
     * 项目完善
     *
     * @param params
     * @return
     */
    @POST("/partner/project/add")
    Observable<ResultBean> addPartner(@QueryMap Map<String, Object> params);

    /**
     * 添加项目
     *
     * @param params
     * @return
     */
    @POST("project/user/add")
    Observable<ResultBean> addProject(@QueryMap Map<String, String> params);

    /**
     * 项目详情
     *
     * @param params
     * @return
     */
    @POST("/workbench/project/info")
    Observable<HttpResult<ProjectDetailsBean>> getProjectInfo(@QueryMap Map<String, String> params);

    /**
     * 委托业务员
     *
     * @param params
     * @return
     */
    @POST("/workbench/project/assign")
    Observable<ResultBean> assignedPersonnel(@QueryMap Map<String, Object> params);

    /**
     * 委派人员
     *
     * @param params
     * @return
     */
    @POST("/workbench/user/list")
    Observable<HttpResult<AssignedUserBean>> getUsserList(@QueryMap Map<String, Object> params);

    /**
     * 进入工作台扫描
     *
     * @param params
     * @return
     */
    @POST("project/goods/send")
    Observable<ResultBean> goodsSend(@QueryMap Map<String, String> params);

    /**
     * 上传工作台二维码
     *
     * @param params
     * @return
     */
    @POST("project/build/install")
    Observable<ResultBean> projectBuildInstall(@QueryMap Map<String, String> params);

    /**
     * 核对其他条码
     *
     * @param params
     * @return
     */
    @POST("project/build/check")
    Observable<ResultBean> projectBuildCheck(@QueryMap Map<String, String> params);

    /**
     * 重新施工
     *
     * @param params
     * @return
     */
    @POST("project/build/rebuild")
    Observable<ResultBean> projectBuildRebuild(@QueryMap Map<String, String> params);

    /**
     * 施工工单
     *
     * @param params
     * @return
     */
    @POST("project/node/list")
    Observable<HttpResult<ProjectDetailBean>> projectDetail(@QueryMap Map<String, String> params);

    /**
     * 上传合同
     *
     * @param params
     * @return
     */
    @POST("project/ongrid/contract/upload")
    Observable<ResultBean> contractUpload(@QueryMap Map<String, Object> params);

    /**
     * 并网申请
     *
     * @param params
     * @return
     */
    @POST("project/ongrid/apply")
    Observable<ResultBean> ongirdApply(@QueryMap Map<String, String> params);

    /**
     * 并网接洽
     *
     * @param params
     * @return
     */
    @POST("project/ongrid/access")
    Observable<ResultBean> projectOngirdAccess(@QueryMap Map<String, String> params);

    /**
     * 并网验收
     *
     * @param params
     * @return
     */
    @POST("project/ongrid/acceptance")
    Observable<ResultBean> projectOngridAcceptance(@QueryMap Map<String, String> params);

    /**
     * 二次验收
     *
     * @param params
     * @return
     */
    @POST("project/ongrid/revise")
    Observable<ResultBean> projectOngridRevise(@QueryMap Map<String, String> params);

    /**
     * 分销合同
     *
     * @param params
     * @return
     */
    @POST("/contract/triple/before")
    Observable<HttpResult<TripartiteContractDataBean>> getTripartiteContractData(@QueryMap Map<String, Object> params);

    /**
     * 提交分销合同
     *
     * @return
     */
    @POST("/contract/triple/create")
    Observable<HttpResult<SubmitContractDataBean>> submitTripartiteContractData(@QueryMap Map<String, Object> params);

    /**
     * 确认签订分销协议
     *
     * @return
     */
    @POST("/contract/triple/sign")
    Observable<HttpResult<SignContractBean>> TripartiteSignContract(@QueryMap Map<String, Object> params);

    /**
     * 重新发送分销协议验证码
     *
     * @return
     */
    @POST("/contract/triple/signCode")
    Observable<HttpResult<ResendContractVerificationBean>> resendRipartiteContractVerificationCode(@QueryMap Map<String, Object> params);

    /**
     * 用户业绩统计
     *
     * @param params
     * @return
     */
    @POST("user/stats/achv")
    Observable<HttpResult<UserStatsBean>> userStats(@QueryMap Map<String, String> params);

    /**
     * 推荐签约
     *
     * @param params
     * @return
     */
    @POST("/contract/create")
    Observable<HttpResult<SubmitContractDataBean>> submitContractData(@QueryMap Map<String, Object> params);

    /**
     * 确认签订协议
     *
     * @return
     */
    @POST("/contract/sign")
    Observable<HttpResult<SignContractBean>> SignContract(@QueryMap Map<String, Object> params);

    /**
     * 重新发送协议验证码
     *
     * @return
     */
    @POST("/contract/signCode")
    Observable<HttpResult<ResendContractVerificationBean>> resendContractVerificationCode(@QueryMap Map<String, Object> params);

    /**
     * 获取盟推合同
     */
    @POST("article/findByProgramaId")
    Observable<NewsBean> getNews(@QueryMap Map<String, Object> params);

    /**
     * 我的推广佣金列表
     *
     * @param params
     * @return
     */
    @POST("/project/recommend/commission/total/amount")
    Observable<HttpResult<EarningsBean>> totalAmount(@QueryMap Map<String, Object> params);

    /**
     * 查询已提现金额
     *
     * @param params
     * @return
     */
    @POST("/project/recommend/commission/exchange/amount")
    Observable<HttpResult<EarningsBean>> getCanWithdraw(@QueryMap Map<String, Object> params);

    /**
     * 提现明细
     *
     * @param params
     * @return
     */
    @POST("/project/recommend/withdraw/list")
    Observable<HttpResult<WithdrawalsDetailBean>> withdrawalsDetail(@QueryMap Map<String, Object> params);

    /**
     * 提现信息
     *
     * @param params
     * @return
     */
    @POST("/project/recommend/withdraw/detail")
    Observable<HttpResult<WithdrawalsInfoBean>> withdrawalsInfo(@QueryMap Map<String, Object> params);

    /**
     * 拆红包
     *
     * @param params
     * @return
     */
    @POST("/user/openRedPacket")
    Observable<HttpResult<RredPacketBean>> openRredPacket(@QueryMap Map<String, Object> params);

    /**
     * 站内信
     */
    @POST("/msg/user/list")
    Observable<HttpResult<MsgListBean>> msgList(@QueryMap Map<String, Object> params);


    /**
     * 订单列表
     *
     * @param params
     * @return
     */
    @POST("/order/list")
    Observable<HttpResult<TaskListBean>> taskList(@QueryMap Map<String, String> params);

    /**
     * 订单详情
     */
    @POST("/order/detail")
    Observable<HttpResult<OrderDetailBean>> orderDetail(@QueryMap Map<String, Object> params);

    /**
     * 订单接洽
     */
    @POST("/order/user/accept")
    Observable<ResultBean> orderAccept(@QueryMap Map<String, Object> params);

    /**
     * 订单状态信息
     */
    @POST("/order/user/state/info")
    Observable<HttpResult<OrderStateBean>> orderState(@QueryMap Map<String, Object> params);

    /**
     * 订单状态操作
     */
    @POST("/order/user/state/change")
    Observable<ResultBean> orderStateChange(@QueryMap Map<String, Object> params);


    /**
     * 消息用户列表
     */
    @POST("msg/user/list")
    Observable<HttpResult<MsgUserListBean>> msgUserList(@QueryMap Map<String, String> params);

    /**
     * 申请分销
     */
    @POST("/user/promote/grade")
    Observable<HttpResult<ResultBean>> updategrade(@QueryMap Map<String, Object> params);

    /**
     * 清除消息数
     */
    @POST("/msg/clear")
    Observable<HttpResult<ResultBean>> clear(@QueryMap Map<String, Object> params);


    ////////////////////////////订单充值
    /**
     * 支付
     */
    @POST("/shareChain/myOrder/pay")
    Observable<HttpResult<WechatPayInfoBean>> pay(@QueryMap Map<String, Object> params);

    /**
     * 微信支付数据
     */
    @POST("/project/pay/order/by/wx")
    Observable<HttpResult<WechatPayInfoBean>> wechatPayInfo(@QueryMap Map<String, Object> params);

    /**
     * 重大项目库
     */
    @POST("/workbench/list/project")
    Observable<HttpResult<TaskListBean>> projectList(@QueryMap Map<String, String> params);

    /**
     * 任务中心项目列表
     */
    @POST("project/list")
    Observable<HttpResult<TaskCenterBean>> taskCenterList(@QueryMap Map<String, String> params);

    /**
     * 代理列表
     */
    @POST("/workbench/list/agent")
    Observable<HttpResult<ConditionAgentListBean>> getConditionAgentList(@QueryMap Map<String, String> params);

    /**
     * 业务员列表
     */
    @POST("/workbench/list/salesman")
    Observable<HttpResult<ConditionAgentListBean>> getConditionSalesmanList(@QueryMap Map<String, String> params);


    /**
     * 人员新增
     */
    @POST("/user/agent/save/personnel")
    Observable<HttpResult<ResultBean>> addjuese(@QueryMap Map<String, Object> params);


    /**
     * 人员列表
     */
    @POST("/user/agent/personnel/list")
    Observable<HttpResult<PersonListBean>> personList(@QueryMap Map<String, Object> params);


    /**
     * 人员详情
     */
    @POST("/user/agent/personnel/detail")
    Observable<HttpResult<PersonDetails>> personDetails(@QueryMap Map<String, Object> params);


    /**
     * person角色列表
     */
    @POST("/user/agent/role/list")
    Observable<HttpResult<RolelistBean>> roleList(@QueryMap Map<String, Object> params);

    /**
     * 申请结算
     *
     * @param params
     * @return
     */
    @POST("order/apply/settle")
    Observable<ResultBean> applySettlement(@QueryMap Map<String, Object> params);

    /**
     * 添加分销商
     */
    @POST("/user/agent/relation/release")
    Observable<HttpResult<InviteReplyBean>> relationRelease(@QueryMap Map<String, Object> params);

    /**
     * 申请提现
     *
     * @param params
     * @return
     */
    @POST("/project/recommend/withdraw/apply")
    Observable<HttpResult<ApplyWithdrawBean>> applyWithdraw(@QueryMap Map<String, Object> params);

    /**
     * 安装设备信息
     */
    @POST("project/build/install/device/info")
    Observable<HttpResult<ProjectGoodsDeviceInfoBean>> projectBuildInstallDeviceInfo(@QueryMap Map<String, String> params);

    /**
     * 并网验收审查列表
     */
    @POST("project/build/complete/acceptanceList")
    Observable<HttpResult<ProjectOngridAcceptanceListBean>> projectBuildCompleteAcceptanceList(@QueryMap Map<String, String> params);

    /**
     * 并网验收
     */
    @POST("project/build/complete/acceptance")
    Observable<ResultBean> projectBuildCompleteAcceptance(@QueryMap Map<String, String> params);

    /**
     * 连连支付数据
     *
     * @return
     */
    @POST("/project/pay/order/by/lian")
    Observable<HttpResult<LianLianPayInfoBean>> getLianLinaPayData(@QueryMap Map<String, Object> params);


    /**
     * 获取返现比例数据
     *
     * @return
     */
    @POST("project/pay/order/info")
    Observable<HttpResult<PayInfoBean>> payInfo(@QueryMap Map<String, Object> params);


    ///////////////////////////分享

    /**
     * 分享-连连支付数据
     *
     * @return
     */
    @POST("/shareChain/myOrder/lian/pay")
    Observable<HttpResult<LianLianPayInfoBean>> getLianLinaPayData1(@QueryMap Map<String, Object> params);

    /////////////////////////////面签
    /**
     * 面签列表
     */
    @POST("/project/credit/faceSign/video/list")
    Observable<HttpResult<VideolistModel>> getVideoList(@QueryMap Map<String, Object> params);

    /**
     * 面签详情
     *
     * @param params
     * @return
     */
    @POST("/project/credit/faceSign/info")
    Observable<HttpResult<VideoFaceBean>> getVideoFaceinfo(@QueryMap Map<String, Object> params);

    /**
     * 提交面签信息
     *
     * @param params
     * @return
     */
    @POST("/project/credit/faceSign/submit")
    Observable<ResultBean> submitVideoFaceinfo(@QueryMap Map<String, Object> params);

    /**
     * 面签通道
     *
     * @param params
     * @return
     */
    @POST("/project/credit/faceSign/initiate")
    Observable<HttpResult<AskVideo>> getVideoChannel(@QueryMap Map<String, Object> params);
    /**
     * 面签取消
     *
     * @return
     */
    @POST("/project/credit/faceSign/cancel")
    Observable<HttpResult<String>> leftVideoChannel(@QueryMap Map<String, Object> params);

    /**
     * 面签规则
     *
     * @param params
     * @return
     */
    @POST("/project/credit/faceSign/rule/info")
    Observable<HttpResult<VideoRuleModel>> getRule(@QueryMap Map<String, Object> params);


    /**
     * 视频上传
     */
    @POST("/project/credit/faceSign/video/upload")
    Observable<HttpResult<String>> updateVideo(@QueryMap Map<String, Object> params);

    /**
     * 维护检查
     *
     * @param params
     * @return
     */
    @POST("project/maintain/check")
    Observable<ResultBean> maintainCheck(@QueryMap Map<String, String> params);

    /**
     * 面签
     *
     * @param params
     * @return
     */
    @POST("project/credit/faceSign")
    Observable<ResultBean> creditFaceSign(@QueryMap Map<String, Object> params);

    /**
     * 预约结果
     *
     * @param params
     * @return
     */
    @POST("project/ongrid/acceptanceList")
    Observable<HttpResult<ProjectOngridAcceptanceListBean>> projectOngridAcceptanceList(@QueryMap Map<String, String> params);


    /**
     * 扫描过程检测码
     *
     * @param params
     * @return
     */
    @POST("project/build/projectBatchNo/scan")
    Observable<ResultBean> storageDeviceScanOtherCode(@QueryMap Map<String, String> params);


    /**
     * 开始发起检测
     *
     * @param params
     * @return
     */
    @POST("inspector/inspection")
    Observable<ResultBean> inspectorInspection(@QueryMap Map<String, String> params);

    /**
     * 上传资料页面
     *
     * @param params
     * @return
     */
    @POST("project/credit/material/info")
    Observable<HttpResult<ProjectCreditMaterialInfoBean>> projectCreditMaterialInfo(@QueryMap Map<String, String> params);

    /**
     * 缺失资料列表
     *
     * @param params
     * @return
     */
    @POST("/project/credit/material/lack/list")
    Observable<HttpResult<VisaInterviewBean>> lackMaterials(@QueryMap Map<String, String> params);

    /**
     * 提交资料
     *
     * @param params
     * @return
     */
    @POST("project/credit/material/submit")
    Observable<ResultBean> projectCreditMaterialSubmit(@QueryMap Map<String, Object> params);

    /**
     * 进场扫码
     *
     * @param params
     * @return
     */
    @POST("/project/goods/delivery")
    Observable<ResultBean> projectGoodsDelivery(@QueryMap Map<String, String> params);

    /**
     * 设备列表出场扫码
     *
     * @param params
     * @return
     */
    @POST("project/goods/device/info")
    Observable<HttpResult<ProjectGoodsDeviceInfoBean>> projectGoodsDeviceInfo(@QueryMap Map<String, String> params);

    /**
     * 设备列表进场扫码
     *
     * @param params
     * @return
     */
    @POST("/project/goods/delivery/projectBatchNo/scan")
    Observable<ResultBean> storageDeviceScanCode(@QueryMap Map<String, String> params);

    /**
     * 进场扫描后成功支付签约进度
     *
     * @param params
     * @return
     */
    @POST("/project/credit/lender/info")
    Observable<HttpResult<EchoCreditBean>> echoCredit(@QueryMap Map<String, String> params);

    /**
     * 进场扫描后成功支付签约提交
     *
     * @param params
     * @return
     */
    @POST("/project/credit/lender/submit")
    Observable<ResultBean> submitCredit(@QueryMap Map<String, Object> params);

    /**
     * 进场扫描后成功支付签约审查
     *
     * @param params
     * @return
     */
    @POST("/project/credit/lender/review")
    Observable<ResultBean> reviewCredit(@QueryMap Map<String, Object> params);

    /**
     * 调查早期图文
     *
     * @param params
     * @return
     */
    @POST("project/survey/info")
    Observable<HttpResult<SurveyInfoBean>> surveyInfo(@QueryMap Map<String, String> params);


    /**
     * 单文件上传
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("/upload/file")
    Observable<HttpResult<UploadFileBean>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 拍照上传
     */
    @Multipart
    @POST("/upload/files")
    Observable<HttpResult<UploadFilesBean>> uploadFiles(@Part List<MultipartBody.Part> files);

    @Multipart
    @POST("/user/head/url/modify")
    Observable<HttpResult<UploadFilesBean>> uploadHeadImage(@Part List<MultipartBody.Part> files);

    /**
     * 版本检查
     *
     * @param params
     * @return
     */
    @POST("sys/version")
    Observable<HttpResult<UpdateBean>> update(@QueryMap Map<String, Object> params);


    /**
     * 未读消息
     *
     * @param params
     * @return
     */
    @POST("msg/unread/info")
    Observable<HttpResult<UnreadInfo>> unreadInfo(@QueryMap Map<String, Object> params);

}
