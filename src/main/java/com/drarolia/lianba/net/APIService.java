/*
 * Declares the app's HTTP backend as a Retrofit interface, one abstract method per endpoint, with
 * paths resolved relative to a base address. Each call returns an RxJava 3 Observable wrapping the
 * server's BaseObjectBean envelope, whose type argument is the payload the caller reads (a bean, a
 * list of beans, a String or a Map), or a raw envelope when only success or failure matters. GET
 * methods take their parameters through a query map, POST methods through a JSON-style body object
 * or map, and upload sends a multipart body. The interface keeps no state and imposes no call
 * order; any sequencing, such as creating an order before paying for it, is left to the callers.
 * The final method points at an absolute external address and returns its own bean without the
 * envelope.
 */
package com.drarolia.lianba.net;

import com.drarolia.lianba.DashenPingjiaBean;
import com.drarolia.lianba.bean.ATuling;
import com.drarolia.lianba.bean.BannerBean;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.CompanyBean;
import com.drarolia.lianba.bean.CouponBean;
import com.drarolia.lianba.bean.DaShenBean;
import com.drarolia.lianba.bean.DictionaryBean;
import com.drarolia.lianba.bean.FangkeBean;
import com.drarolia.lianba.bean.GangweiBean;
import com.drarolia.lianba.bean.GangweiListBean;
import com.drarolia.lianba.bean.GonghuiBean;
import com.drarolia.lianba.bean.GonghuiPeopleBean;
import com.drarolia.lianba.bean.GonghuiTixian;
import com.drarolia.lianba.bean.GonghuiyaoBean;
import com.drarolia.lianba.bean.HomeDetailBean;
import com.drarolia.lianba.bean.HomeItem;
import com.drarolia.lianba.bean.HomeSuperGod;
import com.drarolia.lianba.bean.IdBean;
import com.drarolia.lianba.bean.Jianlibean;
import com.drarolia.lianba.bean.LoginBean;
import com.drarolia.lianba.bean.MoneyLogListBean;
import com.drarolia.lianba.bean.OrderBean;
import com.drarolia.lianba.bean.OrderDetailBean;
import com.drarolia.lianba.bean.PayResultBean;
import com.drarolia.lianba.bean.PingjiaBean;
import com.drarolia.lianba.bean.PipeiBean;
import com.drarolia.lianba.bean.ShenheBean;
import com.drarolia.lianba.bean.TixianBean;
import com.drarolia.lianba.bean.VersionBean;
import com.drarolia.lianba.bean.VipPayBean;
import com.drarolia.lianba.bean.YouxiInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface APIService {

    /**
     * Fields in an interface are implicitly public static final, so this is a shared constant. The
     * paths below have no leading slash, so against a base ending in "/api/" such as this one they
     * resolve to addresses under that segment. A path that started with "/" would resolve from the
     * host root instead and drop the api segment. An absolute address in an annotation, like the
     * one on the last method, ignores the base entirely.
     */
    String url = "http://app.backend-host.example/api/";

    /**
     * 验证码
     */
    @POST("sms/sndSmsCode")
    Observable<BaseObjectBean> sndSmsCode(@Body Object object);

    /**
     * 登录
     */
    @POST("user/onlyKeyLogin")
    Observable<BaseObjectBean<LoginBean>> login(@Body Object object);

    /**
     * 一键登录
     */
    @POST("user/iosOnlyKeyLogin")
    Observable<BaseObjectBean<LoginBean>> iosOnlyKeyLogin(@Body Map<String, Object> map);


    /**
     * 头部banner
     */
    @GET("banner/index")
    Observable<BaseObjectBean<List<BannerBean>>> getBanner(@QueryMap Map<String, Object> map);

    /**
     * 推荐大神
     */
    @GET("user/getGodInfoList")
    Observable<BaseObjectBean<List<HomeSuperGod>>> getGodInfoList(@QueryMap Map<String, Object> map);

    /**
     * 我的大神信息
     */
    @GET("user/getMySkillInfo")
    Observable<BaseObjectBean<List<HomeItem>>> getMySkillInfo();

    /**
     * 首页游戏
     */
    @GET("user/getHomeInfo")
    Observable<BaseObjectBean<List<HomeSuperGod>>> getHomeInfo();

    /**
     * 首页游戏搜索
     */
    @GET("user/myHomeInfo")
    Observable<BaseObjectBean<HomeSuperGod>> myHomeInfo(@QueryMap Map<String, Object> map);


    /**
     * 字典
     */
    @GET("app_dictionary/get_by_group_name")
    Observable<BaseObjectBean<List<DictionaryBean>>> get_by_group_name(@QueryMap Map<String, Object> map);


    /**
     * 更改个人信息
     */
    @POST("user/updateUserInfo")
    Observable<BaseObjectBean> updateUserInfo(@Body Object object);

    /**
     * 我的主页
     */
    @GET("user/getMyInfo")
    Observable<BaseObjectBean<HomeDetailBean>> getMyInfo();

    /**
     * 成为大神
     */
    @GET("user/getSuperGodWork")
    Observable<BaseObjectBean<DaShenBean>> getSuperGodWork();

    /**
     * 校验身份
     */
    @GET("user/getMyIdCardValidInfo")
    Observable<BaseObjectBean<ShenheBean>> getMyIdCardValidInfo();

    /**
     * 成为大神
     */
    @POST("user/myIdCardValid")
    Observable<BaseObjectBean> myIdCardValid(@Body Object object);

    /**
     * 上传图片
     */
    @POST("file/upload")
    Observable<BaseObjectBean> upload(@Body MultipartBody body);

    /**
     * 更新出售接单状态
     */
    @POST("user/updateSkillState")
    Observable<BaseObjectBean> updateSkillState(@Body Object object);


    /**
     * 关注
     */
    @POST("funs/follow")
    Observable<BaseObjectBean> follow(@Body Object object);


    /**
     * 我要开会员
     */
    @POST("orderpay/openVip")
    Observable<BaseObjectBean<VipPayBean>> openVip(@Body Object object);

    /**
     * 优惠券列表
     */
    @POST("user_coupon/coupons4order")
    Observable<BaseObjectBean<List<CouponBean>>> coupons4order(@Body Object object);

    /**
     * 创建订单
     */
    @POST("order/createOrder")
    Observable<BaseObjectBean<String>> createOrder(@Body Object object);

    /**
     * 支付宝支付
     */
    @POST("orderpay/pay")
    Observable<BaseObjectBean> zfbPay(@Body Object object);

    /**
     * 微信支付
     */
    @POST("orderpay/wxPay")
    Observable<BaseObjectBean<PayResultBean>> wxPay(@Body Object object);

    /**
     **我的服务/派单页面
     */
    @GET("order/getOrderList")
    Observable<BaseObjectBean<List<OrderBean>>> getOrderList(@QueryMap Map<String, Object> map);

    /**
     * 开始验证
     */
    @POST("order/startValid")
    Observable<BaseObjectBean> startValid(@Body Object object);

    /**
     * 拒绝接单
     */
    @POST("order/in_service_order_cancel")
    Observable<BaseObjectBean> in_service_order_cancel(@Body Object object);

    /**
     * 未接单状态 取消接单
     */
    @POST("order/in_prepare_order_cancel")
    Observable<BaseObjectBean> in_prepare_order_cancel(@Body Object object);

    /**
     * 服务中 取消接单
     */
    @POST("order/accept_in_service_order_cancel")
    Observable<BaseObjectBean> accept_in_service_order_cancel(@Body Object object);

    /**
     * 确认订单
     */
    @POST("order/confirmOrder")
    Observable<BaseObjectBean> confirmOrder(@Body Object object);

    /**
     * 开始游戏
     */
    @POST("order/start")
    Observable<BaseObjectBean> orderStart(@Body Object object);

    /**
     * 结束游戏
     */
    @POST("order/end")
    Observable<BaseObjectBean> orderEnd(@Body Object object);

    /**
     * 订单详情
     */
    @POST("order/orderInfo")
    Observable<BaseObjectBean<OrderDetailBean>> orderInfo(@Body Object object);

    /**
     * 订单支付
     */
    @POST("order/orderPay")
    Observable<BaseObjectBean> orderPay(@Body Object object);

    /**
     * 用户评价
     */
    @POST("order/evaluate")
    Observable<BaseObjectBean> orderEvaluate(@Body Object object);

    //***************************************分割线********************************************//

    /**
     * 我的关注列表
     */
    @GET("funs/my_funs")
    Observable<BaseObjectBean<List<HomeSuperGod>>> my_funs();

    /**
     * 取关
     */
    @POST("funs/remove_follower")
    Observable<BaseObjectBean> remove_follower(@Body Object object);

    /**
     * 粉丝列表
     */
    @GET("funs/my_follower")
    Observable<BaseObjectBean<List<HomeSuperGod>>> my_follower();

    /**
     * 我访问的
     */
    @GET("user/my_vist_list")
    Observable<BaseObjectBean<List<FangkeBean>>> my_vist_list();

    /**
     * 访问我的
     */
    @GET("user/my_visted_list")
    Observable<BaseObjectBean<List<FangkeBean>>> my_visted_list();

    //***************************************分割线********************************************//

    /**
     * 优惠券数量
     */
    @GET("user_coupon/my_coupon_count")
    Observable<BaseObjectBean<Map<String, String>>> my_coupon_count();

    /**
     * 优惠券列表
     */
    @GET("user_coupon/my_coupon_list")
    Observable<BaseObjectBean<List<CouponBean>>> my_coupon_list(@QueryMap Map<String, Object> map);

    /**
     * 余额提现
     */
    @GET("withdraw/withdraw")
    Observable<BaseObjectBean> withdraw(@QueryMap Map<String, Object> map);

    /**
     * 余额记录
     */
    @GET("user/myMoneyLog")
    Observable<BaseObjectBean<MoneyLogListBean>> myMoneyLog();

    /**
     * 提现记录
     */
    @GET("withdraw/list")
    Observable<BaseObjectBean<List<TixianBean>>> withdrawlist(@QueryMap Map<String, Object> map);

    //***************************************分割线********************************************//

    /**
     * 是否注册
     */
    @POST("user/IsRegister")
    Observable<BaseObjectBean> IsRegister(@Body Object object);

    /**
     * 找人接单
     */
    @GET("order/gameJson")
    Observable<BaseObjectBean<List<YouxiInfo>>> gameJson();

    /**
     * 大神接单
     */
    @POST("order/acceptList")
    Observable<BaseObjectBean<List<PipeiBean>>> acceptList(@Body Object object);

    /**
     * Posts the caller's body object to the order-accept path. The raw BaseObjectBean return type
     * means the response is read only as an envelope, with no typed payload. Callers learn the
     * outcome from the envelope's own fields rather than from returned data.
     */
    @POST("order/acceptOrder")
    Observable<BaseObjectBean> acceptOrder(@Body Object object);

    /**
     * 升级
     */
    @GET("user/getAppUpdate")
    Observable<BaseObjectBean<VersionBean>> getAppUpdate();

    /**
     * 大神详情
     */
    @GET("user/user_skill_info")
    Observable<BaseObjectBean<DashenPingjiaBean>> user_skill_info(@QueryMap Map<String, Object> map);

    /**
     * 是否大神
     */
    @POST("user/IsGod")
    Observable<BaseObjectBean> IsGod(@Body Object object);

    /**
     * Takes no parameters, so Retrofit sends this POST with an empty request body. Any identifying
     * context has to come from headers or session handling configured outside this interface.
     * guildQuit works the same way.
     */
    @POST("user/cancel_valid")
    Observable<BaseObjectBean> cancel_valid();

    /**
     * 参数验证码
     */
    @POST("sms/validSmsCode")
    Observable<BaseObjectBean> validSmsCode(@Body Object object);

    /**
     * 注销
     */
    @POST("user/cancel")
    Observable<BaseObjectBean> userCancel(@Body Object object);

    /**
     * 意见反馈
     */
    @POST("user/adviseFeedback")
    Observable<BaseObjectBean> adviseFeedback(@Body Object object);

    /**
     * 我的反馈列表
     */
    @GET("user/my_advise_list")
    Observable<BaseObjectBean<List<PingjiaBean>>> my_advise_list();

    /**
     * 公会
     */
    @GET("guild/my_guild")
    Observable<BaseObjectBean<GonghuiBean>> my_guild();

    /**
     * 留言
     */
    @POST("message/list")
    Observable<BaseObjectBean<List<GonghuiyaoBean>>> messageList(@Body Map<String, Object> map);

    /**
     * 未读信息
     */
    @GET("message/count")
    Observable<BaseObjectBean<String>> messageCount();

    /**
     * 工会成员
     */
    @GET("guild/guild_members")
    Observable<BaseObjectBean<List<GonghuiPeopleBean>>> guild_members();

    /**
     * 公会入驻
     */
    @POST("guild/search_user")
    Observable<BaseObjectBean<GonghuiPeopleBean>> search_user(@Body Map<String, Object> map);

    /**
     * 成员管理
     */
    @POST("guild/set_member")
    Observable<BaseObjectBean> set_member(@Body Object object);

    /**
     * 解散公会
     */
    @POST("guild/update_guild_info")
    Observable<BaseObjectBean> update_guild_info(@Body Object object);

    /**
     * 退出
     */
    @POST("guild/quit")
    Observable<BaseObjectBean> guildQuit();

    /**
     * 工会邀请
     */
    @POST("guild/invite_user")
    Observable<BaseObjectBean> invite_user(@Body Object object);

    /**
     * 处理邀请
     */
    @POST("guild/handle_invite")
    Observable<BaseObjectBean> handle_invite(@Body Object object);

    /**
     * 钱包详情
     */
    @GET("guild_wallet/index")
    Observable<BaseObjectBean<GonghuiTixian>> guild_walletIndex();

    /**
     * 工会提现申请
     */
    @POST("guild_wallet/withdraw")
    Observable<BaseObjectBean> guild_wallet_withdraw(@Body Map<String, Object> map);

    /**
     * 提现记录
     */
    @POST("guild_wallet/withdraw_list")
    Observable<BaseObjectBean<List<TixianBean>>> withdraw_list();

    /**
     * 订单分享群
     */
    @GET("home_popup/index")
    Observable<BaseObjectBean<Map<String, String>>> home_popupIndex();

    /**
     * 新加浮标
     */
    @GET("order/is_matching_order")
    Observable<BaseObjectBean<String>> is_matching_order();

    /**
     * 浮标匹配用户
     */
    @GET("order/continue_matching")
    Observable<BaseObjectBean> continue_matching(@QueryMap Map<String, Object> map);

    /**
     * 浮标取消
     */
    @POST("order/end_matching")
    Observable<BaseObjectBean> end_matching(@Body Map<String, Object> map);

    /**
     * 招聘
     */
    @GET("recruit/position_list")
    Observable<BaseObjectBean<List<GangweiBean>>> position_list();

    /**
     * 发布列表
     */
    @GET("recruit/list")
    Observable<BaseObjectBean<List<GangweiListBean>>> recruitList();

    /**
     * 发布招聘
     */
    @POST("recruit/publish")
    Observable<BaseObjectBean> recruitPublish(@Body Object object);

    /**
     * 发布投诉
     */
    @POST("report/index")
    Observable<BaseObjectBean> reportIndex(@Body Object object);

    /**
     * 评价标签
     */
    @GET("evaluate/tag_config_list")
    Observable<BaseObjectBean<List<IdBean>>> tag_config_list();

    /**
     * 查看简历
     */
    @GET("resume/my")
    Observable<BaseObjectBean<Jianlibean>> resumeMy();

    /**
     * 新增简历
     */
    @POST("resume/add")
    Observable<BaseObjectBean> resumeAdd(@Body Object object);

    /**
     * 编辑简历
     */
    @POST("resume/edit")
    Observable<BaseObjectBean> resumeEdit(@Body Object object);

    /**
     * 查询投递记录
     */
    @GET("job/apply_job_records")
    Observable<BaseObjectBean<List<Jianlibean>>> apply_job_records();

    /**
     * 检索简历
     */
    @GET("job/resume_search")
    Observable<BaseObjectBean<List<Jianlibean>>> resume_search(@QueryMap Map<String, Object> map);

    /**
     * 招聘检索
     */
    @GET("job/recruit_search")
    Observable<BaseObjectBean<List<GangweiListBean>>> recruit_search(@QueryMap Map<String, Object> map);

    /**
     * 订单数量
     */
    @GET("order/order_count")
    Observable<BaseObjectBean<String>> order_count(@QueryMap Map<String, Object> map);

    /**
     * 订单列表
     */
    @GET("order/order_select_list")
    Observable<BaseObjectBean<List<OrderDetailBean>>> order_select_list(@QueryMap Map<String, Object> map);


    /**
     * 可接订单列表
     */
    @GET("order/order_list_4_accept")
    Observable<BaseObjectBean<List<OrderDetailBean>>> order_list_4_accept(@QueryMap Map<String, Object> map);

    /**
     * 待提现列表
     */
    @GET("withdraw/enable_withdraw_balance")
    Observable<BaseObjectBean<TixianBean>> enable_withdraw_balance();

    /**
     * 支付宝登录绑定
     */
    @GET("alipay_bind/info")
    Observable<BaseObjectBean<TixianBean>> alipay_bindInfo();

    /**
     * 绑定
     */
    @POST("alipay_bind/bind")
    Observable<BaseObjectBean> alipay_bind_bind(@Body Object object);

    /**
     * 公司列表
     */
    @GET("company/list")
    Observable<BaseObjectBean<List<CompanyBean>>> companyList();

    /**
     * 公司新增
     */
    @POST("company/add")
    Observable<BaseObjectBean> companyAdd(@Body Object object);

    /**
     * 公司编辑
     */
    @POST("company/edit")
    Observable<BaseObjectBean> companyEdit(@Body Object object);

    /**
     * turing
     */
    @POST("http://openapi.turingapi.com/openapi/api/v2")
    Observable<ATuling> tuling(@Body Object object);

}
