/*
 * Turns each request offered by MainModel into an RxJava 3 subscription and reports the outcome to
 * the attached MainContract.View. Every request method follows one path: it returns at once when
 * no view is attached, otherwise takes the Observable from the model, applies the
 * RxScheduler.Obs_io_main() transformer, converts it with the view's bindAutoDispose() converter
 * and subscribes an anonymous Observer. Most of these Observers show a loading indicator on
 * subscribe, hide it again on the value, error and completion events, and pass the reply to vate
 * together with a tag string naming the request. vate reads the reply's code and chooses between
 * the view's onSuccess, goLogin and onFail, so the view tells replies apart by that tag and, for a
 * few requests, by a caller value stored on the reply with setOther. The callbacks share only the
 * model field and the mView inherited from BasePresenter, and a view must be attached before any
 * request method is called.
 */
package com.drarolia.lianba.presenter;

import com.drarolia.lianba.DashenPingjiaBean;
import com.drarolia.lianba.base.BasePresenter;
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
import com.drarolia.lianba.model.MainModel;
import com.drarolia.lianba.net.RxScheduler;
import com.drarolia.lianba.untils.MyStringUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Each request method builds its own Observer, and nothing in this class orders them, so several
 * requests can be in flight together. The view must match each reply by its tag string rather than
 * by the order in which the calls were made.
 */
public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter{
    /**
     * Built once per presenter and used by every request method; declared as the contract
     * interface, so only methods of MainContract.Model can be called here, and each must return an
     * Observable that the chains below can compose and subscribe to.
     */
    private MainContract.Model model = new MainModel();


    /**
     * Sends body through model.reportIndex; the reply has no fixed payload type here, and a reply
     * with code "OK" reaches the view as onSuccess with the tag "reportIndex". The map is
     * forwarded unchanged and never read by this class.
     */
    public void reportIndex(Map<String, Object> body) {
        // Guards the callbacks below, which all dereference mView: with no view attached the
        // request is never sent, and the caller gets no callback and no error, only a silent
        // return.
        if (!isViewAttached()) {
            return;
        }
        // The chain runs in a fixed order: the model builds the Observable, compose applies the
        // RxScheduler.Obs_io_main() transformer, to() passes it through the converter from
        // mView.bindAutoDispose(), and subscribe attaches the Observer. Every request method in
        // this class repeats these four steps with its own payload type.
        model.reportIndex(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown as soon as the subscription starts, before any reply arrives; the
                        // other three callbacks each hide it again, so the indicator clears
                        // whether the request succeeds, fails or completes.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        mView.hideLoading();
                        // showErr is true, so a code other than "OK", "1007" or "1013" becomes
                        // onFail with the server message; for example a reply with code "E1" and
                        // message "bad" produces onFail("bad").
                        vate(value, "reportIndex", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing failures land here and bypass vate, so they never
                        // trigger goLogin or onSuccess. getMessage() may be null for exceptions
                        // created without a message, and then the view receives null.
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // After a normal reply both onNext and onComplete call hideLoading, so the
                        // view's hideLoading has to accept being called when nothing is showing.
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends body through model.tuling and, unlike the other requests, never consults a response
     * code: the reply is typed ATuling rather than BaseObjectBean, so vate is not used and neither
     * goLogin nor onFail can be reached from onNext.
     */
    public void tuling(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        model.tuling(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<ATuling>bindAutoDispose())
                .subscribe(new Observer<ATuling>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ATuling value) {
                        mView.hideLoading();
                        // the chat reply has no code field, so it is wrapped and passed on directly
                        if (value.getResults() != null) {
                            // Only data is set on the new wrapper, so its code is whatever a fresh
                            // BaseObjectBean starts with; a view handling the "tuling" tag should
                            // read the ATuling payload and not rely on the code.
                            BaseObjectBean bean = new BaseObjectBean<>();
                            bean.setData(value);
                            mView.onSuccess(bean, "tuling");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Fetches a Map<String, String> payload with showErr false: a reply with an unrecognised code
     * produces no onFail and the view simply gets no callback, while "1007" still leads to goLogin
     * and "1013" still leads to onFail, because vate checks those before showErr.
     */
    public void home_popupIndex() {
        if (!isViewAttached()) {
            return;
        }
        model.home_popupIndex()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<Map<String, String>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<Map<String, String>> value) {
                        mView.hideLoading();
                        // Passing false here is what keeps this request quiet on ordinary
                        // failures; switching it to true would surface the server message through
                        // onFail.
                        vate(value, "home_popupIndex", false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Fetches a Map<String, String> payload tagged "my_coupon_count"; it shares the payload type
     * with home_popupIndex but passes showErr true, so unrecognised codes are shown through onFail
     * instead of being dropped.
     */
    public void my_coupon_count() {
        if (!isViewAttached()) {
            return;
        }
        model.my_coupon_count()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<Map<String, String>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<Map<String, String>> value) {
                        mView.hideLoading();
                        vate(value, "my_coupon_count", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends the query map and reports a List<CouponBean> under "my_coupon_list". coupons4order
     * yields the same payload type, so the tag is the only thing that separates the two replies in
     * the view.
     */
    public void my_coupon_list(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        model.my_coupon_list(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<CouponBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<CouponBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<CouponBean>> value) {
                        mView.hideLoading();
                        vate(value, "my_coupon_list", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends body through model.iosOnlyKeyLogin and reports a LoginBean under its own tag; login
     * and reg yield the same payload type, so the view must switch on the exact tag to handle each
     * one separately.
     */
    public void iosOnlyKeyLogin(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        model.iosOnlyKeyLogin(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<LoginBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> value) {
                        mView.hideLoading();
                        vate(value, "iosOnlyKeyLogin", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }


    /**
     * Reports a String payload with showErr false, so a failed request stays silent unless its
     * code is "1007" or "1013", which vate handles before it looks at showErr.
     */
    public void order_count(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        model.order_count(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<String>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> value) {
                        mView.hideLoading();
                        vate(value, "order_count", false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends the map through model.get_by_group_name and reports a List<DictionaryBean> under
     * "get_by_group_name"; unrecognised codes go to onFail with the server message.
     */
    public void get_by_group_name(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        model.get_by_group_name(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<DictionaryBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<DictionaryBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<DictionaryBean>> value) {
                        mView.hideLoading();
                        vate(value, "get_by_group_name", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }



    /**
     * Reports a List<GonghuiyaoBean> under "messageList". vate never inspects the payload, so an
     * "OK" reply with an empty or missing list still arrives through onSuccess and the view must
     * handle that case.
     */
    public void messageList(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        model.messageList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<GonghuiyaoBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<GonghuiyaoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<GonghuiyaoBean>> value) {
                        mView.hideLoading();
                        vate(value, "messageList", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments and reports a String payload under "messageCount"; it shares the String
     * type with order_count but, unlike it, reports unrecognised codes through onFail.
     */
    public void messageCount() {
        if (!isViewAttached()) {
            return;
        }
        model.messageCount()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<String>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> value) {
                        mView.hideLoading();
                        vate(value, "messageCount", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }


    /**
     * Forwards body to model.end_matching and reports a raw BaseObjectBean under "end_matching",
     * so no payload type is fixed here and the view decides how to read the data.
     */
    public void end_matching(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }

        model.end_matching(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "end_matching", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes an arbitrary Object body rather than a map and hands it unchanged to
     * model.coupons4order; the reply is a List<CouponBean> under "coupons4order", the same type as
     * my_coupon_list.
     */
    public void coupons4order(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.coupons4order(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<CouponBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<CouponBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<CouponBean>> value) {
                        mView.hideLoading();
                        vate(value, "coupons4order", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends the map through model.getBanner and reports a List<BannerBean> under "getBanner"; with
     * showErr true, failures with unrecognised codes reach onFail.
     */
    public void getBanner(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        model.getBanner(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<BannerBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<BannerBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BannerBean>> value) {
                        mView.hideLoading();
                        vate(value, "getBanner", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.in_prepare_order_cancel and reports a raw reply under
     * "in_prepare_order_cancel"; the other cancel methods in this class use their own tags, so the
     * view must match this exact string.
     */
    public void in_prepare_order_cancel(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.in_prepare_order_cancel(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "in_prepare_order_cancel", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.accept_in_service_order_cancel; the tag of in_service_order_cancel is
     * a suffix of this one, so the view must compare tags exactly rather than by containment to
     * keep the two apart.
     */
    public void accept_in_service_order_cancel(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.accept_in_service_order_cancel(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "accept_in_service_order_cancel", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends the map through model.user_skill_info and reports a DashenPingjiaBean under
     * "user_skill_info"; that type is imported from the package root, not from the bean package
     * used by the other payloads.
     */
    public void user_skill_info(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        model.user_skill_info(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<DashenPingjiaBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<DashenPingjiaBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<DashenPingjiaBean> value) {
                        mView.hideLoading();
                        vate(value, "user_skill_info", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.userCancel and reports a raw BaseObjectBean under "userCancel"; a
     * non-"OK" reply with an unrecognised code is shown through onFail.
     */
    public void userCancel(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.userCancel(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "userCancel", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends the search map and reports a List<Jianlibean> under "resume_search"; resumeMy returns
     * a single Jianlibean, so the view must use the tag to know whether it holds a list or one
     * item.
     */
    public void resume_search(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        model.resume_search(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<Jianlibean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<Jianlibean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<Jianlibean>> value) {
                        mView.hideLoading();
                        vate(value, "resume_search", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends the search map and reports a List<GangweiListBean> under "recruit_search"; recruitList
     * yields the same type without any query, under a different tag.
     */
    public void recruit_search(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        model.recruit_search(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<GangweiListBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<GangweiListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<GangweiListBean>> value) {
                        mView.hideLoading();
                        vate(value, "recruit_search", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.recruitPublish and reports a raw BaseObjectBean under
     * "recruitPublish"; any unrecognised code is shown with onFail.
     */
    public void recruitPublish(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.recruitPublish(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "recruitPublish", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments and reports a List<GangweiListBean> under "recruitList", the same payload
     * type that recruit_search produces for a query.
     */
    public void recruitList() {
        if (!isViewAttached()) {
            return;
        }
        model.recruitList()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<GangweiListBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<GangweiListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<GangweiListBean>> value) {
                        mView.hideLoading();
                        vate(value, "recruitList", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.resumeAdd and reports a raw reply under "resumeAdd"; resumeEdit has
     * the same shape and differs only in the model call and the tag.
     */
    public void resumeAdd(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.resumeAdd(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "resumeAdd", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.resumeEdit and reports a raw reply under "resumeEdit"; unrecognised
     * codes reach onFail because showErr is true.
     */
    public void resumeEdit(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.resumeEdit(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "resumeEdit", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments and reports a List<GangweiBean> under "position_list"; this is a
     * different element type from the GangweiListBean lists of the recruit requests.
     */
    public void position_list() {
        if (!isViewAttached()) {
            return;
        }
        model.position_list()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<GangweiBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<GangweiBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<GangweiBean>> value) {
                        mView.hideLoading();
                        vate(value, "position_list", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments and reports a single Jianlibean under "resumeMy", unlike resume_search,
     * which yields a list of the same type.
     */
    public void resumeMy() {
        if (!isViewAttached()) {
            return;
        }
        model.resumeMy()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<Jianlibean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<Jianlibean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<Jianlibean> value) {
                        mView.hideLoading();
                        vate(value, "resumeMy", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Reports a List<HomeSuperGod> under "my_follower"; several requests here share that payload
     * type, so the tag is the only way the view can tell them apart.
     */
    public void my_follower() {
        if (!isViewAttached()) {
            return;
        }
        model.my_follower()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<HomeSuperGod>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<HomeSuperGod>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<HomeSuperGod>> value) {
                        mView.hideLoading();
                        vate(value, "my_follower", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Reports a List<HomeSuperGod> under "my_funs", the same payload type as my_follower,
     * getGodInfoList and getHomeInfo.
     */
    public void my_funs() {
        if (!isViewAttached()) {
            return;
        }
        model.my_funs()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<HomeSuperGod>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<HomeSuperGod>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<HomeSuperGod>> value) {
                        mView.hideLoading();
                        vate(value, "my_funs", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments and reports a raw BaseObjectBean under "cancel_valid"; only the code and
     * tag matter to vate, the payload is never read here.
     */
    public void cancel_valid() {
        if (!isViewAttached()) {
            return;
        }
        model.cancel_valid()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "cancel_valid", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.remove_follower and reports a raw reply under "remove_follower";
     * follow is its counterpart with the same shape.
     */
    public void remove_follower(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.remove_follower(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "remove_follower", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.follow and reports a raw reply under "follow"; failures with
     * unrecognised codes are shown through onFail.
     */
    public void follow(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.follow(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "follow", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes a map rather than an Object body, forwards it to model.guild_wallet_withdraw, and
     * reports a raw reply under "guild_wallet_withdraw".
     */
    public void guild_wallet_withdraw(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        model.guild_wallet_withdraw(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "guild_wallet_withdraw", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments and reports a List<TixianBean> under "withdraw_list"; withdrawlist yields
     * the same type for a query map, so the two tags must not be swapped in the view.
     */
    public void withdraw_list() {
        if (!isViewAttached()) {
            return;
        }
        model.withdraw_list()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<TixianBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<TixianBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<TixianBean>> value) {
                        mView.hideLoading();
                        vate(value, "withdraw_list", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.set_member and reports a raw reply under "set_member".
     */
    public void set_member(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.set_member(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "set_member", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments and reports a raw reply under "guildQuit"; a "1007" code sends the view
     * to login as with every request that goes through vate.
     */
    public void guildQuit() {
        if (!isViewAttached()) {
            return;
        }
        model.guildQuit()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "guildQuit", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.handle_invite and reports a raw reply under "handle_invite".
     */
    public void handle_invite(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.handle_invite(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "handle_invite", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.invite_user and reports a raw reply under "invite_user"; unrecognised
     * codes reach onFail.
     */
    public void invite_user(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.invite_user(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "invite_user", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * other is never sent to the server: only body goes to model.update_guild_info, and other is
     * stored on the reply so that the caller's value travels with it into onSuccess under the tag
     * "update_guild_info".
     */
    public void update_guild_info(Object body, String other) {
        if (!isViewAttached()) {
            return;
        }
        model.update_guild_info(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        // Set before vate so the value is already on the bean when onSuccess runs;
                        // onFail and goLogin receive no bean, so other is lost on those paths.
                        // RxJava 3 never delivers a null item to onNext, so value is non-null
                        // here.
                        value.setOther(other);
                        vate(value, "update_guild_info", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments and reports a GonghuiTixian under "guild_walletIndex".
     */
    public void guild_walletIndex() {
        if (!isViewAttached()) {
            return;
        }
        model.guild_walletIndex()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<GonghuiTixian>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<GonghuiTixian>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<GonghuiTixian> value) {
                        mView.hideLoading();
                        vate(value, "guild_walletIndex", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends the map through model.search_user and reports a single GonghuiPeopleBean under
     * "search_user", while guild_members yields a list of the same type.
     */
    public void search_user(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        model.search_user(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<GonghuiPeopleBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<GonghuiPeopleBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<GonghuiPeopleBean> value) {
                        mView.hideLoading();
                        vate(value, "search_user", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments and reports a List<GonghuiPeopleBean> under "guild_members"; the view
     * must use the tag to tell this list from the single result of search_user.
     */
    public void guild_members() {
        if (!isViewAttached()) {
            return;
        }
        model.guild_members()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<GonghuiPeopleBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<GonghuiPeopleBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<GonghuiPeopleBean>> value) {
                        mView.hideLoading();
                        vate(value, "guild_members", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments and reports a GonghuiBean under "my_guild".
     */
    public void my_guild() {
        if (!isViewAttached()) {
            return;
        }
        model.my_guild()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<GonghuiBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<GonghuiBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<GonghuiBean> value) {
                        mView.hideLoading();
                        vate(value, "my_guild", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards the map to model.continue_matching and reports a raw reply under
     * "continue_matching"; end_matching is the matching call with an Object-free map body of the
     * same shape.
     */
    public void continue_matching(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        model.continue_matching(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "continue_matching", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments and reports a List<PingjiaBean> under "my_advise_list".
     */
    public void my_advise_list() {
        if (!isViewAttached()) {
            return;
        }
        model.my_advise_list()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<PingjiaBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<PingjiaBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<PingjiaBean>> value) {
                        mView.hideLoading();
                        vate(value, "my_advise_list", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.adviseFeedback and reports a raw reply under "adviseFeedback".
     */
    public void adviseFeedback(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.adviseFeedback(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "adviseFeedback", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.orderEvaluate and reports a raw reply under "orderEvaluate";
     * unrecognised codes reach onFail.
     */
    public void orderEvaluate(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.orderEvaluate(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "orderEvaluate", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments and reports a List<IdBean> under "tag_config_list"; the same loading and
     * dispatch steps apply as in the other requests.
     */
    public void tag_config_list() {
        if (!isViewAttached()) {
            return;
        }
        model.tag_config_list()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<IdBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<IdBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<IdBean>> value) {
                        mView.hideLoading();
                        vate(value, "tag_config_list", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }

    /**
     * Forwards body to model.in_service_order_cancel and reports under "in_service_order_cancel",
     * a tag that is also the tail of "accept_in_service_order_cancel", so exact comparison is
     * needed in the view.
     */
    public void in_service_order_cancel(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.in_service_order_cancel(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "in_service_order_cancel", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.orderStart and reports a raw reply under "orderStart"; orderEnd has
     * the same shape with its own tag.
     */
    public void orderStart(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.orderStart(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "orderStart", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.companyEdit and reports a raw reply under "companyEdit"; companyAdd
     * shares the shape and differs only in call and tag.
     */
    public void companyEdit(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.companyEdit(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "companyEdit", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments and reports a List<CompanyBean> under "companyList".
     */
    public void companyList() {
        if (!isViewAttached()) {
            return;
        }
        model.companyList()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<CompanyBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<CompanyBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<CompanyBean>> value) {
                        mView.hideLoading();
                        vate(value, "companyList", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.companyAdd and reports a raw reply under "companyAdd".
     */
    public void companyAdd(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.companyAdd(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "companyAdd", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.confirmOrder and reports a raw reply under "confirmOrder".
     */
    public void confirmOrder(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.confirmOrder(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "confirmOrder", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.orderPay and reports a raw BaseObjectBean under "orderPay"; wxPay, by
     * contrast, fixes the payload type to PayResultBean.
     */
    public void orderPay(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.orderPay(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "orderPay", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.orderEnd and reports a raw reply under "orderEnd".
     */
    public void orderEnd(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.orderEnd(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "orderEnd", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.startValid and reports a raw reply under "startValid"; unrecognised
     * codes reach onFail.
     */
    public void startValid(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.startValid(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "startValid", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments and reports a List<FangkeBean> under "my_vist_list"; my_visted_list
     * yields the same type, and the two tags differ by only two letters.
     */
    public void my_vist_list() {
        if (!isViewAttached()) {
            return;
        }
        model.my_vist_list()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<FangkeBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<FangkeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<FangkeBean>> value) {
                        mView.hideLoading();
                        vate(value, "my_vist_list", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments and reports a List<FangkeBean> under "my_visted_list", distinguishable
     * from my_vist_list only by its tag.
     */
    public void my_visted_list() {
        if (!isViewAttached()) {
            return;
        }
        model.my_visted_list()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<FangkeBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<FangkeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<FangkeBean>> value) {
                        mView.hideLoading();
                        vate(value, "my_visted_list", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * The one request here that never touches the loading indicator: onSubscribe and onComplete
     * are empty and neither onNext nor onError calls hideLoading, so it can run alongside other
     * requests without affecting their progress display.
     */
    public void acceptList(Map<String, Object> body, String other) {
        if (!isViewAttached()) {
            return;
        }
        model.acceptList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<PipeiBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<PipeiBean>>>() {
                    // Left empty on purpose so no indicator appears; adding showLoading here would
                    // also require hideLoading in the other callbacks, which this Observer does
                    // not call.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<PipeiBean>> value) {
                        // other rides on the reply into onSuccess, as in update_guild_info;
                        // showErr false then keeps unrecognised codes from producing onFail,
                        // although "1007" and "1013" still reach the view.
                        value.setOther(other);
                        vate(value, "acceptList", false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors are still reported even though the request is otherwise
                        // quiet, and no hideLoading follows because none was shown.
                        mView.onError(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike withdraw_list, takes a query map and reports under "withdrawlist"; both produce
     * List<TixianBean>, so the view distinguishes them by the tag alone.
     */
    public void withdrawlist(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        model.withdrawlist(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<TixianBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<TixianBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<TixianBean>> value) {
                        mView.hideLoading();
                        vate(value, "withdrawlist", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards the map to model.withdraw and reports a raw reply under "withdraw"; unrecognised
     * codes are shown through onFail.
     */
    public void withdraw(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        model.withdraw(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "withdraw", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.alipay_bind_bind and reports a raw reply under "alipay_bind_bind".
     */
    public void alipay_bind_bind(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.alipay_bind_bind(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "alipay_bind_bind", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments and reports a single TixianBean under "alipay_bindInfo";
     * enable_withdraw_balance yields the same type under its own tag.
     */
    public void alipay_bindInfo() {
        if (!isViewAttached()) {
            return;
        }
        model.alipay_bindInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<TixianBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<TixianBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<TixianBean> value) {
                        mView.hideLoading();
                        vate(value, "alipay_bindInfo", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments and reports a single TixianBean under "enable_withdraw_balance", the same
     * type that alipay_bindInfo produces.
     */
    public void enable_withdraw_balance() {
        if (!isViewAttached()) {
            return;
        }
        model.enable_withdraw_balance()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<TixianBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<TixianBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<TixianBean> value) {
                        mView.hideLoading();
                        vate(value, "enable_withdraw_balance", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends the map through model.order_select_list and reports a List<OrderDetailBean> under
     * "order_select_list"; order_list_4_accept yields the same type.
     */
    public void order_select_list(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        model.order_select_list(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<OrderDetailBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<OrderDetailBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<OrderDetailBean>> value) {
                        mView.hideLoading();
                        vate(value, "order_select_list", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.acceptOrder and reports a raw reply under "acceptOrder".
     */
    public void acceptOrder(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.acceptOrder(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "acceptOrder", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * other is never sent; it only decides whether loading is shown and which tag the reply gets.
     * With a non-empty other, say "x", loading appears and success is tagged "is_matching_order";
     * when MyStringUtil.isNotEmpty(other) is false the request runs without an indicator and
     * success is tagged "is_matching_order2".
     */
    public void is_matching_order(String other) {
        if (!isViewAttached()) {
            return;
        }
        model.is_matching_order()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<String>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is conditional here, but onNext, onError and onComplete hide it
                        // unconditionally, so a quiet check can also clear an indicator that
                        // another request put up.
                        if (MyStringUtil.isNotEmpty(other))
                            mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> value) {
                        mView.hideLoading();
                        // other is captured once by the Observer, so this test sees the same value
                        // as the one in onSubscribe and the tag always agrees with whether loading
                        // was shown.
                        if (MyStringUtil.isNotEmpty(other)) {
                            vate(value, "is_matching_order", true);
                        } else {
                            vate(value, "is_matching_order2", true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends the map through model.order_list_4_accept and reports a List<OrderDetailBean> under
     * "order_list_4_accept".
     */
    public void order_list_4_accept(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        model.order_list_4_accept(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<OrderDetailBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<OrderDetailBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<OrderDetailBean>> value) {
                        mView.hideLoading();
                        vate(value, "order_list_4_accept", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.updateSkillState and reports a raw reply under "updateSkillState".
     */
    public void updateSkillState(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.updateSkillState(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "updateSkillState", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }


    /**
     * Forwards body to model.openVip and reports a VipPayBean under "openVip"; unrecognised codes
     * reach onFail.
     */
    public void openVip(Object body) {
        if (!isViewAttached()) {
            return;
        }

        model.openVip(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<VipPayBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<VipPayBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<VipPayBean> value) {
                        mView.hideLoading();
                        vate(value, "openVip", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments and reports a VersionBean under "getAppUpdate" with showErr false, so an
     * unrecognised failure code produces no message and the view just receives no onSuccess.
     */
    public void getAppUpdate() {
        if (!isViewAttached()) {
            return;
        }

        model.getAppUpdate()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<VersionBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<VersionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<VersionBean> value) {
                        mView.hideLoading();
                        vate(value, "getAppUpdate", false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Forwards body to model.orderInfo and reports a single OrderDetailBean under "orderInfo",
     * unlike the list-returning order requests.
     */
    public void orderInfo(Object body) {
        if (!isViewAttached()) {
            return;
        }

        model.orderInfo(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<OrderDetailBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<OrderDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<OrderDetailBean> value) {
                        mView.hideLoading();
                        vate(value, "orderInfo", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments and reports a List<HomeItem> under "getMySkillInfo".
     */
    public void getMySkillInfo() {
        if (!isViewAttached()) {
            return;
        }

        model.getMySkillInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<HomeItem>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<HomeItem>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<HomeItem>> value) {
                        mView.hideLoading();
                        vate(value, "getMySkillInfo", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends the paging or filter map as given to model.getOrderList and reports a List<OrderBean>
     * under "getOrderList".
     */
    public void getOrderList(Map<String, Object> param) {
        if (!isViewAttached()) {
            return;
        }

        model.getOrderList(param)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<OrderBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<OrderBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<OrderBean>> value) {
                        mView.hideLoading();
                        vate(value, "getOrderList", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends the map through model.myHomeInfo and reports a single HomeSuperGod under "myHomeInfo",
     * while several other requests return lists of that type.
     */
    public void myHomeInfo(Map<String, Object> param) {
        if (!isViewAttached()) {
            return;
        }

        model.myHomeInfo(param)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<HomeSuperGod>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<HomeSuperGod>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<HomeSuperGod> value) {
                        mView.hideLoading();
                        vate(value, "myHomeInfo", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }


    /**
     * Forwards body to model.zfbPay and reports a raw BaseObjectBean under "zfbPay"; no payload
     * type is fixed for it, unlike wxPay.
     */
    public void zfbPay(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.zfbPay(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "zfbPay", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }

    /**
     * Forwards body to model.wxPay and reports a PayResultBean under "wxPay"; unrecognised codes
     * reach onFail.
     */
    public void wxPay(Object body) {
        if (!isViewAttached()) {
            return;
        }

        model.wxPay(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<PayResultBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<PayResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<PayResultBean> value) {
                        mView.hideLoading();
                        vate(value, "wxPay", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }

    /**
     * Forwards body to model.myIdCardValid and reports a raw reply under "myIdCardValid".
     */
    public void myIdCardValid(Object body) {
        if (!isViewAttached()) {
            return;
        }

        model.myIdCardValid(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "myIdCardValid", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments and reports a ShenheBean under "getMyIdCardValidInfo"; the one-argument
     * overload makes the same model call but uses another tag.
     */
    public void getMyIdCardValidInfo() {
        if (!isViewAttached()) {
            return;
        }

        model.getMyIdCardValidInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<ShenheBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ShenheBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<ShenheBean> value) {
                        mView.hideLoading();
                        vate(value, "getMyIdCardValidInfo", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }


    /**
     * Same model call and payload as the no-argument form, but success is tagged
     * "getMyIdCardValidInfo2" and carries other, so the view can handle the two callers
     * differently.
     */
    public void getMyIdCardValidInfo(String other) {
        if (!isViewAttached()) {
            return;
        }
        model.getMyIdCardValidInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<ShenheBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ShenheBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<ShenheBean> value) {
                        mView.hideLoading();
                        // Stored before dispatch so onSuccess sees it; on failure paths the bean
                        // is not passed on and other is not seen by the view.
                        value.setOther(other);
                        // The distinct tag is what routes this reply away from the handler for the
                        // no-argument overload.
                        vate(value, "getMyIdCardValidInfo2", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments and reports a MoneyLogListBean under "myMoneyLog".
     */
    public void myMoneyLog() {
        if (!isViewAttached()) {
            return;
        }

        model.myMoneyLog()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<MoneyLogListBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<MoneyLogListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<MoneyLogListBean> value) {
                        mView.hideLoading();
                        vate(value, "myMoneyLog", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends the map through model.getGodInfoList and reports a List<HomeSuperGod> under
     * "getGodInfoList".
     */
    public void getGodInfoList(Map<String, Object> param) {
        if (!isViewAttached()) {
            return;
        }

        model.getGodInfoList(param)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<HomeSuperGod>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<HomeSuperGod>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<HomeSuperGod>> value) {
                        mView.hideLoading();
                        vate(value, "getGodInfoList", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }

    /**
     * Takes no arguments and reports a DaShenBean under "getSuperGodWork".
     */
    public void getSuperGodWork() {
        if (!isViewAttached()) {
            return;
        }

        model.getSuperGodWork()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<DaShenBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<DaShenBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<DaShenBean> value) {
                        mView.hideLoading();
                        vate(value, "getSuperGodWork", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }

    /**
     * Only body is sent to model.updateUserInfo; type is kept on the reply through setOther, the
     * same slot other uses elsewhere, so onSuccess for "updateUserInfo" can read which update it
     * answers.
     */
    public void updateUserInfo(Object body, String type) {
        if (!isViewAttached()) {
            return;
        }
        model.updateUserInfo(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        // Set before vate so the value is present when onSuccess runs; failure
                        // callbacks receive only a message, so type is not visible to them.
                        value.setOther(type);
                        vate(value, "updateUserInfo", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }

    /**
     * Forwards body to model.createOrder and reports a String payload under "createOrder";
     * unrecognised codes reach onFail.
     */
    public void createOrder(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.createOrder(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<String>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> value) {
                        mView.hideLoading();
                        vate(value, "createOrder", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }


    /**
     * Forwards body to model.IsGod and reports a raw reply under "IsGod".
     */
    public void IsGod(Object body) {
        if (!isViewAttached()) {
            return;
        }

        model.IsGod(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "IsGod", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }

    /**
     * Takes no arguments and reports a HomeDetailBean under "getMyInfo"; getMyInfo2 makes the same
     * call with a different tag.
     */
    public void getMyInfo() {
        if (!isViewAttached()) {
            return;
        }

        model.getMyInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<HomeDetailBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<HomeDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<HomeDetailBean> value) {
                        mView.hideLoading();
                        vate(value, "getMyInfo", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }

    /**
     * Same model.getMyInfo call and payload as getMyInfo, but success is tagged "getMyInfo2" and
     * carries other, letting the view route this reply to a separate handler.
     */
    public void getMyInfo2(String other) {
        if (!isViewAttached()) {
            return;
        }
        model.getMyInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<HomeDetailBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<HomeDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<HomeDetailBean> value) {
                        mView.hideLoading();
                        // Stored before dispatch so it reaches onSuccess with the bean; it is not
                        // visible on the failure or login paths.
                        value.setOther(other);
                        vate(value, "getMyInfo2", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }

    /**
     * Takes no arguments and reports a List<HomeSuperGod> under "getHomeInfo".
     */
    public void getHomeInfo() {
        if (!isViewAttached()) {
            return;
        }

        model.getHomeInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<HomeSuperGod>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<HomeSuperGod>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<HomeSuperGod>> value) {
                        mView.hideLoading();
                        vate(value, "getHomeInfo", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }

    /**
     * Takes no arguments and reports a List<YouxiInfo> under "gameJson" with showErr false, so
     * failures are silent apart from the "1007" and "1013" codes.
     */
    public void gameJson() {
        if (!isViewAttached()) {
            return;
        }

        model.gameJson()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<List<YouxiInfo>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<YouxiInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<YouxiInfo>> value) {
                        mView.hideLoading();
                        vate(value, "gameJson", false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }

    /**
     * Forwards body to model.validSmsCode and reports a raw reply under "validSmsCode".
     */
    public void validSmsCode(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.validSmsCode(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "validSmsCode", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }

    /**
     * Forwards body to model.login and reports a LoginBean under "login" through the
     * three-argument vate, so "1007" and "1013" get their special handling here.
     */
    public void login(Object body) {
        if (!isViewAttached()) {
            return;
        }
        model.login(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<LoginBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> value) {
                        mView.hideLoading();
                        vate(value, "login", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }


    /**
     * Issues the same model.login request as login but dispatches through the four-argument vate,
     * which has no "1007" or "1013" branch, so those codes become ordinary failures with the "reg"
     * suffix.
     */
    public void reg(Object body) {
        if (!isViewAttached()) {
            return;
        }
        // model.login, not a separate call, builds the request; only the dispatch in onNext
        // distinguishes this from login.
        model.login(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean<LoginBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> value) {
                        mView.hideLoading();
                        // The first "reg" is the tag passed to onSuccess and the second is the
                        // suffix for failure messages and the switch for the "1008" case; both
                        // happen to be the same string.
                        vate(value, "reg", "reg", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }

    /**
     * Forwards body to model.sndSmsCode and reports a raw reply under "sndSmsCode".
     */
    public void sndSmsCode(Object body) {
        if (!isViewAttached()) {
            return;
        }

        model.sndSmsCode(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "sndSmsCode", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }

    /**
     * Sends the map through model.IsRegister and reports a raw reply under "IsRegister";
     * unrecognised codes reach onFail.
     */
    public void IsRegister(Map<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        model.IsRegister(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "IsRegister", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }

    /**
     * Hands the file to model.upload and reports a raw reply under "upload"; this overload does
     * not call setOther on the reply.
     */
    public void upload(File img) {
        if (!isViewAttached()) {
            return;
        }
        model.upload(img)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        vate(value, "upload", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }


    /**
     * Same upload and tag as the one-argument form; the only difference is that other is stored on
     * the reply, so the view must read it to tell the two callers apart.
     */
    public void upload(File img, String other) {
        if (!isViewAttached()) {
            return;
        }
        model.upload(img)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean value) {
                        mView.hideLoading();
                        // Set before vate so onSuccess sees it; because both overloads share the
                        // tag "upload", this stored value is the only thing separating their
                        // replies.
                        value.setOther(other);
                        vate(value, "upload", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }



    // Dispatches a response by its code: "OK" succeeds, "1007" sends to login, "1013" fails with the code appended.
    void vate(BaseObjectBean baseObjectBean, String str, boolean showErr) {
        // A null bean produces no callback at all; RxJava 3 never passes null to onNext, so this
        // guard matters only for callers that pass null directly.
        if (baseObjectBean != null) {
            // The literal is on the left of each equals, so a null code matches nothing and falls
            // through to the showErr branch; for example code null with showErr true yields
            // onFail(getMsg()).
            if ("OK".equals(baseObjectBean.getCode())) {
                mView.onSuccess(baseObjectBean, str);
            } else if ("1007".equals(baseObjectBean.getCode())) {
                // Checked before showErr, so even the quiet requests such as gameJson or
                // acceptList send the view to login on this code.
                mView.goLogin();
            } else if ("1013".equals(baseObjectBean.getCode())) {
                // Also ignores showErr; the code is appended to the message, so message "expired"
                // becomes "expired1013", and a null message becomes "null1013" by Java string
                // concatenation.
                mView.onFail(baseObjectBean.getMsg()+"1013");
            } else if (showErr) {
                // Reached only for codes other than the three above; with showErr false the reply
                // is dropped and the view gets no callback.
                mView.onFail(baseObjectBean.getMsg());
            }
        }
    }

    // Failure messages carry the given suffix; registration reports code "1008" on its own.
    void vate(BaseObjectBean baseObjectBean, String str,String msg, boolean showErr) {
        // Same null guard as the three-argument form: nothing reaches the view for a null bean.
        if (baseObjectBean != null) {
            // Success matches the other overload, but this form has no "1007" or "1013" branch, so
            // those codes go through the generic failure path below and never call goLogin.
            if ("OK".equals(baseObjectBean.getCode())) {
                mView.onSuccess(baseObjectBean, str);
            } else if (showErr) {
                // Runs only when showErr is true. With msg "reg" and code "1008" the view gets the
                // bare string "1008"; any other failure gets getMsg() plus msg, so message "taken"
                // with msg "reg" becomes "takenreg".
                if ("reg".equals(msg)&&"1008".equals(baseObjectBean.getCode())){
                    mView.onFail("1008");
                }else
                mView.onFail(baseObjectBean.getMsg()+msg);
            }
        }
    }
}
