/*
 * Lets a user build and publish a job posting by picking each requirement from bottom-sheet
 * pickers, then sending the choices to the server through the presenter. Tapping a field loads its
 * options into the shared lists data, data2 and data3, which feed the first, second and third
 * picker columns, and then calls typeXuanze with a title string. That title decides both how the
 * columns react to scrolling and which label and value field the dialog's confirm button writes.
 * Company and position options are fetched only on first use and reach the picker through
 * onSuccess; regions are parsed from a bundled JSON asset. The confirm button asks for
 * confirmation, and sumbit then checks every label before building the request; a successful
 * publish posts an EventBus message and closes the screen.
 */
package com.drarolia.lianba;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.AreaBean;
import com.drarolia.lianba.bean.AreaChildBean;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.CompanyBean;
import com.drarolia.lianba.bean.GangweiBean;
import com.drarolia.lianba.bean.LevelBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.drarolia.lianba.view.DatePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view half of MainContract: the presenter reports results back through onSuccess,
 * onFail, onError and goLogin.
 */
public class AddZhaopingActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View{

    @BindView(R.id.xueli_tv)
    TextView xueli_tv;
    /**
     * Education options; the second LevelBean argument, read back with getIcon, becomes the
     * education value sent on submit.
     */
    List<LevelBean> xueli=new ArrayList<>();

    @BindView(R.id.gangwei_tv)
    TextView gangwei_tv;
    /**
     * Position options, filled from the position_list response; empty until the first fetch
     * succeeds.
     */
    List<LevelBean> gangwei=new ArrayList<>();

    @BindView(R.id.zhengshu_tv)
    TextView zhengshu_tv;
    /**
     * Certificate options: value 1 or 0, stored in needCertificate.
     */
    List<LevelBean> zhengshu=new ArrayList<>();

    @BindView(R.id.xizi_tv)
    TextView xizi_tv;
    /**
     * Salary options from 1K to 30K, each valued at 1000 times its number, so 5K carries 5000.
     */
    List<LevelBean> xinzi=new ArrayList<>();

    @BindView(R.id.age_tv)
    TextView age_tv;
    /**
     * Age options from 15 to 59, each valued at its own age.
     */
    List<LevelBean> age=new ArrayList<>();

    @BindView(R.id.sex_tv)
    TextView sex_tv;
    /**
     * Sex options with values 1, 0 and 3, sent unchanged as sex.
     */
    List<LevelBean> sexc=new ArrayList<>();

    @BindView(R.id.didian_tv)
    TextView didian_tv;

    @BindView(R.id.zhuti_tv)
    TextView zhuti_tv;
    /**
     * Company options, filled from the companyList response; each entry keeps the company id for
     * later lookup with getGameLevelId.
     */
    List<LevelBean> zhuti=new ArrayList<>();

    /**
     * Working lists shown by the picker dialog: data feeds the first column, data2 the second and
     * data3 the third. Every caller refills them before it opens a dialog, because they are shared
     * across all fields.
     */
    ArrayList<LevelBean> data=new ArrayList<>();
    ArrayList<LevelBean> data2=new ArrayList<>();
    ArrayList<LevelBean> data3=new ArrayList<>();

    /**
     * Holds only the submit confirmation dialog; typeXuanze declares its own local dialog under
     * the same name.
     */
    Dialog dialog;

    String companyId;
    int recruitPositionId;
    int minAge;
    int maxAge;
    int sex;
    /**
     * Stays -1 until an education is confirmed; sumbit still blocks submission while the education
     * label is empty.
     */
    int education=-1;
    String workProv;
    String workCity;
    String workDistrict;
    int needCertificate;
    int minWages;
    int maxWages;

    @Override
    public void initView() {
        // Views must be bound and the presenter attached before any click handler runs, since the
        // handlers read the bound TextViews and call mPresenter.
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        initData();
    }

    void initData(){
        xueli.clear();
        xueli.add(new LevelBean("初中",1));
        xueli.add(new LevelBean("高中",2));
        xueli.add(new LevelBean("中专",3));
        xueli.add(new LevelBean("大专",4));
        xueli.add(new LevelBean("本科",5));
        xueli.add(new LevelBean("研究生",6));
        xueli.add(new LevelBean("博士",7));
        xueli.add(new LevelBean("博士后",8));

        zhengshu.clear();
        zhengshu.add(new LevelBean("需要",1));
        zhengshu.add(new LevelBean("不需要",0));

        sexc.clear();
        sexc.add(new LevelBean("女",1));
        sexc.add(new LevelBean("男",0));
        sexc.add(new LevelBean("不限",3));

        xinzi.clear();
        // Runs i from 1 to 30: label "5K" for i=5, with value 5000.
        for(int i=1;i<31;i++){
            xinzi.add(new LevelBean(i+"K",i*1000));
        }

        age.clear();
        // Runs i from 15 to 59, so 60 is never a minimum age choice.
        for(int i=15;i<60;i++){
            age.add(new LevelBean(i+"周岁",i));
        }

    }

    @Override
    public void showLoading() {
        // Checks first so that a second request does not show the progress dialog again while it
        // is already visible.
        if (!getProgressDialog(this).isShowing()) {
            getProgressDialog(this).show();
        }
    }

    @Override
    public void hideLoading() {
        getProgressDialog(this).dismiss();
    }

    @Override
    public void onError(String msg) {
        // Ignores msg and always shows a fixed network error, unlike onFail, which shows the
        // server's message.
        UIHelper.toastMessage(getThis(),"网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String msg) {
        UIHelper.toastMessage(getThis(),msg);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    @Override
    public void onSuccess(BaseObjectBean obj, String tag) {
        // Dispatches on the request tag. The two list responses rebuild their cached options and
        // open the picker right away, completing the tap that started the fetch.
        if ("companyList".equals(tag)) {
            List<CompanyBean> companyBeans= (List<CompanyBean>) obj.getData();
            // An empty or missing company list opens no dialog and leaves zhuti empty, so the next
            // tap fetches again.
            if(companyBeans!=null&&companyBeans.size()!=0){
                zhuti.clear();
                for(int i=0;i<companyBeans.size();i++){
                    zhuti.add(new LevelBean(companyBeans.get(i).getName(),companyBeans.get(i).getId()));
                }
                if(zhuti.size()>0){
                    data2.clear();
                    data.clear();
                    data.addAll(zhuti);
                    typeXuanze("公司主体");
                }
            }
        }
        if("position_list".equals(tag)){
            List<GangweiBean> gangweiBeans= (List<GangweiBean>) obj.getData();
            // A non-null but empty list also leaves gangwei empty, so no picker opens and the next
            // tap fetches again.
            if(gangweiBeans!=null){
                gangwei.clear();
                for(int i=0;i<gangweiBeans.size();i++){
                    gangwei.add(new LevelBean(gangweiBeans.get(i).getTitle(),gangweiBeans.get(i).getId()));
                }
                if(gangwei.size()>0){
                    data2.clear();
                    data.clear();
                    data.addAll(gangwei);
                    typeXuanze("岗位");
                }
            }
        }
        if("recruitPublish".equals(tag)){
            UIHelper.toastMessage(getThis(),"招聘信息提交成功");
            // Other screens subscribed on the default EventBus learn of the new posting before
            // this one closes.
            EventBus.getDefault().post(new MessageEvent("招聘信息提交成功"));
            finish();
        }
    }

    /**
     * Region tree parsed from the asset on the first location tap and reused afterwards; its
     * indices line up with the province and city columns.
     */
    List<AreaBean> areaBeans=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_zhaopin;
    }

    @OnClick({R.id.back, R.id.gangwei_tv, R.id.xueli_tv, R.id.confirm_tv, R.id.zhengshu_tv, R.id.xizi_tv, R.id.zhuti_tv, R.id.sex_tv, R.id.age_tv, R.id.didian_tv})
    public void onClick(View view) {
        // Drops the tap when UIHelper.isSingle(500) returns true, which limits how fast repeated
        // taps can open dialogs or send requests.
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xueli_tv:
                // Clearing data2 hides the second column, giving a single-column picker.
                data2.clear();
                data.clear();
                data.addAll(xueli);
                typeXuanze("学历");
                break;
            case R.id.gangwei_tv:
                if(gangwei.size()>0){
                    data2.clear();
                    data.clear();
                    data.addAll(gangwei);
                    typeXuanze("岗位");
                }else{
                    // First tap only starts the request; onSuccess opens the picker when the list
                    // arrives.
                    mPresenter.position_list();
                }
                break;
            case R.id.zhengshu_tv:
                data2.clear();
                data.clear();
                data.addAll(zhengshu);
                typeXuanze("证书");
                break;
            case R.id.xizi_tv:
                data2.clear();
                data.clear();
                data.addAll(xinzi);
                // The second column holds the maximum salary and starts at 2K: the same list
                // without its first entry.
                data2.addAll(xinzi);
                data2.remove(0);
                typeXuanze("期望薪资");
                break;
            case R.id.sex_tv:
                data2.clear();
                data.clear();
                data.addAll(sexc);
                typeXuanze("性别");
                break;
            case R.id.age_tv:
                data2.clear();
                data.clear();
                data.addAll(age);
                // The second column holds the maximum age and starts at 16: the same list without
                // its first entry.
                data2.addAll(age);
                data2.remove(0);
                typeXuanze("年龄要求");
                break;
            case R.id.zhuti_tv:
                if(zhuti.size()>0){
                    data2.clear();
                    data.clear();
                    data.addAll(zhuti);
                    typeXuanze("公司主体");
                }else{
                    mPresenter.companyList();
                }
                break;
            case R.id.didian_tv:
                if(areaBeans.size()<=0){
                    // Parses the asset JSON into a list of provinces, each with cities and each
                    // city with districts.
                    areaBeans = new Gson().fromJson(UIHelper.loadJSONFromAsset(getThis()), new TypeToken<List<AreaBean>>() {
                    }.getType());
                }
                // Preloads the columns for the first province and its first city, matching the
                // pickers' initial selection. This assumes that province has at least one city.
                if(areaBeans.size()>0){
                    data3.clear();
                    data2.clear();
                    data.clear();
                    for(int i=0;i<areaBeans.size();i++){
                        data.add(new LevelBean(areaBeans.get(i).getName(),1));
                    }
                    // city entries carry the index of their province
                    for(int i=0;i<areaBeans.get(0).getCityList().size();i++){
                        data2.add(new LevelBean(areaBeans.get(0).getCityList().get(i).getName(),0));
                    }
                    for(int i=0;i<areaBeans.get(0).getCityList().get(0).getAreaList().size();i++){
                        data3.add(new LevelBean(areaBeans.get(0).getCityList().get(0).getAreaList().get(i).getName(),1));
                    }
                    typeXuanze("工作地点");
                }
                break;
            case R.id.confirm_tv:
                // Publishing goes through this dialog first; its button dismisses the dialog, then
                // runs sumbit.
                dialog = UIHelper.confirmDialog(getThis(), false, "岗位信息提交后无法修改\n请确定后提交?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        sumbit();
                    }
                });
                break;
        }
    }

    void sumbit(){
        // Validation checks the visible labels rather than the value fields, because the int
        // fields hold defaults even when nothing was chosen. The first empty label found produces
        // the only toast.
        if (MyStringUtil.isEmpty(zhuti_tv.getText().toString())) {
            UIHelper.toastMessage(getThis(), "请选择招聘主体");
            return;
        }
        if (MyStringUtil.isEmpty(gangwei_tv.getText().toString())) {
            UIHelper.toastMessage(getThis(), "请选择岗位");
            return;
        }
        if (MyStringUtil.isEmpty(age_tv.getText().toString())) {
            UIHelper.toastMessage(getThis(), "请选择年龄要求");
            return;
        }
        if (MyStringUtil.isEmpty(xueli_tv.getText().toString())) {
            UIHelper.toastMessage(getThis(), "请选择学历");
            return;
        }
        if (MyStringUtil.isEmpty(sex_tv.getText().toString())) {
            UIHelper.toastMessage(getThis(), "请选择性别");
            return;
        }
        if (MyStringUtil.isEmpty(didian_tv.getText().toString())) {
            UIHelper.toastMessage(getThis(), "请选择工作地点");
            return;
        }
        if (MyStringUtil.isEmpty(zhengshu_tv.getText().toString())) {
            UIHelper.toastMessage(getThis(), "请选择是否有证书");
            return;
        }
        if (MyStringUtil.isEmpty(xizi_tv.getText().toString())) {
            UIHelper.toastMessage(getThis(), "请选择期望薪资");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("companyId",companyId);
        params.put("recruitPositionId",recruitPositionId);
        params.put("minAge",minAge);
        params.put("maxAge",maxAge);
        params.put("sex",sex);
        params.put("education",education);
        params.put("workProv",workProv);
        params.put("workCity",workCity);
        // The district is optional: it is left out of the map when the chosen city had no
        // districts, since confirming a location resets it to null.
        if(MyStringUtil.isNotEmpty(workDistrict)){
            params.put("workDistrict",workDistrict);
        }
        params.put("needCertificate",needCertificate);
        params.put("minWages",minWages);
        params.put("maxWages",maxWages);

        mPresenter.recruitPublish(params);

    }

    /**
     * 选择类型对话框
     */
    public Dialog typeXuanze(String title) {
        // Only the location picker uses a third column. Clearing data3 here makes every other
        // title hide it.
        if(!title.equals("工作地点")){
            data3.clear();
        }
        // Each call inflates a fresh view and dialog, so the listeners below capture this dialog's
        // own pickers and title.
        View view = LayoutInflater.from(getThis()).inflate(R.layout.dialog_type_xuanze, null);
        Dialog dialog = UIHelper.getDialog(getThis(), view, Gravity.BOTTOM);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        View cancle_tv = view.findViewById(R.id.cancle_tv);
        View cancle_tv2 = view.findViewById(R.id.cancle_tv2);
        TextView title_tv = view.findViewById(R.id.title_tv);
        title_tv.setText(title);
        DatePickerView first_picker = view.findViewById(R.id.first_picker);
        DatePickerView second_picker = view.findViewById(R.id.second_picker);
        DatePickerView third_picker = view.findViewById(R.id.third_picker);
        // An empty data2 hides the second column; otherwise it shows the values the caller
        // prepared.
        if(data2.size()==0){
            UIHelper.hideViews(second_picker);
        }else{
            second_picker.setIdBeanData(data2);
        }
        if(data3.size()==0){
            UIHelper.hideViews(third_picker);
        }else{
            UIHelper.showViews(third_picker);
            third_picker.setIdBeanData(data3);
        }
        first_picker.setIdBeanData(data);
        first_picker.setOnSelectListener(new DatePickerView.onBeanSelectListener() {
            @Override
            public void onSelect(LevelBean id,int idx) {
                // When a new province is picked, its cities are rebuilt, each carrying the
                // province index idx. The second column resets to the first city, and the third
                // column is rebuilt for that city or hidden if it has no districts.
                if(title.equals("工作地点")){
                    data2.clear();
                    for(int i=0;i<areaBeans.get(idx).getCityList().size();i++){
                        data2.add(new LevelBean(areaBeans.get(idx).getCityList().get(i).getName(),idx));
                    }
                    second_picker.setIdBeanData(data2);
                    second_picker.setSelected(0);
                    data3.clear();
                    if(areaBeans.get(idx).getCityList().get(0).getAreaList().size()>0){
                        UIHelper.showViews(third_picker);
                        for(int i=0;i<areaBeans.get(idx).getCityList().get(0).getAreaList().size();i++){
                            data3.add(new LevelBean(areaBeans.get(idx).getCityList().get(0).getAreaList().get(i).getName(),1));
                        }
                        third_picker.setIdBeanData(data3);
                        third_picker.setSelected(0);
                    }else{
                        UIHelper.hideViews(third_picker);
                    }

                }
                if(title.equals("年龄要求")){
                    data2.clear();
                    // Keeps the maximum above the minimum: idx 0 (15) gives 16 to 61, and idx 10
                    // (25) gives 26 to 61.
                    for(int i=15+idx;i<61;i++){
                        data2.add(new LevelBean((i+1)+"周岁",(i+1)));
                    }
                    second_picker.setIdBeanData(data2);
                    second_picker.setSelected(0);
                }
                if(title.equals("期望薪资")){
                    if(id.getGameLevelName().equals("面议")){
                        data2.clear();
                        data2.add(new LevelBean("面议",1));
                        second_picker.setIdBeanData(data2);
                        second_picker.setSelected(0);
                    }else if(id.getGameLevelName().equals("30K以上")){
                        data2.clear();
                        data2.add(new LevelBean("30K以上",1));
                        second_picker.setIdBeanData(data2);
                        second_picker.setSelected(0);
                    }else{
                        data2.clear();
                        // Rebuilds the maximum column above the minimum: idx 0 (1K) gives 2K to
                        // 31K, and idx 4 (5K) gives 6K to 31K. Each value is its number times
                        // 1000.
                        for(int i=1+idx;i<31;i++){
                            data2.add(new LevelBean((i+1)+"K",((i+1)*1000)));
                        }
                        second_picker.setIdBeanData(data2);
                        second_picker.setSelected(0);
                    }
                }
            }
            @Override
            public void onSelect(LevelBean id) {

            }
        });
        second_picker.setOnSelectListener(new DatePickerView.onBeanSelectListener() {
            @Override
            public void onSelect(LevelBean id,int idx) {
                if(title.equals("工作地点")){
                    data3.clear();
                    // The selected city's stored province index (getIcon) and the city position
                    // idx together locate the district list in areaBeans.
                    if(areaBeans.get(id.getIcon()).getCityList().get(idx).getAreaList().size()>0){
                        UIHelper.showViews(third_picker);
                        for(int i=0;i<areaBeans.get(id.getIcon()).getCityList().get(idx).getAreaList().size();i++){
                            data3.add(new LevelBean(areaBeans.get(id.getIcon()).getCityList().get(idx).getAreaList().get(i).getName(),1));
                        }
                        third_picker.setIdBeanData(data3);
                        third_picker.setSelected(0);
                    }else{
                        UIHelper.hideViews(third_picker);
                    }
                }

            }

            @Override
            public void onSelect(LevelBean id) {

            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Copies the current selection into the matching label and value field; the title
                // string picks exactly one branch.
                if(title.equals("公司主体")){
                    zhuti_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                    companyId=first_picker.getIdBeanSelectItem().getGameLevelId();
                }
                if(title.equals("学历")){
                    xueli_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                    education=first_picker.getIdBeanSelectItem().getIcon();
                }
                if(title.equals("证书")){
                    zhengshu_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                    needCertificate=first_picker.getIdBeanSelectItem().getIcon();
                }
                if(title.equals("性别")){
                    sex_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                    sex=first_picker.getIdBeanSelectItem().getIcon();
                }
                if(title.equals("岗位")){
                    gangwei_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                    recruitPositionId=first_picker.getIdBeanSelectItem().getIcon();
                }
                if(title.equals("期望薪资")){
                    // These two labels set only the text, so minWages and maxWages keep whatever
                    // values they held before.
                    if("面议".equals(first_picker.getIdBeanSelectItem().getGameLevelName())){
                        xizi_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                    }else if("30K以上".equals(first_picker.getIdBeanSelectItem().getGameLevelName())){
                        xizi_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                    }
                    else{
                        xizi_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName() + "-" + second_picker.getIdBeanSelectItem().getGameLevelName());
                        minWages=first_picker.getIdBeanSelectItem().getIcon();
                        maxWages=second_picker.getIdBeanSelectItem().getIcon();
                    }
                }
                if(title.equals("年龄要求")){
                    age_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName() + "-" + second_picker.getIdBeanSelectItem().getGameLevelName());
                    minAge=first_picker.getIdBeanSelectItem().getIcon();
                    maxAge=second_picker.getIdBeanSelectItem().getIcon();
                }
                if(title.equals("工作地点")){
                    didian_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName() + "-" + second_picker.getIdBeanSelectItem().getGameLevelName());
                    workProv=first_picker.getIdBeanSelectItem().getGameLevelName();
                    workCity=second_picker.getIdBeanSelectItem().getGameLevelName();
                    // Reset before the district check, so a city without districts never keeps a
                    // district from an earlier choice.
                    workDistrict=null;
                    if(data3.size()>0){
                        didian_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName() + "-" + second_picker.getIdBeanSelectItem().getGameLevelName()+ "-"+third_picker.getIdBeanSelectItem().getGameLevelName());
                        workDistrict=third_picker.getIdBeanSelectItem().getGameLevelName();
                    }
                }
                dialog.dismiss();
            }
        });
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancle_tv2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // UIHelper.initPicker receives all three columns together once their data and listeners
        // are in place.
        UIHelper.initPicker(first_picker,second_picker,third_picker);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // The content view and the transparent background are applied to the window after show, so
        // the bottom sheet displays the inflated layout without the window's default background.
        dialogWindow.setContentView(view);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

}
