/*
 * Loads the user's existing record through the presenter, fills the form with it, and lets the
 * user edit each field. Free-text fields are typed in. Coded fields are chosen in a bottom-sheet
 * picker that typeXuanze builds from the shared column lists data and data2. The picker's confirm
 * button writes both the visible label and a code field such as education or gameId, and sumbit
 * sends those code fields rather than the labels. Presenter replies arrive in onSuccess, which
 * branches on the request name. Submission calls resumeEdit when a record was loaded and resumeAdd
 * otherwise.
 */
package com.drarolia.lianba;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.AreaBean;
import com.drarolia.lianba.bean.AreaChildBean;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.GangweiBean;
import com.drarolia.lianba.bean.Jianlibean;
import com.drarolia.lianba.bean.LevelBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.listener.MyListener;
import com.drarolia.lianba.net.MyApp;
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

/**
 * Acts as the presenter's view: every request's reply comes back through onSuccess, onFail,
 * onError or goLogin.
 */
public class JianliActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {


    @BindView(R.id.name_et)
    EditText name_et;
    @BindView(R.id.birth_tv)
    TextView birth_tv;
    @BindView(R.id.school_et)
    EditText school_et;
    @BindView(R.id.xueli_tv)
    TextView xueli_tv;
    @BindView(R.id.zhuangye_et)
    EditText zhuangye_et;
    @BindView(R.id.didian_tv)
    TextView didian_tv;
    @BindView(R.id.zhengshu_tv)
    TextView zhengshu_tv;
    @BindView(R.id.gangwei_tv)
    TextView gangwei_tv;
    @BindView(R.id.youxi_tv)
    TextView youxi_tv;
    @BindView(R.id.xizi_tv)
    TextView xizi_tv;
    @BindView(R.id.jieshao_et)
    EditText jieshao_et;
    @BindView(R.id.jieshao_tv)
    TextView jieshao_tv;
    /**
     * Option lists for the pickers. Each LevelBean pairs a label with a value that is read back
     * through getIcon or getGameLevelId.
     */
    List<LevelBean> youxi = new ArrayList<>();
    List<LevelBean> xueli = new ArrayList<>();
    List<LevelBean> gangwei = new ArrayList<>();
    List<LevelBean> zhengshu = new ArrayList<>();
    List<LevelBean> xinzi = new ArrayList<>();
    /**
     * Filled from the bundled JSON asset the first time the location picker is opened, then
     * reused.
     */
    List<AreaBean> areaBeans = new ArrayList<>();

    /**
     * Stays -1 until a loaded record or the picker sets it, and is sent exactly as it stands.
     */
    int education = -1;
    int certificate;
    int recruitPositionId;
    Dialog dialog;
    Jianlibean jianlibean;
    String expectWorkProv;
    String expectWorkCity;
    /**
     * Contents of the picker's first and second columns for the next typeXuanze call. Every opener
     * clears data2 (and data) before filling them, so leftovers from an earlier dialog never reach
     * a new one. An empty data2 hides the second column.
     */
    ArrayList<LevelBean> data = new ArrayList<>();
    ArrayList<LevelBean> data2 = new ArrayList<>();
    /**
     * Whole amounts matching the salary option values, so 5K is held as 5000.
     */
    int expectMinWages;
    int expectMaxWages;
    @Override
    public void initView() {
        // Views must be bound before the text watcher below and before onSuccess writes to them.
        ButterKnife.bind(this);

        // The presenter has to be attached before resumeMy or gameJson is requested, because their
        // replies are delivered to this view.
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);

        // Only a live counter: typing 37 characters shows "37/200". The watcher itself does not
        // cap the length.
        jieshao_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                jieshao_tv.setText(s.toString().length() + "/200");
            }
        });

        // The loaded record's game label is looked up in youxi, so the game list from initData
        // must already be filled for that label to appear.
        mPresenter.resumeMy();
        initData();
    }

    /**
     * Comes from the loaded record or from the game picker, and is sent as "gameId".
     */
    String gameId;

    /**
     * Builds the option lists. Only the game list depends on outside data; every other list is
     * fixed.
     */
    void initData() {
        // Uses the app-wide game cache when it exists. Otherwise gameJson is requested, and youxi
        // is filled when that reply arrives in onSuccess.
        if (MyApp.getInstance().youxiInfo == null) {
            mPresenter.gameJson();
        } else {
            youxi.clear();
            for (int i = 0; i < MyApp.getInstance().youxiInfo.size(); i++) {
                youxi.add(new LevelBean(MyApp.getInstance().youxiInfo.get(i).getGameName(), MyApp.getInstance().youxiInfo.get(i).getGameId()));
            }
        }
        // Codes 1 to 8 here must match the switch in onSuccess that turns a loaded code back into
        // its label.
        xueli.clear();
        xueli.add(new LevelBean("初中", 1));
        xueli.add(new LevelBean("高中", 2));
        xueli.add(new LevelBean("中专", 3));
        xueli.add(new LevelBean("大专", 4));
        xueli.add(new LevelBean("本科", 5));
        xueli.add(new LevelBean("研究生", 6));
        xueli.add(new LevelBean("博士", 7));
        xueli.add(new LevelBean("博士后", 8));
        // Value 1 and value 0; onSuccess shows the first label only when the loaded code is 1.
        zhengshu.clear();
        zhengshu.add(new LevelBean("是", 1));
        zhengshu.add(new LevelBean("否", 0));
        xinzi.clear();

        // Thirty entries, 1K through 30K, each worth i*1000. For example, i = 5 gives "5K" worth
        // 5000, so list position p always holds (p+1)K, which the salary picker relies on.
        for (int i = 1; i < 31; i++) {
            xinzi.add(new LevelBean(i + "K", i * 1000));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jianli;
    }

    @Override
    public void showLoading() {
        // Checking isShowing first avoids calling show on a dialog that is already visible.
        if (!getProgressDialog(this).isShowing())
            getProgressDialog(this).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog(this).dismiss();
    }

    @Override
    public void onError(String text) {
        // The passed text is ignored and a fixed network message is shown instead.
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String text) {
        UIHelper.toastMessage(getThis(), text);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    /**
     * Each branch is a separate if keyed on the request name, so exactly one branch matches per
     * reply.
     */
    @Override
    public void onSuccess(BaseObjectBean result, String requestName) {
        if ("resumeMy".equals(requestName)) {
            // This local data shadows the list field of the same name. Further down, the field is
            // reached as this.data.
            Jianlibean data = (Jianlibean) result.getData();
            if (data != null) {
                jianlibean = data;
                name_et.setText(MyStringUtil.isEmptyToStr(data.getRealName()));
                birth_tv.setText(MyStringUtil.isEmptyToStr(jianlibean.getBrithday()));
                school_et.setText(MyStringUtil.isEmptyToStr(jianlibean.getSchool()));
                zhuangye_et.setText(MyStringUtil.isEmptyToStr(jianlibean.getSpecialField()));
                // The label is joined as province-city, and both names are also kept for
                // submission.
                didian_tv.setText(jianlibean.getExpectWorkProv() + "-" + jianlibean.getExpectWorkCity());
                expectWorkProv = jianlibean.getExpectWorkProv();
                expectWorkCity = jianlibean.getExpectWorkCity();
                // The code is parsed to an int, and the label follows it: 1 shows the first
                // option, any other value shows the second.
                certificate = Integer.parseInt(MyStringUtil.isEmptyTo0(jianlibean.getCertificate()));
                zhengshu_tv.setText(1 == certificate ? "是" : "否");
                gangwei_tv.setText(MyStringUtil.isEmptyToStr(jianlibean.getRecruitPositionTitle()));
                recruitPositionId = Integer.parseInt(MyStringUtil.isEmptyTo0(jianlibean.getRecruitPositionId()));
                gameId = jianlibean.getGameId();
                // A linear search for the game whose id equals the record's gameId. When nothing
                // matches, the label is left untouched.
                for (int i = 0; i < youxi.size(); i++) {
                    if (gameId.equals(youxi.get(i).getGameLevelId())) {
                        youxi_tv.setText(youxi.get(i).getGameLevelName());
                        break;
                    }
                }
                // Shown in thousands by integer division: 5000 and 12000 become "5K-12K", and 0
                // and 0 become "0K-0K".
                expectMinWages = Integer.parseInt(MyStringUtil.isEmptyTo0(jianlibean.getExpectMinWages()));
                expectMaxWages = Integer.parseInt(MyStringUtil.isEmptyTo0(jianlibean.getExpectMaxWages()));
                xizi_tv.setText(expectMinWages / 1000 + "K-" + expectMaxWages / 1000 + "K");
                jieshao_et.setText(jianlibean.getRemark());
                // If parseInt throws, both education and its label stay as they were. A number
                // outside 1 to 8 sets education but leaves the label empty.
                try {
                    education = Integer.parseInt(jianlibean.getEducation());
                    String aa = "";
                    switch (jianlibean.getEducation()) {
                        case "1":
                            aa = "初中";
                            break;
                        case "2":
                            aa = "高中";
                            break;
                        case "3":
                            aa = "中专";
                            break;
                        case "4":
                            aa = "大专";
                            break;
                        case "5":
                            aa = "本科";
                            break;
                        case "6":
                            aa = "研究生";
                            break;
                        case "7":
                            aa = "博士";
                            break;
                        case "8":
                            aa = "博士后";
                            break;

                    }
                    xueli_tv.setText(aa);
                } catch (Exception e) {

                }
            }
        }
        // The position list is fetched only when the position field is tapped while the list is
        // empty. When it arrives, the picker opens at once with the same setup the click handler
        // uses.
        if ("position_list".equals(requestName)) {
            List<GangweiBean> data = (List<GangweiBean>) result.getData();
            if (data != null) {
                gangwei.clear();
                for (int i = 0; i < data.size(); i++) {
                    gangwei.add(new LevelBean(data.get(i).getTitle(), data.get(i).getId()));
                }
                if (gangwei.size() > 0) {
                    data2.clear();
                    this.data.clear();
                    this.data.addAll(gangwei);
                    typeXuanze("岗位");
                }
            }
        }
        // The reply is stored in the app-wide cache and youxi is rebuilt from it, so a later
        // initData finds the cache and skips the request.
        if ("gameJson".equals(requestName)) {
            List data = (List) result.getData();
            if (data != null) {
                MyApp.getInstance().updateYouxi(data);
                youxi.clear();
                for (int i = 0; i < MyApp.getInstance().youxiInfo.size(); i++) {
                    youxi.add(new LevelBean(MyApp.getInstance().youxiInfo.get(i).getGameName(), MyApp.getInstance().youxiInfo.get(i).getGameId()));
                }
            }
        }
        // Either save reply closes the screen after its message.
        if ("resumeAdd".equals(requestName)) {
            UIHelper.toastMessage(getThis(), "简历信息提交成功");
            finish();
        }
        if ("resumeEdit".equals(requestName)) {
            UIHelper.toastMessage(getThis(), "简历信息修改成功");
            finish();
        }
    }

    /**
     * Taps that UIHelper.isSingle(500) reports as repeats are dropped before any branch runs.
     */
    @OnClick({R.id.back, R.id.youxi_tv, R.id.xizi_tv,R.id.gangwei_tv, R.id.zhengshu_tv, R.id.didian_tv, R.id.birth_tv, R.id.xueli_tv, R.id.confirm_tv})
    public void onClick(View view) {
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.birth_tv:
                // The chosen date string goes straight into the label, and that text is what
                // sumbit sends as "brithday".
                UIHelper.timeDialog(getThis(), new MyListener() {
                    @Override
                    public void getString(String s) {
                        birth_tv.setText(s);
                    }
                });
                break;
            case R.id.zhengshu_tv:
                data2.clear();
                data.clear();
                data.addAll(zhengshu);
                typeXuanze("证书");
                break;
            case R.id.xueli_tv:
                data2.clear();
                data.clear();
                data.addAll(xueli);
                typeXuanze("学历");
                break;
            case R.id.youxi_tv:
                data2.clear();
                data.clear();
                data.addAll(youxi);
                typeXuanze("游戏");
                break;
            // Both columns start from the salary list, and the second drops its 1K entry. That
            // mirrors the onSelect rule for position 0 (x = 1 offers 2K to 30K), so the initial
            // columns already keep the maximum above the minimum.
            case R.id.xizi_tv:
                data2.clear();
                data.clear();
                data.addAll(xinzi);
                data2.addAll(xinzi);
                data2.remove(0);
                typeXuanze("期望薪资");
                break;

            // After the first fetch the list is kept, so later taps open the picker without a
            // request.
            case R.id.gangwei_tv:
                if (gangwei.size() > 0) {
                    data2.clear();
                    data.clear();
                    data.addAll(gangwei);
                    typeXuanze("岗位");
                } else {
                    mPresenter.position_list();
                }
                break;
            case R.id.didian_tv:

                // The asset JSON is parsed only while the list is empty, and the result replaces
                // the field.
                if (areaBeans.size() <= 0) {
                    areaBeans = new Gson().fromJson(UIHelper.loadJSONFromAsset(getThis()), new TypeToken<List<AreaBean>>() {
                    }.getType());
                }
                if (areaBeans.size() > 0) {
                    data2.clear();
                    data.clear();
                    for (int i = 0; i < areaBeans.size(); i++) {
                        // Provinces carry a placeholder value of 1, since only their names are
                        // used on confirm. The second column starts with the cities of province 0
                        // to match a first column that starts at its first row.
                        data.add(new LevelBean(areaBeans.get(i).getName(), 1));
                    }
                    for (int i = 0; i < areaBeans.get(0).getCityList().size(); i++) {
                        data2.add(new LevelBean(((AreaChildBean) areaBeans.get(0).getCityList().get(i)).getName(), 1));
                    }
                    typeXuanze("工作地点");
                }
                break;
            case R.id.confirm_tv:
                // The dialog is kept in a field so the listener can dismiss it. Submission runs
                // only after the user confirms.
                dialog = UIHelper.confirmDialog(getThis(), false, "简历信息请确定后提交?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        sumbit();
                    }
                });
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one with its own message, so
     * only one problem is reported per attempt. The checks read labels, not the code fields that
     * are sent.
     */
    void sumbit() {
        if (MyStringUtil.isEmpty(name_et.getText().toString())) {
            UIHelper.toastMessage(getThis(), "请输入真实姓名");
            return;
        }
        if (MyStringUtil.isEmpty(birth_tv.getText().toString())) {
            UIHelper.toastMessage(getThis(), "请选择出生年月");
            return;
        }
        if (MyStringUtil.isEmpty(school_et.getText().toString())) {
            UIHelper.toastMessage(getThis(), "请输入毕业院校");
            return;
        }
        if (MyStringUtil.isEmpty(xueli_tv.getText().toString())) {
            UIHelper.toastMessage(getThis(), "请选择学历");
            return;
        }
        if (MyStringUtil.isEmpty(zhuangye_et.getText().toString())) {
            UIHelper.toastMessage(getThis(), "请输入专业");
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
        if (MyStringUtil.isEmpty(gangwei_tv.getText().toString())) {
            UIHelper.toastMessage(getThis(), "请选择岗位");
            return;
        }
        if (MyStringUtil.isEmpty(youxi_tv.getText().toString())) {
            UIHelper.toastMessage(getThis(), "请选择擅长游戏");
            return;
        }
        if (MyStringUtil.isEmpty(xizi_tv.getText().toString())) {
            UIHelper.toastMessage(getThis(), "请选择期望薪资");
            return;
        }
        if (MyStringUtil.isEmpty(jieshao_et.getText().toString())) {
            UIHelper.toastMessage(getThis(), "请填写自我简介");
            return;
        }
        // Text fields are read from the views, and coded fields come from the values stored by
        // onSuccess or the pickers.
        Map<String, Object> map = new HashMap<>();
        map.put("remark", jieshao_et.getText().toString());
        map.put("name", name_et.getText().toString());
        map.put("brithday", birth_tv.getText().toString());
        map.put("school", school_et.getText().toString());
        map.put("education", education);
        map.put("expectWorkProv", expectWorkProv);
        map.put("expectWorkCity", expectWorkCity);
        map.put("certificate", certificate);
        map.put("recruitPositionId", recruitPositionId);
        map.put("gameId", gameId);
        map.put("expectMinWages", expectMinWages);
        map.put("expectMaxWages", expectMaxWages);
        map.put("specialField", zhuangye_et.getText().toString());
        map.put("remark", jieshao_et.getText().toString());
        // A loaded record means editing it under its id. Without one, a new record is added.
        if (jianlibean != null) {
            map.put("id", jianlibean.getId());
            mPresenter.resumeEdit(map);
        } else {
            mPresenter.resumeAdd(map);
        }
    }


    /**
     * Builds and shows a bottom dialog with two picker columns filled from data and data2. The
     * title is both displayed and used as the key that decides what onSelect and confirm do, so it
     * must match the strings passed by the click handlers exactly.
     */
    public Dialog typeXuanze(final String title) {
        final View imgView = LayoutInflater.from(getThis()).inflate(R.layout.dialog_type_xuanze, null);
        Dialog dialog1 = UIHelper.getDialog(getThis(), imgView, Gravity.BOTTOM);
        TextView confirm_tv = imgView.findViewById(R.id.confirm_tv);
        View cancle_tv = imgView.findViewById(R.id.cancle_tv);
        View cancle_tv2 = imgView.findViewById(R.id.cancle_tv2);
        TextView title_tv = imgView.findViewById(R.id.title_tv);
        title_tv.setText(title);
        final DatePickerView first_picker = imgView.findViewById(R.id.first_picker);
        final DatePickerView second_picker = imgView.findViewById(R.id.second_picker);
        // Pickers with a single column, such as education or game, leave data2 empty and get only
        // the first column.
        if (data2.size() == 0) {
            UIHelper.hideViews(second_picker);
        } else {
            second_picker.setIdBeanData(data2);
        }
        first_picker.setIdBeanData(data);
        first_picker.setOnSelectListener(new DatePickerView.onBeanSelectListener() {
            @Override
            public void onSelect(LevelBean text) {

            }

            @Override
            public void onSelect(LevelBean text, int position) {
                // Changing province rebuilds the city column from that province's city list and
                // moves it back to the first city.
                if (title.equals("工作地点")) {
                    data2.clear();
                    for (int i = 0; i < areaBeans.get(position).getCityList().size(); i++) {
                        data2.add(new LevelBean(((AreaChildBean) areaBeans.get(position).getCityList().get(i)).getName(), 1));
                    }
                    second_picker.setIdBeanData(data2);
                    second_picker.setSelected(0);
                }
                // The salary branch refills the second column so that only amounts above the
                // chosen minimum can be picked.
                if (title.equals("期望薪资")) {
                    if (text.getGameLevelName().equals("面议")) {
                        data2.clear();
                        data2.add(new LevelBean("面议", 1));
                        second_picker.setIdBeanData(data2);
                        second_picker.setSelected(0);
                    } else if (text.getGameLevelName().equals("30K以上")) {
                        data2.clear();
                        data2.add(new LevelBean("30K以上", 1));
                        second_picker.setIdBeanData(data2);
                        second_picker.setSelected(0);
                    } else {
                        data2.clear();
                        // Position p in the first column is (p+1)K, so the second column starts
                        // one step above it. For example, p = 4 (5K) gives x = 5 and offers 6K, 7K
                        // and upward to 30K, which keeps the maximum above the minimum. At 30K the
                        // only maximum offered is 30K itself.
                        int x = position + 1;
                        for (int i = Math.min(x, 29); i < 30; i++) {
                            data2.add(new LevelBean((i + 1) + "K", (i + 1) * 1000));
                        }
                        second_picker.setIdBeanData(data2);
                        second_picker.setSelected(0);
                    }
                }
            }
        });
        // Writes the chosen label to its field together with the matching code or names that
        // sumbit sends, then closes the dialog.
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (title.equals("游戏")) {
                    youxi_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                    gameId = first_picker.getIdBeanSelectItem().getGameLevelId();
                }
                if (title.equals("学历")) {
                    xueli_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                    education = first_picker.getIdBeanSelectItem().getIcon();
                }
                if (title.equals("证书")) {
                    zhengshu_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                    certificate = first_picker.getIdBeanSelectItem().getIcon();
                }
                if (title.equals("岗位")) {
                    gangwei_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                    recruitPositionId = first_picker.getIdBeanSelectItem().getIcon();
                }
                // Only the two-column salary case updates expectMinWages and expectMaxWages. Both
                // labels are joined, for example "5K-8K" with 5000 and 8000.
                if (title.equals("期望薪资")) {
                    if ("面议".equals(first_picker.getIdBeanSelectItem().getGameLevelName())) {
                        xizi_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                    } else if ("30K以上".equals(first_picker.getIdBeanSelectItem().getGameLevelName())) {
                        xizi_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                    } else {
                        xizi_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName() + "-" + second_picker.getIdBeanSelectItem().getGameLevelName());
                        expectMinWages = first_picker.getIdBeanSelectItem().getIcon();
                        expectMaxWages = second_picker.getIdBeanSelectItem().getIcon();
                    }
                }
                // Location is stored as the province and city names themselves; no code is kept
                // for it.
                if (title.equals("工作地点")) {
                    didian_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName() + "-" + second_picker.getIdBeanSelectItem().getGameLevelName());
                    expectWorkProv = first_picker.getIdBeanSelectItem().getGameLevelName();
                    expectWorkCity = second_picker.getIdBeanSelectItem().getGameLevelName();
                }
                dialog1.dismiss();
            }
        });
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        cancle_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        // The columns are set up only after both pickers have their data.
        UIHelper.initPicker(first_picker, second_picker);
        dialog1.show();
        // The window is set up after show. A fully transparent ColorDrawable (ARGB 0x00000000)
        // removes the default window background so the inflated layout's own background shows.
        Window window = dialog1.getWindow();
        window.setContentView(imgView);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);
        return dialog1;
    }

}
