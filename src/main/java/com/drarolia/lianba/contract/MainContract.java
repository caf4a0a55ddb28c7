/*
 * Defines the MVP contract between screens and the remote data layer. View is the callback surface
 * a screen implements, Presenter declares nothing, and Model lists each remote call as an RxJava
 * Observable. DashenInfoFragment shows the round trip: it calls presenter methods named like Model
 * methods (getSuperGodWork, getBanner, updateSkillState). It then receives each result in
 * onSuccess with a flag equal to that name, so one View can tell apart many concurrent requests.
 */
package com.drarolia.lianba.contract;

import com.drarolia.lianba.DashenPingjiaBean;
import com.drarolia.lianba.base.BaseView;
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

import java.io.File;
import java.util.List;
import java.util.Map;

public interface MainContract {

    interface View extends BaseView {
        /**
         * bean is raw, so the implementer must cast getData() to the payload type of the matching
         * Model method, chosen by comparing flag. A cast paired with the wrong flag fails only at
         * runtime with ClassCastException, e.g. casting a getBanner result to DaShenBean.
         */
        void onSuccess(BaseObjectBean bean,String flag);
        /**
         * Carries only a message and no flag, so an implementer cannot tell from this call which
         * request failed.
         */
        void onFail(String message);
        @Override
        void onError(String message);
        void goLogin();//Android端主动调用接口时，token过期或失效，或token为空时回调此方法，应用此方法跳转登录页面
        @Override
        void showLoading();
        @Override
        void hideLoading();

    }


    /**
     * Has no methods, so it imposes nothing on an implementer; callers use the concrete
     * presenter's own methods directly.
     */
    interface Presenter {

    }


    /**
     * Each method returns an RxJava Observable for one remote call. Calls take a
     * Map<String,Object> of named parameters, an untyped Object named transmitter, a File, or
     * nothing. The generic argument of BaseObjectBean fixes what getData() yields: for example,
     * List<BannerBean> for getBanner and DaShenBean for getSuperGodWork. Methods returning the raw
     * wrapper declare no payload type.
     */
    interface Model {


        Observable<BaseObjectBean<List<DictionaryBean>>> get_by_group_name(Map<String, Object> map);

        /**
         * login and iosOnlyKeyLogin both yield LoginBean, so one success handler can serve either
         * sign-in route.
         */
        Observable<BaseObjectBean<LoginBean>> login(Object transmitter);
        Observable<BaseObjectBean> sndSmsCode(Object transmitter);
        Observable<BaseObjectBean> validSmsCode(Object transmitter);
        Observable<BaseObjectBean> updateUserInfo(Object transmitter);
        /**
         * The only method that takes a File; its result is the raw wrapper with no declared
         * payload type.
         */
        Observable<BaseObjectBean> upload(File file);
        /**
         * The only method whose stream is not wrapped in BaseObjectBean, so handling written
         * against the wrapper, such as View.onSuccess, cannot receive its result unchanged.
         */
        Observable<ATuling> tuling(Object transmitter);
        Observable<BaseObjectBean> reportIndex(Object transmitter);
        Observable<BaseObjectBean> adviseFeedback(Object transmitter);
        Observable<BaseObjectBean<List<OrderBean>>> getOrderList(Map<String, Object> map);
        Observable<BaseObjectBean> confirmOrder(Object transmitter);
        /**
         * The payload is a plain string-to-string map rather than a bean, as with my_coupon_count,
         * so callers look values up by key.
         */
        Observable<BaseObjectBean<Map<String,String>>> home_popupIndex();
        Observable<BaseObjectBean> follow(Object transmitter);
        Observable<BaseObjectBean> handle_invite(Object transmitter);//邀请管理（通过or拒绝）
        Observable<BaseObjectBean> zfbPay(Object transmitter);
        Observable<BaseObjectBean<PayResultBean>> wxPay(Object transmitter);
        Observable<BaseObjectBean<VipPayBean>> openVip(Object transmitter);
        Observable<BaseObjectBean<List<Jianlibean>>> apply_job_records();//我的投递列表
        Observable<BaseObjectBean<Map<String,String>>> my_coupon_count();//我的优惠卷数量
        Observable<BaseObjectBean<List<CouponBean>>> my_coupon_list(Map<String, Object> map);//我的优惠卷列表
        Observable<BaseObjectBean<List<GangweiBean>>> position_list();//岗位列表
        Observable<BaseObjectBean<List<TixianBean>>> withdraw_list();
        Observable<BaseObjectBean<List<PingjiaBean>>> my_advise_list();//我的投诉
        Observable<BaseObjectBean> orderPay(Object transmitter);
        Observable<BaseObjectBean<OrderDetailBean>> orderInfo(Object transmitter);
        Observable<BaseObjectBean> orderStart(Object transmitter);
        Observable<BaseObjectBean> orderEnd(Object transmitter);
        Observable<BaseObjectBean> orderEvaluate(Object transmitter);
        Observable<BaseObjectBean> in_prepare_order_cancel(Object transmitter);//准备匹配中取消
        /**
         * The count arrives as a String, not a number, as do messageCount and is_matching_order;
         * any arithmetic needs parsing by the caller.
         */
        Observable<BaseObjectBean<String>> order_count(Map<String, Object> map);//我的订单数量
        Observable<BaseObjectBean<MoneyLogListBean>> myMoneyLog();//我的余额记录
        /**
         * enable_withdraw_balance and alipay_bindInfo both return TixianBean, the same bean used
         * for the items of withdraw_list and withdrawlist.
         */
        Observable<BaseObjectBean<TixianBean>> enable_withdraw_balance();//可提现余额
        Observable<BaseObjectBean> alipay_bind_bind(Object transmitter);//绑定支付宝
        Observable<BaseObjectBean<TixianBean>> alipay_bindInfo();//查看支付宝信息
        Observable<BaseObjectBean> userCancel(Object transmitter);//注销、
        Observable<BaseObjectBean<ShenheBean>> getMyIdCardValidInfo();//获取我的审核信息
        Observable<BaseObjectBean> startValid(Object transmitter);//免密绑卡
        Observable<BaseObjectBean> updateSkillState(Object transmitter);//上线、下线、批量上线
        Observable<BaseObjectBean> IsRegister(Map<String, Object> map);//判断注册
        Observable<BaseObjectBean> IsGod(Object transmitter);//根据身份证判断是否真大神
        Observable<BaseObjectBean> myIdCardValid(Object transmitter);//实名认证
        Observable<BaseObjectBean> continue_matching(Map<String, Object> map);//继续匹配
        Observable<BaseObjectBean> end_matching(Map<String, Object> map);//结束匹配
        /**
         * my_follower, my_funs, getHomeInfo and getGodInfoList all share HomeSuperGod as their
         * list item type, so one adapter type can display any of them.
         */
        Observable<BaseObjectBean<List<HomeSuperGod>>> my_follower();//所有关注我的人
        Observable<BaseObjectBean<List<HomeSuperGod>>> my_funs();//我的粉丝
        Observable<BaseObjectBean> remove_follower(Object transmitter);//取消关注
        Observable<BaseObjectBean<List<FangkeBean>>> my_visted_list();//最近访客
        Observable<BaseObjectBean<List<FangkeBean>>> my_vist_list();//最近访问
        Observable<BaseObjectBean<List<HomeSuperGod>>> getHomeInfo();//获取首页推荐

        Observable<BaseObjectBean<List<HomeSuperGod>>> getGodInfoList(Map<String, Object> map);//获取真大神列表

        Observable<BaseObjectBean<HomeSuperGod>> myHomeInfo(Map<String, Object> map);//大神详情首页

        Observable<BaseObjectBean<List<IdBean>>> tag_config_list();//获取所有标签类型
        Observable<BaseObjectBean<List<HomeItem>>> getMySkillInfo();//获取首页技能信息
        Observable<BaseObjectBean<LoginBean>> iosOnlyKeyLogin(Map<String, Object> map);//ios免密登录

        Observable<BaseObjectBean<HomeDetailBean>> getMyInfo();//返回个人首页信息
        Observable<BaseObjectBean<List<YouxiInfo>>> gameJson();//游戏位置
        Observable<BaseObjectBean<DaShenBean>> getSuperGodWork();//大神工作首页approveState






        /**
         * The created order comes back as a bare String rather than a bean.
         */
        Observable<BaseObjectBean<String>> createOrder(Object transmitter);//创建派单订单
        Observable<BaseObjectBean<List<GangweiListBean>>> recruit_search(Map<String, Object> map);//招聘搜索

        Observable<BaseObjectBean> companyAdd(Object transmitter);//公司增加
        Observable<BaseObjectBean> companyEdit(Object transmitter);//公司修改
        Observable<BaseObjectBean<List<CompanyBean>>> companyList();//公司列表
        Observable<BaseObjectBean<List<Jianlibean>>> resume_search(Map<String, Object> map);//简历搜索
        Observable<BaseObjectBean<List<GonghuiyaoBean>>> messageList(Map<String, Object> map);//工会邀请列表

        Observable<BaseObjectBean> guild_wallet_withdraw(Map<String, Object> map);//公会提现
        Observable<BaseObjectBean<GonghuiTixian>> guild_walletIndex();//公会钱包首页
        Observable<BaseObjectBean> recruitPublish(Object transmitter);//招聘发布
        Observable<BaseObjectBean<GonghuiBean>> my_guild();//workState	工作状态（0待工作[未加入公会] 1已工作） 查询公会详情
        Observable<BaseObjectBean<Jianlibean>> resumeMy();//查询我的简历
        Observable<BaseObjectBean<List<GonghuiPeopleBean>>> guild_members();//获取公会成员
        Observable<BaseObjectBean<GonghuiPeopleBean>> search_user(Map<String, Object> map);
        Observable<BaseObjectBean> set_member(Object transmitter);
        Observable<BaseObjectBean> resumeAdd(Object transmitter);//增加简历
        Observable<BaseObjectBean> resumeEdit(Object transmitter);//修改简历
        Observable<BaseObjectBean<List<GangweiListBean>>> recruitList();//我的招聘列表

        Observable<BaseObjectBean<String>> messageCount();//信息数量
        Observable<BaseObjectBean<List<PipeiBean>>> acceptList(Object transmitter);//爱心接单
        Observable<BaseObjectBean> guildQuit();//工会退出
        Observable<BaseObjectBean> update_guild_info(Object transmitter);//编辑工会
        Observable<BaseObjectBean> invite_user(Object transmitter);//邀请
        Observable<BaseObjectBean> withdraw(Map<String, Object> map);
        Observable<BaseObjectBean<List<TixianBean>>> withdrawlist(Map<String, Object> map);//提现列表
        Observable<BaseObjectBean<DashenPingjiaBean>> user_skill_info(Map<String, Object> map);//查询评价


        Observable<BaseObjectBean<VersionBean>> getAppUpdate();

        Observable<BaseObjectBean<List<BannerBean>>> getBanner(Map<String, Object> map);

        Observable<BaseObjectBean<String>> is_matching_order();

        Observable<BaseObjectBean<List<OrderDetailBean>>> order_list_4_accept(Map<String, Object> map);//代接单必须有工会工作状态（in_service未完成订单列表）

        Observable<BaseObjectBean<List<OrderDetailBean>>> order_select_list(Map<String, Object> map);
        Observable<BaseObjectBean> in_service_order_cancel(Object transmitter);

        Observable<BaseObjectBean> acceptOrder(Object transmitter);//接单
        Observable<BaseObjectBean> accept_in_service_order_cancel(Object transmitter);
        Observable<BaseObjectBean> cancel_valid();//撤销验证 未认证调用，认证时用userCancel，获取验证信息调用myIdCardValid
        /**
         * Returns the same CouponBean items as my_coupon_list, but takes an untyped Object instead
         * of a map.
         */
        Observable<BaseObjectBean<List<CouponBean>>> coupons4order(Object transmitter);

    }


}
