/*
 * Implements MainContract.Model by forwarding each request to the API object returned from
 * RetrofitClient.getInstance().getApi(), then handing that call's Observable back to the caller
 * unchanged. The class holds no fields or state, so instances are interchangeable and calls can
 * come in any order. Nothing here subscribes, picks threads, retries or maps errors. The caller
 * has to subscribe to get a result and decides where the work runs. The only local logic is in
 * upload, which turns a File into a multipart form body through filesToMultipartBody before
 * forwarding it.
 */
package com.drarolia.lianba.model;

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
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MainModel implements MainContract.Model {


    /**
     * Params are passed on exactly as given, including null. An Object parameter lets the compiler
     * accept anything, so the shape the request needs is fixed by the API method's declaration and
     * is not checked here. The same applies to every other method below that takes Object params.
     */
    @Override
    public  Observable<BaseObjectBean> reportIndex(Object params) {
        // The client is looked up through getInstance() on each request rather than kept in a
        // field, so every call uses whatever API object that method returns at the moment of the
        // call.
        return RetrofitClient.getInstance().getApi().reportIndex(params);
    }

    @Override
    public  Observable<ATuling> tuling(Object params) {
        return RetrofitClient.getInstance().getApi().tuling(params);
    }

    /**
     * Takes no arguments. The payload is typed as a String-to-String map, so callers get every
     * value as a String and must convert numbers themselves; the same holds for my_coupon_count
     * below.
     */
    @Override
    public  Observable<BaseObjectBean<Map<String, String>>> home_popupIndex() {
        return RetrofitClient.getInstance().getApi().home_popupIndex();
    }

    @Override
    public  Observable<BaseObjectBean<Map<String, String>>> my_coupon_count() {
        return RetrofitClient.getInstance().getApi().my_coupon_count();
    }

    /**
     * The map is forwarded untouched: any keys the endpoint expects must be put in by the caller,
     * nothing is added or defaulted here, and an empty or null map goes through as is. Every
     * Map-taking method below works the same way.
     */
    @Override
    public  Observable<BaseObjectBean<List<CouponBean>>> my_coupon_list(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().my_coupon_list(map);
    }

    @Override
    public  Observable<BaseObjectBean<LoginBean>> iosOnlyKeyLogin(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().iosOnlyKeyLogin(map);
    }

    /**
     * The count arrives as a String payload rather than a number, so a caller that compares or
     * adds it must parse it first, e.g. "3" becomes 3 via Integer.parseInt.
     */
    @Override
    public  Observable<BaseObjectBean<String>> order_count(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().order_count(map);
    }

    @Override
    public  Observable<BaseObjectBean<List<DictionaryBean>>> get_by_group_name(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().get_by_group_name(map);
    }

    @Override
    public  Observable<BaseObjectBean<List<GonghuiyaoBean>>> messageList(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().messageList(map);
    }

    @Override
    public  Observable<BaseObjectBean<String>> messageCount() {
        return RetrofitClient.getInstance().getApi().messageCount();
    }

    /**
     * Declared with the raw BaseObjectBean type, so any payload in the response has no
     * compile-time type and casting it is left to the caller. Every other raw-typed method in this
     * class behaves the same way.
     */
    @Override
    public  Observable<BaseObjectBean> end_matching(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().end_matching(map);
    }

    @Override
    public  Observable<BaseObjectBean<List<CouponBean>>> coupons4order(Object params) {
        return RetrofitClient.getInstance().getApi().coupons4order(params);
    }

    @Override
    public  Observable<BaseObjectBean<List<BannerBean>>> getBanner(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().getBanner(map);
    }

    /**
     * This method and the next two cancel methods each go to their own API method with the same
     * kind of params. Nothing here inspects the order, so choosing the right one is up to the
     * caller.
     */
    @Override
    public  Observable<BaseObjectBean> in_prepare_order_cancel(Object params) {
        return RetrofitClient.getInstance().getApi().in_prepare_order_cancel(params);
    }

    @Override
    public  Observable<BaseObjectBean> accept_in_service_order_cancel(Object params) {
        return RetrofitClient.getInstance().getApi().accept_in_service_order_cancel(params);
    }

    @Override
    public  Observable<BaseObjectBean> in_service_order_cancel(Object params) {
        return RetrofitClient.getInstance().getApi().in_service_order_cancel(params);
    }

    @Override
    public  Observable<BaseObjectBean> userCancel(Object params) {
        return RetrofitClient.getInstance().getApi().userCancel(params);
    }

    @Override
    public  Observable<BaseObjectBean> resumeEdit(Object params) {
        return RetrofitClient.getInstance().getApi().resumeEdit(params);
    }

    @Override
    public  Observable<BaseObjectBean<List<Jianlibean>>> resume_search(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().resume_search(map);
    }

    /**
     * Takes no arguments, unlike resume_search above, yet yields the same Jianlibean list type, so
     * a caller can handle both results with the same code.
     */
    @Override
    public  Observable<BaseObjectBean<List<Jianlibean>>> apply_job_records() {
        return RetrofitClient.getInstance().getApi().apply_job_records();
    }

    @Override
    public  Observable<BaseObjectBean<List<GangweiListBean>>> recruit_search(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().recruit_search(map);
    }

    @Override
    public  Observable<BaseObjectBean> recruitPublish(Object params) {
        return RetrofitClient.getInstance().getApi().recruitPublish(params);
    }

    @Override
    public  Observable<BaseObjectBean<List<GangweiListBean>>> recruitList() {
        return RetrofitClient.getInstance().getApi().recruitList();
    }

    @Override
    public  Observable<BaseObjectBean> resumeAdd(Object params) {
        return RetrofitClient.getInstance().getApi().resumeAdd(params);
    }

    @Override
    public  Observable<BaseObjectBean<List<GangweiBean>>> position_list() {
        return RetrofitClient.getInstance().getApi().position_list();
    }

    /**
     * Returns a single Jianlibean rather than a list, so the caller gets at most one record per
     * response.
     */
    @Override
    public  Observable<BaseObjectBean<Jianlibean>> resumeMy() {
        return RetrofitClient.getInstance().getApi().resumeMy();
    }

    @Override
    public  Observable<BaseObjectBean<List<HomeSuperGod>>> my_follower() {
        return RetrofitClient.getInstance().getApi().my_follower();
    }

    @Override
    public  Observable<BaseObjectBean<List<HomeSuperGod>>> my_funs() {
        return RetrofitClient.getInstance().getApi().my_funs();
    }

    @Override
    public  Observable<BaseObjectBean> cancel_valid() {
        return RetrofitClient.getInstance().getApi().cancel_valid();
    }

    @Override
    public  Observable<BaseObjectBean> follow(Object params) {
        return RetrofitClient.getInstance().getApi().follow(params);
    }

    @Override
    public  Observable<BaseObjectBean> remove_follower(Object params) {
        return RetrofitClient.getInstance().getApi().remove_follower(params);
    }

    /**
     * Takes a Map<String, Object> where most write calls here take Object params. The map is sent
     * on unchanged, and the response is untyped.
     */
    @Override
    public  Observable<BaseObjectBean> guild_wallet_withdraw(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().guild_wallet_withdraw(map);
    }

    /**
     * This is not the same call as withdrawlist further down. This one takes no arguments and that
     * one takes a map, and each maps to its own API method, though both yield a TixianBean list.
     */
    @Override
    public  Observable<BaseObjectBean<List<TixianBean>>> withdraw_list() {
        return RetrofitClient.getInstance().getApi().withdraw_list();
    }

    @Override
    public  Observable<BaseObjectBean> set_member(Object params) {
        return RetrofitClient.getInstance().getApi().set_member(params);
    }

    @Override
    public  Observable<BaseObjectBean> guildQuit() {
        return RetrofitClient.getInstance().getApi().guildQuit();
    }

    @Override
    public  Observable<BaseObjectBean> handle_invite(Object params) {
        return RetrofitClient.getInstance().getApi().handle_invite(params);
    }

    @Override
    public  Observable<BaseObjectBean> invite_user(Object params) {
        return RetrofitClient.getInstance().getApi().invite_user(params);
    }

    @Override
    public  Observable<BaseObjectBean> update_guild_info(Object params) {
        return RetrofitClient.getInstance().getApi().update_guild_info(params);
    }

    @Override
    public  Observable<BaseObjectBean<GonghuiTixian>> guild_walletIndex() {
        return RetrofitClient.getInstance().getApi().guild_walletIndex();
    }

    /**
     * Yields one GonghuiPeopleBean, not a list, so each response carries at most one match for the
     * given map; guild_members right after returns the list form.
     */
    @Override
    public  Observable<BaseObjectBean<GonghuiPeopleBean>> search_user(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().search_user(map);
    }

    @Override
    public  Observable<BaseObjectBean<List<GonghuiPeopleBean>>> guild_members() {
        return RetrofitClient.getInstance().getApi().guild_members();
    }

    @Override
    public  Observable<BaseObjectBean<GonghuiBean>> my_guild() {
        return RetrofitClient.getInstance().getApi().my_guild();
    }

    @Override
    public  Observable<BaseObjectBean> continue_matching(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().continue_matching(map);
    }

    @Override
    public  Observable<BaseObjectBean<List<PingjiaBean>>> my_advise_list() {
        return RetrofitClient.getInstance().getApi().my_advise_list();
    }

    @Override
    public  Observable<BaseObjectBean> adviseFeedback(Object params) {
        return RetrofitClient.getInstance().getApi().adviseFeedback(params);
    }

    @Override
    public  Observable<BaseObjectBean> orderEvaluate(Object params) {
        return RetrofitClient.getInstance().getApi().orderEvaluate(params);
    }

    @Override
    public  Observable<BaseObjectBean<List<IdBean>>> tag_config_list() {
        return RetrofitClient.getInstance().getApi().tag_config_list();
    }

    @Override
    public  Observable<BaseObjectBean<DashenPingjiaBean>> user_skill_info(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().user_skill_info(map);
    }

    @Override
    public  Observable<BaseObjectBean> orderStart(Object params) {
        return RetrofitClient.getInstance().getApi().orderStart(params);
    }

    @Override
    public  Observable<BaseObjectBean> companyEdit(Object params) {
        return RetrofitClient.getInstance().getApi().companyEdit(params);
    }

    @Override
    public  Observable<BaseObjectBean<List<CompanyBean>>> companyList() {
        return RetrofitClient.getInstance().getApi().companyList();
    }

    @Override
    public  Observable<BaseObjectBean> companyAdd(Object params) {
        return RetrofitClient.getInstance().getApi().companyAdd(params);
    }

    @Override
    public  Observable<BaseObjectBean> confirmOrder(Object params) {
        return RetrofitClient.getInstance().getApi().confirmOrder(params);
    }

    @Override
    public  Observable<BaseObjectBean> orderPay(Object params) {
        return RetrofitClient.getInstance().getApi().orderPay(params);
    }

    @Override
    public  Observable<BaseObjectBean> orderEnd(Object params) {
        return RetrofitClient.getInstance().getApi().orderEnd(params);
    }

    @Override
    public  Observable<BaseObjectBean> startValid(Object params) {
        return RetrofitClient.getInstance().getApi().startValid(params);
    }

    /**
     * my_visted_list and my_vist_list differ only by "ed" in their names but call separate API
     * methods with the same FangkeBean list result. Swapping them still compiles while reaching
     * the other endpoint.
     */
    @Override
    public  Observable<BaseObjectBean<List<FangkeBean>>> my_visted_list() {
        return RetrofitClient.getInstance().getApi().my_visted_list();
    }

    @Override
    public  Observable<BaseObjectBean<List<FangkeBean>>> my_vist_list() {
        return RetrofitClient.getInstance().getApi().my_vist_list();
    }

    @Override
    public  Observable<BaseObjectBean<List<PipeiBean>>> acceptList(Object params) {
        return RetrofitClient.getInstance().getApi().acceptList(params);
    }

    @Override
    public  Observable<BaseObjectBean> alipay_bind_bind(Object params) {
        return RetrofitClient.getInstance().getApi().alipay_bind_bind(params);
    }

    @Override
    public  Observable<BaseObjectBean<TixianBean>> alipay_bindInfo() {
        return RetrofitClient.getInstance().getApi().alipay_bindInfo();
    }

    @Override
    public  Observable<BaseObjectBean<List<TixianBean>>> withdrawlist(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().withdrawlist(map);
    }

    @Override
    public  Observable<BaseObjectBean> withdraw(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().withdraw(map);
    }

    @Override
    public  Observable<BaseObjectBean<TixianBean>> enable_withdraw_balance() {
        return RetrofitClient.getInstance().getApi().enable_withdraw_balance();
    }

    @Override
    public  Observable<BaseObjectBean<List<OrderDetailBean>>> order_select_list(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().order_select_list(map);
    }

    @Override
    public  Observable<BaseObjectBean> acceptOrder(Object params) {
        return RetrofitClient.getInstance().getApi().acceptOrder(params);
    }

    /**
     * Like order_count, the answer is a String payload, so a caller testing it must compare or
     * parse the text itself.
     */
    @Override
    public  Observable<BaseObjectBean<String>> is_matching_order() {
        return RetrofitClient.getInstance().getApi().is_matching_order();
    }

    @Override
    public  Observable<BaseObjectBean<List<OrderDetailBean>>> order_list_4_accept(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().order_list_4_accept(map);
    }

    @Override
    public  Observable<BaseObjectBean> updateSkillState(Object params) {
        return RetrofitClient.getInstance().getApi().updateSkillState(params);
    }

    /**
     * Unlike raw-typed write calls such as orderPay, the payload here is read into a VipPayBean,
     * just as wxPay further down reads into a PayResultBean.
     */
    @Override
    public  Observable<BaseObjectBean<VipPayBean>> openVip(Object params) {
        return RetrofitClient.getInstance().getApi().openVip(params);
    }

    @Override
    public  Observable<BaseObjectBean<VersionBean>> getAppUpdate() {
        return RetrofitClient.getInstance().getApi().getAppUpdate();
    }

    @Override
    public  Observable<BaseObjectBean<PayResultBean>> wxPay(Object params) {
        return RetrofitClient.getInstance().getApi().wxPay(params);
    }

    @Override
    public  Observable<BaseObjectBean<OrderDetailBean>> orderInfo(Object params) {
        return RetrofitClient.getInstance().getApi().orderInfo(params);
    }

    @Override
    public  Observable<BaseObjectBean<List<HomeItem>>> getMySkillInfo() {
        return RetrofitClient.getInstance().getApi().getMySkillInfo();
    }

    @Override
    public  Observable<BaseObjectBean<List<OrderBean>>> getOrderList(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().getOrderList(map);
    }

    @Override
    public  Observable<BaseObjectBean<HomeSuperGod>> myHomeInfo(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().myHomeInfo(map);
    }

    /**
     * Unlike wxPay, this is declared with raw BaseObjectBean, so whatever payload comes back is
     * not typed here.
     */
    @Override
    public  Observable<BaseObjectBean> zfbPay(Object params) {
        return RetrofitClient.getInstance().getApi().zfbPay(params);
    }


    @Override
    public  Observable<BaseObjectBean> myIdCardValid(Object params) {
        return RetrofitClient.getInstance().getApi().myIdCardValid(params);
    }

    @Override
    public  Observable<BaseObjectBean<ShenheBean>> getMyIdCardValidInfo() {
        return RetrofitClient.getInstance().getApi().getMyIdCardValidInfo();
    }

    @Override
    public  Observable<BaseObjectBean<MoneyLogListBean>> myMoneyLog() {
        return RetrofitClient.getInstance().getApi().myMoneyLog();
    }

    @Override
    public  Observable<BaseObjectBean<List<HomeSuperGod>>> getGodInfoList(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().getGodInfoList(map);
    }

    @Override
    public  Observable<BaseObjectBean<DaShenBean>> getSuperGodWork() {
        return RetrofitClient.getInstance().getApi().getSuperGodWork();
    }

    @Override
    public  Observable<BaseObjectBean> updateUserInfo(Object params) {
        return RetrofitClient.getInstance().getApi().updateUserInfo(params);
    }

    @Override
    public  Observable<BaseObjectBean> IsGod(Object params) {
        return RetrofitClient.getInstance().getApi().IsGod(params);
    }

    @Override
    public  Observable<BaseObjectBean<LoginBean>> login(Object params) {
        return RetrofitClient.getInstance().getApi().login(params);
    }

    @Override
    public  Observable<BaseObjectBean> sndSmsCode(Object params) {
        return RetrofitClient.getInstance().getApi().sndSmsCode(params);
    }

    @Override
    public  Observable<BaseObjectBean> IsRegister(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().IsRegister(map);
    }

    /**
     * Turns the one File into a multipart form body before forwarding; it is the only method here
     * that builds its request itself. A null file throws NullPointerException from getAbsolutePath
     * before any API call is made.
     */
    @Override
    public  Observable<BaseObjectBean> upload(File file) {
        // The path is wrapped in a one-element array for the shared helper. The part is named
        // "file", and its media type is fixed to image/jpeg for any file passed in, e.g. a.png is
        // also labelled image/jpeg.
        return RetrofitClient.getInstance().getApi().upload(
                filesToMultipartBody("file", new String[]{file.getAbsolutePath()}, MediaType.parse("image/jpeg"))
        );
    }

    @Override
    public  Observable<BaseObjectBean> validSmsCode(Object params) {
        return RetrofitClient.getInstance().getApi().validSmsCode(params);
    }

    @Override
    public  Observable<BaseObjectBean<List<YouxiInfo>>> gameJson() {
        return RetrofitClient.getInstance().getApi().gameJson();
    }

    @Override
    public  Observable<BaseObjectBean<List<HomeSuperGod>>> getHomeInfo() {
        return RetrofitClient.getInstance().getApi().getHomeInfo();
    }

    @Override
    public  Observable<BaseObjectBean<HomeDetailBean>> getMyInfo() {
        return RetrofitClient.getInstance().getApi().getMyInfo();
    }
    /**
     * The created result comes back as a plain String payload, with no bean built around it here.
     */
    @Override
    public  Observable<BaseObjectBean<String>> createOrder(Object params) {
        return RetrofitClient.getInstance().getApi().createOrder(params);
    }

    /**
     * Builds one multipart body with one part per path, with every part under the same form key
     * and media type. For key "file" and path "/sdcard/a.jpg", the part goes out with name "file"
     * and filename "a.jpg", because only File.getName() is used, not the full path. Duplicate
     * paths give duplicate parts, since nothing is de-duplicated.
     */
    public  MultipartBody filesToMultipartBody(
            String key, String[] fileNames, MediaType type
    ) {
        // Declared once outside the loop and overwritten for each path. Nothing from one pass is
        // kept for the next, because each part is already in the builder by then.
        RequestBody requestBody;
        File file;
        // A new builder starts with OkHttp's default multipart/mixed type, which the setType call
        // after the loop replaces.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        //创建RequestBody，设置类型
        for (String fileName : fileNames) {
            // new File only records the path; it does not check that the file exists or can be
            // read.
            file = new File(fileName);
            // The file is not read here. OkHttp opens it when the request body is written, so a
            // missing or unreadable path fails at send time, not in this method.
            requestBody = RequestBody.create(type, file);
            // Each part reuses the same key, so several paths produce a repeated form field of
            // that name rather than distinct fields.
            builder.addFormDataPart(key, file.getName(), requestBody);
        }
        //创建 multipart
        builder.setType(MultipartBody.FORM);
        // build() needs at least one part, so an empty fileNames array makes it throw
        // IllegalStateException. setType above only has to run before this call, which is why
        // placing it after the loop works.
        return builder.build();
    }
}
