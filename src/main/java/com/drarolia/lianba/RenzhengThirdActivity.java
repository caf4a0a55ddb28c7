/*
 * Collects the last step of an application: up to three service types, a self-introduction and a
 * list of area and level matching rows, and sends them through the presenter. initView reads the
 * game data and image references from Intent extras and fills the area list that the pickers use.
 * The "add" button opens a bottom dialog, built by renzhengXuanze, where the user picks an area
 * (and a sub-area when one exists) plus a minimum and maximum level. Confirming the dialog appends
 * or replaces a MatchingBean in list, which the adapter shows. submit checks the inputs, builds a
 * parameter map for mPresenter.IsGod, and a success with the "IsGod" tag opens the end screen,
 * posts an event and closes this one.
 */
package com.drarolia.lianba;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.RenzhengThirdAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.LevelBean;
import com.drarolia.lianba.bean.MatchingBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.bean.YouxiInfo;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.drarolia.lianba.view.DatePickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RenzhengThirdActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {


    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.ll)
    View ll;
    @BindView(R.id.ll2)
    View ll2;
    @BindView(R.id.ll3)
    View ll3;
    @BindView(R.id.jieshao_et)
    EditText jieshao_et;
    @BindView(R.id.jieshao_tv)
    TextView jieshao_tv;
    @BindView(R.id.add_tv)
    TextView add_tv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.title_tv)
    TextView title_tv;

    /**
     * initView dereferences youxiInfo with no null check, so the launching Intent must carry the
     * "YouxiInfo" extra.
     */
    YouxiInfo youxiInfo;
    LevelBean levelBean;

    /**
     * The four image references are read from the Intent and passed unchanged into the submit
     * parameters.
     */
    String coreImg;
    String imgOne;
    String imgTwo;
    String imgThree;
    /**
     * The adapter and the dialog's confirm handler both use this same list instance, so any change
     * here plus notifyDataSetChanged updates the rows; submit sends it as matchingList.
     */
    List<MatchingBean> list = new ArrayList<>();
    RenzhengThirdAdapter adapter;
    /**
     * data holds one LevelBean per area, with the area id and name stored in the level id and name
     * fields. data2 holds the sub-areas of the area now selected, and whether it has entries
     * decides which picker supplies gameAreaId on confirm.
     */
    ArrayList<LevelBean> data = new ArrayList<>();
    ArrayList<LevelBean> data2 = new ArrayList<>();

    @Override
    public void initView() {
        // Binding has to happen before any bound field is used, such as title_tv a few lines
        // below.
        ButterKnife.bind(this);
        // The presenter is attached here, before any click can reach submit.
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        youxiInfo = (YouxiInfo) getIntent().getSerializableExtra("YouxiInfo");
        levelBean = (LevelBean) getIntent().getSerializableExtra("LevelBean");
        coreImg = getIntent().getStringExtra("coreImg");
        imgOne = getIntent().getStringExtra("imgOne");
        imgTwo = getIntent().getStringExtra("imgTwo");
        imgThree = getIntent().getStringExtra("imgThree");

        title_tv.setText(youxiInfo.getGameName());
        jieshao_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Shows the current length over 99, so 12 typed characters give "12/99"; this
                // listener only displays the count and does not cut the text.
                jieshao_tv.setText(editable.toString().length() + "/99");
            }
        });
        adapter = new RenzhengThirdAdapter(RenzhengThirdActivity.this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // data mirrors getAreaList() in the same order, because the first picker's callback index
        // is used to read getAreaList() back. data2 is filled when the area dialog opens.
        for (int i = 0; i < youxiInfo.getAreaList().size(); i++) {
            LevelBean bean = new LevelBean();
            bean.setGameLevelId(youxiInfo.getAreaList().get(i).getGameAreaId());
            bean.setGameLevelName(youxiInfo.getAreaList().get(i).getGameAreaName());
            data.add(bean);
        }
    }

    /**
     * These three flags record the rl, rl2 and rl3 toggles, each starting false, and submit turns
     * them into the type codes 0, 1 and 2.
     */
    boolean type;
    boolean type2;
    boolean type3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_renzhengthird;
    }

    @Override
    public void showLoading() {
        if (!getProgressDialog(this).isShowing()) {
            getProgressDialog(this).show();
        }
    }

    @Override
    public void hideLoading() {
        getProgressDialog(this).dismiss();
    }

    @Override
    public void onError(String error) {
        // The error text is ignored and a fixed network-failure message is shown instead.
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String msg) {
        UIHelper.toastMessage(getThis(), msg);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }


    @Override
    public void onSuccess(BaseObjectBean data, String tag) {
        // Only the "IsGod" tag is handled; the other tags reach this method without any effect.
        if ("IsGod".equals(tag)) {
            UIHelper.startActivity(getThis(), RenzhengEndActivity.class);
            EventBus.getDefault().post(new MessageEvent("renzhenEnd"));
            finish();
        }
    }

    @OnClick({R.id.confirm_tv, R.id.rl, R.id.rl2, R.id.rl3, R.id.add_tv, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
                // Each guarded button returns without acting when UIHelper.isSingle(500) is true.
                if (UIHelper.isSingle(500)) return;
                // Passing -1 makes the dialog append a new row instead of replacing one.
                renzhengXuanze(-1);
                break;

            case R.id.confirm_tv:
                if (UIHelper.isSingle(500)) return;
                submit();
                break;
            case R.id.back:
                if (UIHelper.isSingle(500)) return;
                finish();
                break;
            case R.id.rl:
                // Each tap flips the flag: when selected the check image shows and the outline is
                // removed; when deselected the image is made invisible and the gray outline
                // drawable comes back.
                type = !type;
                if (type) {
                    UIHelper.showViews(iv);
                    ll.setBackground(null);
                } else {
                    UIHelper.invisibleViews(iv);
                    ll.setBackground(ContextCompat.getDrawable(getThis(), R.drawable.gray_99_line_12));
                }
                break;
            case R.id.rl2:
                type2 = !type2;
                if (type2) {
                    UIHelper.showViews(iv2);
                    ll2.setBackground(null);
                } else {
                    UIHelper.invisibleViews(iv2);
                    ll2.setBackground(ContextCompat.getDrawable(getThis(), R.drawable.gray_99_line_12));
                }
                break;
            case R.id.rl3:
                type3 = !type3;
                if (type3) {
                    UIHelper.showViews(iv3);
                    ll3.setBackground(null);
                } else {
                    UIHelper.invisibleViews(iv3);
                    ll3.setBackground(ContextCompat.getDrawable(getThis(), R.drawable.gray_99_line_12));
                }
                break;
        }
    }

    public void submit() {
        // The checks run in order (a service type, then a non-empty introduction, then at least
        // one matching row), and the first one that fails shows its message and returns without a
        // request.
        if (!type && !type2 && !type3) {
            UIHelper.toastMessage(getThis(), "请选择服务类型");
            return;
        }

        if (MyStringUtil.isEmpty(jieshao_et.getText().toString())) {
            UIHelper.toastMessage(getThis(), "请填写个人介绍");
            return;
        }

        if (list.size() == 0) {
            UIHelper.toastMessage(getThis(), "请完善匹配信息");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("gameId", youxiInfo.getGameId());
        params.put("levelId", levelBean.getGameLevelId());
        params.put("coreImg", coreImg);
        params.put("imgOne", imgOne);
        params.put("imgTwo", imgTwo);
        params.put("imgThree", imgThree);

        // Builds the codes joined by commas in the fixed order 0, 1, 2. For example, type and
        // type3 give "0" and then "0,2", and type2 with type3 give "1" and then "1,2". The literal
        // "0,1" is correct because typeStr can only be "0" at that point.
        String typeStr = "";
        if (type) {
            typeStr = "0";
        }
        if (type2) {
            if (MyStringUtil.isEmpty(typeStr)) {
                typeStr = "1";
            } else {
                typeStr = "0,1";
            }
        }
        if (type3) {
            if (MyStringUtil.isEmpty(typeStr)) {
                typeStr = "2";
            } else {
                typeStr = typeStr + ",2";
            }
        }
        params.put("type", typeStr);
        params.put("remark", jieshao_et.getText().toString());
        // isGod is always sent as 0 from this screen.
        params.put("isGod", 0);

        // Each row sends only its area id and its min and max level ids; the display strings set
        // by the dialog are not sent.
        List<Map<String, Object>> arrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> params2 = new HashMap<>();
            params2.put("gameAreaId", list.get(i).getGameAreaId());
            params2.put("levelMinId", list.get(i).getLevelMinId());
            params2.put("levelMaxId", list.get(i).getLevelMaxId());
            arrayList.add(params2);
        }
        params.put("matchingList", arrayList);

        mPresenter.IsGod(params);
    }

    /**
     * Shows the matching dialog. A position of -1 appends a new row, and an index of 0 or more
     * replaces that row. The pickers always start at area 0 and do not load the row being
     * replaced. The left tab picks the area, the right tab picks the level range, and the dialog
     * that is shown is returned.
     */
    public Dialog renzhengXuanze(int position) {
        View view = LayoutInflater.from(getThis()).inflate(R.layout.dialog_renzheng_xuanze, null);
        final Dialog dialog = UIHelper.getDialog(getThis(), view, Gravity.BOTTOM);
        TextView confirmTv = view.findViewById(R.id.confirm_tv);
        View cancelTv = view.findViewById(R.id.cancle_tv2);
        View left_ll = view.findViewById(R.id.left_ll);
        View right_ll = view.findViewById(R.id.right_ll);
        TextView left_tips_tv = view.findViewById(R.id.left_tips_tv);
        TextView left_tv = view.findViewById(R.id.left_tv);
        TextView right_tips_tv = view.findViewById(R.id.right_tips_tv);
        TextView right_tv = view.findViewById(R.id.right_tv);
        DatePickerView first_picker = view.findViewById(R.id.first_picker);
        DatePickerView second_picker = view.findViewById(R.id.second_picker);
        DatePickerView thrid_picker = view.findViewById(R.id.thrid_picker);
        DatePickerView four_picker = view.findViewById(R.id.four_picker);
        // data.get(0) here and getAreaList().get(0) below need at least one area, or the dialog
        // throws.
        left_tv.setText(data.get(0).getGameLevelName());

        // data2 is shared with earlier dialogs and holds whatever sub-areas the last first-picker
        // selection loaded. It is rebuilt from area 0 here, matching the picker's initial row.
        data2.clear();
        if (youxiInfo.getAreaList().get(0).getArea2List() != null) {
            for (int j = 0; j < youxiInfo.getAreaList().get(0).getArea2List().size(); j++) {
                LevelBean bean2 = new LevelBean();
                bean2.setGameLevelId(youxiInfo.getAreaList().get(0).getArea2List().get(j).getGameAreaId());
                bean2.setGameLevelName(youxiInfo.getAreaList().get(0).getArea2List().get(j).getGameAreaName());
                data2.add(bean2);
            }
        }
        // When area 0 has no sub-areas, the second picker is hidden and the label shows only the
        // area name.
        if (data2.size() == 0) {
            UIHelper.hideViews(second_picker);
        } else {
            second_picker.setIdBeanData(data2);
            left_tv.setText(data.get(0).getGameLevelName() + "-" + data2.get(0).getGameLevelName());
        }

        // data is in the same order as getAreaList, so the position this picker reports can index
        // getAreaList directly.
        first_picker.setIdBeanData(data);

        first_picker.setIsLoop(false);//不循环显示
        first_picker.setColors(0xffe6e6e6, 0xfff96857);
        second_picker.setIsLoop(false);//不循环显示
        second_picker.setColors(0xffe6e6e6, 0xfff96857);
        // Both level pickers use the same level list, so the confirm handler can compare their
        // selected positions.
        thrid_picker.setIdBeanData(youxiInfo.getLevelList());
        thrid_picker.setIsLoop(false);//不循环显示
        thrid_picker.setColors(0xffe6e6e6, 0xfff96857);
        four_picker.setIdBeanData(youxiInfo.getLevelList());
        four_picker.setIsLoop(false);//不循环显示
        four_picker.setColors(0xffe6e6e6, 0xfff96857);


        first_picker.setOnSelectListener(new DatePickerView.onBeanSelectListener() {
            @Override
            public void onSelect(LevelBean bean,int position) {
                left_tv.setText(bean.getGameLevelName());

                // For an area with sub-areas, data2 is rebuilt, the second picker is reset to row
                // 0 and the label becomes "area-subarea", e.g. "A-A1".
                if (youxiInfo.getAreaList().get(position).getArea2List() != null && youxiInfo.getAreaList().get(position).getArea2List().size() > 0) {
                    UIHelper.showViews(second_picker);
                    data2.clear();

                    for (int j = 0; j < youxiInfo.getAreaList().get(position).getArea2List().size(); j++) {
                        LevelBean bean2 = new LevelBean();
                        bean2.setGameLevelId(youxiInfo.getAreaList().get(position).getArea2List().get(j).getGameAreaId());
                        bean2.setGameLevelName(youxiInfo.getAreaList().get(position).getArea2List().get(j).getGameAreaName());
                        data2.add(bean2);
                    }
                    second_picker.setIdBeanData(data2);
                    second_picker.setSelected(0);
                    left_tv.setText(bean.getGameLevelName() + "-" + data2.get(0).getGameLevelName());
                } else {
                    // the selected area has no sub-areas, so none may stay selected
                    data2.clear();
                    UIHelper.hideViews(second_picker);
                }
            }

            @Override
            public void onSelect(LevelBean bean) {

            }
        });

        second_picker.setOnSelectListener(new DatePickerView.onBeanSelectListener() {
            @Override
            public void onSelect(LevelBean bean) {
                // The label joins the first picker's current area with the chosen sub-area.
                left_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName()+"-"+bean.getGameLevelName());
            }

            @Override
            public void onSelect(LevelBean bean, int index) {

            }
        });

        thrid_picker.setOnSelectListener(new DatePickerView.onBeanSelectListener() {
            @Override
            public void onSelect(LevelBean bean) {
                // Both level handlers write "min-max" into right_tv. The confirm handler refuses
                // the row while right_tv still reads 待选, so one of these handlers must have fired
                // first.
                right_tv.setText(bean.getGameLevelName() + "-" + four_picker.getIdBeanSelectItem().getGameLevelName());
            }

            @Override
            public void onSelect(LevelBean bean, int position) {

            }
        });

        four_picker.setOnSelectListener(new DatePickerView.onBeanSelectListener() {
            @Override
            public void onSelect(LevelBean bean) {
                right_tv.setText(thrid_picker.getIdBeanSelectItem().getGameLevelName() + "-" + bean.getGameLevelName());
            }

            @Override
            public void onSelect(LevelBean bean, int position) {

            }
        });

        // The left tab shows the area pickers and hides the level pickers; the second picker is
        // shown only when the current area has sub-areas.
        left_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                left_ll.setBackground(ContextCompat.getDrawable(getThis(), R.drawable.lefe_red_color));
                right_ll.setBackground(null);
                left_tips_tv.setTextColor(Color.parseColor("#ffffff"));
                left_tv.setTextColor(Color.parseColor("#ffffff"));
                right_tips_tv.setTextColor(Color.parseColor("#333333"));
                right_tv.setTextColor(Color.parseColor("#999999"));
                UIHelper.showViews(first_picker);
                if (data2.size() > 0) {
                    UIHelper.showViews(second_picker);
                }

                UIHelper.hideViews(thrid_picker, four_picker);
            }
        });

        right_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                right_ll.setBackground(ContextCompat.getDrawable(getThis(), R.drawable.right_red_color));
                left_ll.setBackground(null);
                right_tips_tv.setTextColor(Color.parseColor("#ffffff"));
                right_tv.setTextColor(Color.parseColor("#ffffff"));
                left_tips_tv.setTextColor(Color.parseColor("#333333"));
                left_tv.setTextColor(Color.parseColor("#999999"));
                UIHelper.showViews(thrid_picker, four_picker);
                UIHelper.hideViews(first_picker, second_picker);
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("待选".equals(right_tv.getText().toString())) {
                    UIHelper.toastMessage(getThis(), "请选择可接段位");
                    return;
                }

                // Compares positions in the shared level list. A min at position 4 with a max at 2
                // is rejected, while equal positions are allowed.
                if (thrid_picker.getSelectItemPosition() > four_picker.getSelectItemPosition()) {
                    UIHelper.toastMessage(getThis(), "可接段位低段位不能高于高段位");
                    return;
                }

                MatchingBean mbean = new MatchingBean();
                mbean.setDuanwei(right_tv.getText().toString());
                mbean.setQu(left_tv.getText().toString());
                // When sub-areas exist, the area id comes from the second picker; otherwise it
                // comes from the first picker.
                if (data2.size() > 0) {
                    mbean.setGameAreaId(second_picker.getIdBeanSelectItem().getGameLevelId());
                } else {
                    mbean.setGameAreaId(first_picker.getIdBeanSelectItem().getGameLevelId());
                }
                mbean.setLevelMinId(thrid_picker.getIdBeanSelectItem().getGameLevelId());
                mbean.setLevelMaxId(four_picker.getIdBeanSelectItem().getGameLevelId());

                // Removing and then inserting at the same index keeps the edited row in its place.
                if (position > -1) {
                    list.remove(position);
                    list.add(position, mbean);
                } else {
                    list.add(mbean);
                }
                adapter.notifyDataSetChanged();
                // Once five or more rows exist the add button is hidden, and this code never shows
                // it again.
                if (list.size() >= 5) {
                    UIHelper.hideViews(add_tv);
                }

                dialog.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        // The content view and the transparent background are applied to the dialog's window after
        // show().
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(view);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
